/*
 * Drives the whole wallpaper through WallpaperHost in one Robolectric run and prints a report
 * instead of asserting. The report covers the scene's layers, what the last frame drew, the layer
 * offsets after a scroll and a fling, the tire's speed around a tap, whether hiding pauses the
 * scene and holds the frame loop, and the settings screen from SettingsScreenReport.
 */
package com.dradeza.android.wallpaper.mysummertree;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SeasonalLayer;
import com.dradeza.android.wallpaper.mysummertree.particles.tire.Tire;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the wallpaper as Android does, with Robolectric as Android, and prints what it
 * did. Run it with: mvn -q test -Dtest=HostRun
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

	@Test
	public void run() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.runFor(2000);
		StringBuilder out = new StringBuilder("== The wallpaper, visible on the home screen ==\n");
		for (Object layer : host.service.scene.getEntities()) {
			out.append("layer ").append(layer.getClass().getSimpleName()).append('\n');
		}
		Map<String, String> drawn = new TreeMap<String, String>();
		// Each entry is an asset, a space and its position. The merge keeps the first position and
		// counts repeats, so "1 at P" followed by a second entry for the same asset becomes "2 at
		// P".
		for (String entry : host.service.l().getLastFrame()) {
			String asset = entry.substring(0, entry.indexOf(' '));
			drawn.merge(asset, "1 at " + entry.substring(entry.indexOf(' ') + 1), (first, next) ->
					(Integer.parseInt(first.substring(0, first.indexOf(' '))) + 1) + first.substring(first.indexOf(' ')));
		}
		out.append("the last frame drew (asset: times, first position):\n");
		drawn.forEach((asset, seen) -> out.append("  ").append(asset).append(": ").append(seen).append('\n'));

		out.append("layer offsets before the gestures: ").append(offsets(host)).append('\n');
		host.drag(250, 200, -20, 5, 40);
		host.runFor(300);
		out.append("after a scroll to the left:      ").append(offsets(host)).append('\n');
		host.drag(100, 200, 60, 3, 10);
		host.runFor(300);
		out.append("after a fling to the right:      ").append(offsets(host)).append('\n');

		Tire tire = host.tire();
		// The tire moves with the seasonal layer, so that layer's scroll offset, doubled, is added
		// to the camera x of the tap.
		float scrollShift = ((SeasonalLayer) host.layer(SeasonalLayer.class)).getScrollOffset() * 2;
		float speedBefore = tire.getSpeed();
		host.tapCamera(1400 + 50 + scrollShift, 800);
		out.append("tire speed before the tap ").append(speedBefore).append(", after ").append(tire.getSpeed()).append('\n');

		host.setVisible(false);
		host.runFor(1000);
		// The frame list is kept by reference. The same list one second later shows that the loop
		// was held. A different list after showing again shows that the loop started again.
		List<String> frame = host.service.l().getLastFrame();
		host.runFor(1000);
		out.append("hidden: scene paused ").append(host.service.paused)
				.append(", frame loop held ").append(frame == host.service.l().getLastFrame()).append('\n');
		host.setVisible(true);
		host.runFor(300);
		out.append("visible again: frame loop running ").append(frame != host.service.l().getLastFrame()).append('\n');

		out.append("\n== The settings screen, opened from the wallpaper ==\n").append(SettingsScreenReport.describe());
		System.out.println(out);
		// Ends this run's frame thread so that it does not keep reading the shared settings in
		// later tests in the same JVM.
		WallpaperHost.stopFrameLoops();
	}

	/**
	 * Rounds each SceneLayer's scroll offset and lists them in scene order; entities that are not
	 * SceneLayers are skipped.
	 */
	private static String offsets(WallpaperHost host) {
		StringBuilder offsets = new StringBuilder();
		for (Object layer : host.service.scene.getEntities()) {
			if (layer instanceof SceneLayer) {
				offsets.append(layer.getClass().getSimpleName()).append('=')
						.append(Math.round(((SceneLayer) layer).getScrollOffset())).append(' ');
			}
		}
		return offsets.toString();
	}
}

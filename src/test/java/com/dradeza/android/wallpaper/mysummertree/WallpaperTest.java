/*
 * Starts the wallpaper under Robolectric through WallpaperHost, advances its frames with runFor
 * and checks the assets drawn, the layers and their scroll offsets. Each test sets the shared
 * preferences and AppSettings.isPro before start. It then drives gestures, taps, visibility or
 * preview changes and checks what the frames show. A test that changes settings mid-way stops the
 * frame loops first, so the restart reads the new settings.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dradeza.android.wallpaper.mysummertree.butterflies.Butterfly;
import com.dradeza.android.wallpaper.mysummertree.core.LandscapeLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SeasonalLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TreeLayer;
import com.dradeza.android.wallpaper.mysummertree.entity.bee.BeeSprite;
import com.dradeza.android.wallpaper.mysummertree.particles.tire.Tire;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start, animation, scroll and fling, the tire and visibility, each from the start of the wallpaper
 * as Android attaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * Runs before and after every test, since isPro and the frame loops are static and would
	 * otherwise carry into the next test.
	 */
	@Before
	@After
	public void endFrameLoops() throws Exception {
		AppSettings.isPro = false;
		WallpaperHost.stopFrameLoops();
	}

	@Test
	public void startBuildsTheDefaultSummerDayScene() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		Set<String> drawn = host.waitForFrame("gfx/summer/day/sky.png");

		// 320x470 screen: the width 1280 * 320/470 is capped at 840, the height follows the aspect.
		assertEquals(840, host.service.l().f().f(), 0);
		// 840 * 470/320 = 1233.75, and with a tolerance of 0 only exactly 1234 passes.
		assertEquals(1234, host.service.l().f().g(), 0);
		// The comparison is ordered, so adding, removing or moving a layer breaks it.
		assertEquals(Arrays.asList("BackgroundLayer", "SkyLayer", "LandscapeLayer", "SeasonalLayer",
				"TreeLayer", "MiddleGrassLayer", "NearGrassLayer", "ShadowLayer", "ReflectionLayer",
				"WaitMessageLayer"), host.layers());
		assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("gfx/summer/day/sun_small.png",
				"gfx/summer/day/tree.png", "gfx/summer/day/tire.png", "gfx/summer/day/heart.png",
				"gfx/day_alphabet/alphabet_00001.png", "gfx/day_alphabet/alphabet_00029.png",
				"gfx/day_alphabet/alphabet_00005.png", "gfx/dradeza_white.png")));
		assertFalse(drawn.contains("gfx/wait_message.png"));
	}

	@Test
	public void aModifierMovesItsSpriteFromFrameToFrame() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		// Keeps the last Butterfly child; with none it stays null and the test fails on the next
		// line.
		Butterfly butterfly = null;
		for (Object child : WallpaperHost.children(host.layer(SeasonalLayer.class))) {
			butterfly = child instanceof Butterfly ? (Butterfly) child : butterfly;
		}
		float x = butterfly.n();
		host.runFor(600);
		// With a delta of 1, this passes only if x moved by more than 1 unit.
		assertNotEquals(x, butterfly.n(), 1f);

		// Each spring bee bobs up and down as it flies.
		WallpaperHost.stopFrameLoops();
		AppSettings.isPro = true;
		// With pro on, seasonList 3 gives the spring scene waited for below.
		WallpaperHost.prefs().edit().putString("seasonList", "3").commit();
		host = WallpaperHost.start(false);
		host.waitForFrame("gfx/spring/day/sky.png");
		Map<BeeSprite, float[]> heights = new HashMap<BeeSprite, float[]>();
		// Fifteen samples 100 ms apart, so each bee's lowest and highest y cover 1.4 s.
		for (int i = 0; i < 15; i++, host.runFor(100)) {
			for (Object child : WallpaperHost.children(host.layer(SeasonalLayer.class))) {
				if (child instanceof BeeSprite) {
					// A new bee starts from 1e9 and -1e9, so its first y sets both bounds.
					float[] h = heights.containsKey(child) ? heights.get(child) : new float[] { 1e9f, -1e9f };
					heights.put((BeeSprite) child, new float[] { Math.min(h[0], ((BeeSprite) child).o()), Math.max(h[1], ((BeeSprite) child).o()) });
				}
			}
		}
		assertEquals(3, heights.size());
		for (float[] h : heights.values()) {
			// Each of the three bees must span more than 8 units in y.
			assertTrue(h[0] + " to " + h[1], h[1] - h[0] > 8);
		}
	}

	@Test
	public void scrollAndFlingSwayTheLayers() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		float[] before = offsets(host);
		host.drag(250, 200, -3, 6, 100); // too slow for a fling: a scroll alone
		host.runFor(300);
		float[] scrolled = offsets(host);
		// Each layer's offset must move by more than 1 unit.
		assertNotEquals(before[0], scrolled[0], 1f);
		assertNotEquals(before[1], scrolled[1], 1f);

		host.drag(100, 200, 60, 3, 10);
		host.runFor(100);
		float[] flung = offsets(host);
		host.runFor(200);
		// A scroll moves the layers once; a fling's sway goes on after the finger is lifted.
		float[] coasted = offsets(host);
		// Read 100 ms and 300 ms after the fling, the offsets must still differ.
		assertNotEquals(flung[0], coasted[0], 1f);
		assertNotEquals(flung[1], coasted[1], 1f);
	}

	@Test
	public void gesturesLeaveTheLayersWhenScrollingIsOff() throws Exception {
		WallpaperHost.prefs().edit().putBoolean("isScrollingEnabled", false).commit();
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		float[] before = offsets(host);
		host.drag(250, 200, -3, 6, 100);
		host.drag(100, 200, 60, 3, 10);
		host.runFor(300);
		// Compared as strings, so the offsets must stay exactly equal.
		assertEquals(Arrays.toString(before), Arrays.toString(offsets(host)));
	}

	@Test
	public void autoScrollingMovesTheLayersByItself() throws Exception {
		WallpaperHost.prefs().edit().putBoolean("isAutoScrollingEnabled", true).commit();
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		float[] before = offsets(host);
		host.runFor(500);
		// No gesture is made: half a second of frames alone must move both offsets by more than 1.
		assertNotEquals(before[0], offsets(host)[0], 1f);
		assertNotEquals(before[1], offsets(host)[1], 1f);
	}

	@Test
	public void aTapOnTheTireSpeedsItsSwingAndATapBesideItDoesNot() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		Tire tire = host.tire();
		// The tire is at x 1400..1500 of the layer, which the layer's sway offset shifts.
		float x = 1450 + ((SeasonalLayer) host.layer(SeasonalLayer.class)).getScrollOffset() * 2;
		// 3 degrees is about 0.0524 radians; a miss must leave the angle within 1e-4 of it.
		float rest = (float) Math.toRadians(3);

		// 300 units left of the centre, outside the tire's 100-unit-wide span.
		host.tapCamera(x - 300, 800);
		host.runFor(300);
		assertEquals(0, tire.getSpeed(), 0);
		assertEquals(rest, tire.getAngle(), 1e-4f);

		host.tapCamera(x, 800);
		host.runFor(300);
		// A hit must lift the angle above 8 degrees, the rest angle plus 5, within 300 ms.
		assertTrue("swing amplitude " + Math.toDegrees(tire.getAngle()), tire.getAngle() > rest + Math.toRadians(5));
	}

	@Test
	public void hiddenHoldsTheFrameLoopAndVisibleResumesItAtOnce() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");

		host.setVisible(false);
		assertTrue(host.service.paused);
		host.runFor(1000);
		List<String> held = host.service.l().getLastFrame();
		host.runFor(1000);
		// The same list object a second later shows that no frame ran while hidden.
		assertSame(held, host.service.l().getLastFrame());
		assertTrue("hidden, the wait message shows", host.drawn().contains("gfx/wait_message.png"));

		host.setVisible(true);
		host.runFor(300);
		assertFalse(host.service.paused);
		// A new list within 300 ms shows that the loop resumed.
		assertNotSame(held, host.service.l().getLastFrame());
		assertFalse(host.drawn().contains("gfx/wait_message.png"));
	}

	@Test
	public void aSwitchBetweenPreviewAndHomeAppliesTheSettingsOnTheNextVisibleChange() throws Exception {
		WallpaperHost host = WallpaperHost.start(false);
		host.waitForFrame("gfx/summer/day/sky.png");
		Object layer = host.layer(SeasonalLayer.class);

		// The picker's preview engine shows over the home screen: the scene is rebuilt from the
		// settings, where a plain visible change would only resume it.
		host.attach(true);
		assertFalse(host.service.settingsPending);
		// Waits up to 50 x 100 ms, or 5 s, for the seasonal layer to be replaced.
		for (int i = 0; i < 50 && host.layer(SeasonalLayer.class) == layer; i++) {
			host.runFor(100);
		}
		assertNotSame(layer, host.layer(SeasonalLayer.class));

		// Back home, hidden: the settings wait, and the frames do not apply them.
		host.setVisible(false);
		assertTrue(host.service.settingsPending);
		AppSettings.isPro = true;
		WallpaperHost.prefs().edit().putString("seasonList", "2").commit();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		host.runFor(600);
		// After 600 ms of frames the summer sky is still drawn, so the loaded winter setting is
		// not applied while hidden.
		assertTrue(host.drawn().toString(), host.drawn().contains("gfx/summer/day/sky.png"));

		host.setVisible(true);
		// The flag clears on the visible change itself; the winter sky appears in a later frame.
		assertFalse(host.service.settingsPending);
		host.waitForFrame("gfx/winter/day/sky.png");
	}

	/**
	 * Landscape offset first, tree offset second, as the sway tests index them.
	 */
	private static float[] offsets(WallpaperHost host) {
		return new float[] { ((SceneLayer) host.layer(LandscapeLayer.class)).getScrollOffset(),
				((SceneLayer) host.layer(TreeLayer.class)).getScrollOffset() };
	}
}

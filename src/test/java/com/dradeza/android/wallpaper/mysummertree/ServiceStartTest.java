/*
 * Starts the service under Robolectric and checks that creating it loads the app name and the free
 * build's isPro from the resources and leaves l().d() set. A second start on a 360x565 dp screen
 * checks the 816x1280 values that l().f() reports.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {

	@Test
	public void startLoadsTheResourceStringsAndMakesTheScene() {
		DradezaWallpaperService service = Robolectric.buildService(DradezaWallpaperService.class).create().get();

		assertEquals("Summer Tree Live Wallpaper", AppSettings.appName);
		assertFalse(AppSettings.isPro);
		assertNotNull(service.l().d());

		// On a 360x565 screen the height rounds to 1281 and is capped at 1280.
		RuntimeEnvironment.setQualifiers("w360dp-h565dp");
		service = Robolectric.buildService(DradezaWallpaperService.class).create().get();
		assertEquals("816x1280", (int) service.l().f().f() + "x" + (int) service.l().f().g());
	}
}

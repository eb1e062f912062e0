package com.dradeza.android.wallpaper.mysummertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {

	@Test
	public void startLoadsTheResourceStringsAndMakesTheScene() {
		DradezaWallpaperService service = Robolectric.buildService(DradezaWallpaperService.class).create().get();

		assertEquals("Summer Tree Live Wallpaper", AppSettings.appName);
		assertFalse(AppSettings.isPro);
		assertNotNull(service.l().d());
	}
}

/*
 * Checks each stored season and time of day in the pro build by starting the wallpaper through
 * WallpaperHost. For each case it compares the exact set of images a full frame draws and the
 * order of the scene's layers. Day scenes end with shadow, reflection and wait-message layers,
 * while night scenes end with the wait-message layer alone.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pro build's eight scenes, each from a start with its season and time stored. */
@RunWith(RobolectricTestRunner.class)
public class SceneBuildTest {
	/**
	 * Images that every scene draws, written as names inside the case's own season and time
	 * folder.
	 */
	private static final String COMMON = "sky landscape_small tree tree_limb tire heart grass_tree grass_middle grass_near";
	/**
	 * Winter draws these snowflakes from the day folder even at night, so they are written as full
	 * paths under gfx.
	 */
	private static final String WINTER_SNOW = " /winter/day/snowflake_far /winter/day/snowflake_middle /winter/day/snowflake_near";

	@Before
	public void proBuild() throws Exception {
		WallpaperHost.stopFrameLoops();
		// A first start loads the resource strings, which set isPro from app_is_pro.
		Robolectric.buildService(DradezaWallpaperService.class).create();
		// Set after the first start, because that start sets isPro from the resources and would
		// overwrite an earlier value.
		AppSettings.isPro = true;
	}

	@After
	public void freeBuild() throws Exception {
		AppSettings.isPro = false;
		WallpaperHost.stopFrameLoops();
	}

	@Test
	public void eachSeasonByDayDrawsItsLayersWithShadowAndReflection() throws Exception {
		check("0", "0", "summer", "sun_small cloud_near reflex shadow tree_back butterfly_white");
		check("1", "0", "autumn", "sun_small cloud_near reflex shadow tree_back leaf");
		check("2", "0", "winter", "sun_small cloud_near reflex" + WINTER_SNOW);
		check("3", "0", "spring", "sun_small cloud_near reflex shadow tree_back bee");

		// An initial without a letter image leaves the tinted spring heart without letters.
		WallpaperHost.prefs().edit().putString("firstInitial", "b").commit();
		WallpaperHost host = WallpaperHost.start(false);
		Set<String> drawn = host.waitForFrame("gfx/spring/day/sky.png");
		assertTrue(drawn.toString(), drawn.contains("gfx/spring/day/heart.png") && !drawn.toString().contains("alphabet"));
	}

	@Test
	public void eachSeasonByNightDrawsItsStarsAndCreaturesWithoutShadowOrReflection() throws Exception {
		check("0", "1", "summer", "star clouds tree_back comet firefly_far firefly_near");
		check("1", "1", "autumn", "star tree_back comet pumpkin pumpkin_flicker");
		check("2", "1", "winter", "star clouds sparkle" + WINTER_SNOW);
		check("3", "1", "spring", "star tree_back comet firefly_far");
	}

	/**
	 * Starts the wallpaper with the season and time of day stored, and checks the layers and the
	 * exact set of images its frame draws: the common ones, the heart's B + F and the case's own
	 * (a name in the case's folder, or a path under gfx when it starts with a slash).
	 */
	private static void check(String season, String timeOfDay, String name, String own) throws Exception {
		WallpaperHost.prefs().edit().putString("seasonList", season).putString("timeOfDayList", timeOfDay).commit();
		boolean day = timeOfDay.equals("0");
		String folder = "gfx/" + name + (day ? "/day/" : "/night/");
		// The letter images numbered 01, 05 and 29 belong to every expected set; they come from
		// the day or the night alphabet.
		String letters = day ? "gfx/day_alphabet/alphabet_000" : "gfx/night_alphabet/alphabet_000";
		Set<String> expected = new TreeSet<String>(Arrays.asList(letters + "01.png", letters + "05.png", letters + "29.png"));
		for (String asset : (COMMON + " " + own).split(" ")) {
			// A leading slash marks a path under gfx, and anything else is a name in the case's
			// folder; for winter by day, "reflex" becomes gfx/winter/day/reflex.png.
			expected.add(asset.startsWith("/") ? "gfx" + asset + ".png" : folder + asset + ".png");
		}

		WallpaperHost host = WallpaperHost.start(false);
		// The first frames may not show this case's scene yet, so the check waits for its sky and
		// then another 100 ms before comparing a full frame.
		host.waitForFrame(folder + "sky.png");
		host.runFor(100);
		assertEquals(name + (day ? " day" : " night"), expected, host.drawn());
		// The first seven layers are the same in every scene.
		assertEquals(name, Arrays.asList("BackgroundLayer", "SkyLayer", "LandscapeLayer", "SeasonalLayer", "TreeLayer",
				"MiddleGrassLayer", "NearGrassLayer"), host.layers().subList(0, 7));
		assertEquals(name, day ? Arrays.asList("ShadowLayer", "ReflectionLayer", "WaitMessageLayer")
				: Arrays.asList("WaitMessageLayer"), host.layers().subList(7, day ? 10 : 8));
		assertEquals(name, day ? 10 : 8, host.layers().size());
		// Ends this start's frame thread before the next case stores its season, because a running
		// thread would read the new settings.
		WallpaperHost.stopFrameLoops();
	}
}

/*
 * Tests WallpaperPreferenceActivity under Robolectric. The cases cover closing at once when
 * resources are not loaded, the free build's locked pro entries and one-time thank-you dialog, the
 * preferences that enable or disable each other, reloading the settings on stop, and the about and
 * link buttons. Each test starts the service first, since that start loads the resources the
 * screen reads. The static flags the tests change are saved when the test object is created and
 * put back after each test.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	/**
	 * Entries that the free build shows disabled.
	 */
	private static final String[] PRO_KEYS = { "isAutoChangeTimeOfDayEnabled", "seasonList", "timeOfDayList",
			"startNightHour", "startDayHour", "firstInitial", "secondInitial", "swingPositionList",
			"butterfly1Color", "butterfly2Color", "isHeartVisible", "isLogoVisible" };
	/**
	 * Captured when the test object is created, before the test changes them, so restoreStatics
	 * can undo the changes to these static fields.
	 */
	private final boolean pro = AppSettings.isPro, loaded = AppSettings.resourcesLoaded,
			thanks = WallpaperPreferenceActivity.showThankYou;

	@Before
	public void startService() {
		Robolectric.buildService(DradezaWallpaperService.class).create();
	}

	@After
	public void restoreStatics() {
		AppSettings.isPro = pro;
		AppSettings.resourcesLoaded = loaded;
		WallpaperPreferenceActivity.showThankYou = thanks;
	}

	private static ActivityController<WallpaperPreferenceActivity> open() {
		// setup runs create, start, resume and visible, so the preference screen and any dialog
		// exist on return.
		return Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup();
	}

	private static boolean enabled(WallpaperPreferenceActivity a, String key) {
		return a.findPreference(key).isEnabled();
	}

	/** Clicks as a tap does: toggles a checkbox, then runs the listener the screen set. */
	private static void click(WallpaperPreferenceActivity a, String key) {
		a.findPreference(key).performClick(a.getPreferenceScreen());
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void closesAtOnceWithoutTheServiceResources() {
		// Cleared after startService's start, so the screen finds no loaded resources.
		AppSettings.resourcesLoaded = false;
		// Only create is run; the activity is already finishing by then and never builds a screen.
		WallpaperPreferenceActivity a = Robolectric.buildActivity(WallpaperPreferenceActivity.class).create().get();
		assertTrue(a.isFinishing());
		assertNull(a.getPreferenceScreen());
	}

	@Test
	public void freeBuildLocksProEntriesAndThanksUntilConfirmed() {
		WallpaperPreferenceActivity.showThankYou = true;
		WallpaperPreferenceActivity a = open().get();
		for (String key : PRO_KEYS) {
			assertFalse(key, enabled(a, key));
		}
		assertTrue(enabled(a, "buttonBuyProVersion"));
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(thanks.isShowing());
		assertEquals("Thank You!", shadowOf(thanks).getTitle().toString());
		// Confirming is what ends the thank-you: the second open below must add no dialog, which
		// leaves the count at 1.
		thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		open();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void batterySavingAndAutoScrollingExcludeEachOther() {
		WallpaperPreferenceActivity a = open().get();
		assertFalse(enabled(a, "isAutoScrollingEnabled")); // battery saving is on by default
		click(a, "isSaveBatteryEnabled"); // off
		// Turning battery saving off enables auto scrolling, and turning auto scrolling on in turn
		// disables battery saving.
		assertTrue(enabled(a, "isAutoScrollingEnabled"));
		click(a, "isAutoScrollingEnabled"); // on
		assertFalse(enabled(a, "isSaveBatteryEnabled"));

		// Both stored on: opening the screen saves them apart.
		a.getPreferenceManager().getSharedPreferences().edit().putBoolean("isSaveBatteryEnabled", true).commit();
		// Opening again with both values stored true must leave at most one of them true in the
		// preferences.
		a = open().get();
		assertFalse(a.getPreferenceManager().getSharedPreferences().getBoolean("isSaveBatteryEnabled", true)
				&& a.getPreferenceManager().getSharedPreferences().getBoolean("isAutoScrollingEnabled", false));
	}

	@Test
	public void inProAutoTimeOfDaySwapsTheHoursForTheManualList() {
		// Set before opening, because which entries are locked is decided when the screen is
		// built.
		AppSettings.isPro = true;
		WallpaperPreferenceActivity a = open().get();
		// Each click toggles the checkbox and runs its listener, which switches between enabling
		// the two hours and enabling the manual list.
		click(a, "isAutoChangeTimeOfDayEnabled"); // on
		assertTrue(enabled(a, "startDayHour") && enabled(a, "startNightHour"));
		assertFalse(enabled(a, "timeOfDayList"));
		click(a, "isAutoChangeTimeOfDayEnabled"); // off
		assertFalse(enabled(a, "startDayHour") || enabled(a, "startNightHour"));
		assertTrue(enabled(a, "timeOfDayList"));
	}

	@Test
	public void stoppingTheScreenReloadsTheSettings() {
		ActivityController<WallpaperPreferenceActivity> screen = open();
		screen.get().getPreferenceManager().getSharedPreferences().edit()
				.putBoolean("isScrollingEnabled", false).commit();
		// Pause then stop, in the order Android calls them; after stop, AppSettings must hold the
		// false that was committed while the screen was open.
		screen.pause().stop();
		assertFalse(AppSettings.getInstance().isScrollingEnabled());
	}

	@Test
	public void aboutShowsTheNameAndVersion() {
		click(open().get(), "buttonAbout");
		String about = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The message quotes the app name from the resources, the same name that ServiceStartTest
		// checks.
		assertTrue(about, about.contains("'Summer Tree Live Wallpaper'") && about.contains("Version: 1.0"));
	}

	@Test
	public void productInfoAndBuyProOpenTheirPagesWithoutUnlockingPro() {
		WallpaperPreferenceActivity a = open().get();
		String[][] pages = { { "buttonProductInfo", "http://www.sample-studio.example" },
				{ "buttonBuyProVersion", "market://details?id=com.dradeza.android.wallpaper.mysummertree.pro" } };
		for (String[] page : pages) {
			click(a, page[0]);
			// Each click's intent is taken from the queue in turn, so the two pages cannot be
			// confused.
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse(page[1]), started.getData());
		}
		// Opening the buy page must not set isPro in this process.
		assertFalse(AppSettings.isPro);
	}
}

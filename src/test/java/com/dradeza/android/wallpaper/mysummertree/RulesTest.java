/*
 * Tests the service's rules without drawing. The cases cover how TimeOfDayUpdater switches day and
 * night by the stored hours and counts idle seconds to turn the frame delay on, how long
 * FrameThrottle sleeps, which events clear the delay, and how AppSettings loads preferences in the
 * free and pro builds. The tests change AppSettings.isPro and the JVM's default time zone, both of
 * which are static. For that reason restore puts them back, and every test starts and ends with no
 * frame thread running.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of automatic day and night and of battery saving, and the settings' loading. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Saved before atHour replaces the JVM's default zone, so restore can put it back.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	/** A started service without a wallpaper engine: no frame loop runs its handlers. */
	private DradezaWallpaperService service;

	@Before
	public void start() throws Exception {
		// Frame threads from earlier tests share the static AppSettings, so they are stopped
		// before this test changes it.
		WallpaperHost.stopFrameLoops();
		service = Robolectric.buildService(DradezaWallpaperService.class).create().get();
	}

	@After
	public void restore() throws Exception {
		AppSettings.isPro = false;
		TimeZone.setDefault(zone);
		WallpaperHost.stopFrameLoops();
	}

	@Test
	public void autoTimeOfDayTurnsTheSceneToNightWhenTheNightHourComes() throws Exception {
		// Auto time of day is a pro option; in the free build, loading forces it off, as
		// theFreeBuildForcesTheProOptionsToTheirDefaults shows.
		AppSettings.isPro = true;
		WallpaperHost.prefs().edit().putBoolean("isAutoChangeTimeOfDayEnabled", true).putString("startDayHour", "6")
				.putString("startNightHour", "18").commit();
		atHour(12);
		WallpaperHost host = WallpaperHost.start(false);
		// At noon, with day from 6 to 18, the first frames draw the day sky.
		host.waitForFrame("gfx/summer/day/sky.png");

		atHour(19);
		// Lowers timeCheckSeconds so that the updater picks up hour 19 within waitForFrame's
		// 10-second limit.
		host.service.timeCheckSeconds = 5;
		host.waitForFrame("gfx/summer/night/sky.png");
		assertEquals(TimeOfDay.NIGHT, AppSettings.getInstance().getConfig().getTimeOfDay());
	}

	@Test
	public void theHoursGiveDayFromTheDayHourUpToTheNightHourAndWrapPastMidnight() throws Exception {
		AppSettings.isPro = true;
		// start day hour, start night hour, the time of day at 12
		Object[][] cases = { { 6, 18, TimeOfDay.DAY }, { 12, 18, TimeOfDay.DAY }, { 6, 12, TimeOfDay.NIGHT },
				{ 13, 18, TimeOfDay.NIGHT }, { 20, 8, TimeOfDay.NIGHT }, { 22, 13, TimeOfDay.DAY },
				{ 12, 12, TimeOfDay.NIGHT } };
		// Every case is checked at hour 12. With 6 to 18, noon lies inside, so DAY. With 13 to 18,
		// the day starts after noon, so NIGHT. With 22 to 13, the day wraps past midnight and
		// covers noon, so DAY. Equal hours 12 to 12 leave no day, so NIGHT.
		for (Object[] c : cases) {
			TimeOfDay expected = (TimeOfDay) c[2];
			// timeOfDayList is stored as the opposite of the expected answer ("1", which is NIGHT,
			// for a DAY case), so each assertion passes only if the updater itself changed the
			// time of day.
			WallpaperHost.prefs().edit().putBoolean("isAutoChangeTimeOfDayEnabled", true).putString("startDayHour", "" + c[0])
					.putString("startNightHour", "" + c[1])
					.putString("timeOfDayList", expected == TimeOfDay.DAY ? "1" : "0").commit();
			AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
			atHour(12);
			// A fresh updater given one short step already applies the hours, which the assertion
			// right after needs.
			new TimeOfDayUpdater(service).a(0.01f);
			assertEquals(c[0] + " to " + c[1], expected, AppSettings.getInstance().getConfig().getTimeOfDay());
		}
		// Without auto time of day the stored time stays, though the hours say day.
		WallpaperHost.prefs().edit().putBoolean("isAutoChangeTimeOfDayEnabled", false).putString("startDayHour", "6")
				.putString("startNightHour", "18").putString("timeOfDayList", "1").commit();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		new TimeOfDayUpdater(service).a(0.01f);
		assertEquals(TimeOfDay.NIGHT, AppSettings.getInstance().getConfig().getTimeOfDay());
	}

	@Test
	public void tenIdleSecondsTurnTheFrameDelayOnAndAGestureOrVisibilityChangeTurnsItOff() {
		TimeOfDayUpdater updater = new TimeOfDayUpdater(service);
		service.frameDelayEnabled = false;
		service.idleSeconds = 0;
		// Only the 0.5 s steps add up. Nineteen of them make 9.5 s, still below the limit, so the
		// single 0.5 s step after the loop, reaching 10 s, is the one that turns the delay on.
		for (int i = 0; i < 19; i++) {
			updater.a(0.5f);
			updater.a(0.6f); // a stalled frame does not count
		}
		assertFalse(service.frameDelayEnabled);
		updater.a(0.5f);
		assertTrue(service.frameDelayEnabled);

		// Scroll, fling and becoming visible each clear the delay. The flag is set again before
		// each one, so every event is checked on its own.
		service.onScroll(10, 0);
		assertFalse(service.frameDelayEnabled);
		service.frameDelayEnabled = true;
		service.onFling(1500, 0);
		assertFalse(service.frameDelayEnabled);
		service.frameDelayEnabled = true;
		service.onVisibilityChanged(true);
		assertFalse(service.frameDelayEnabled);

		// With scrolling off, gestures are ignored and the delay stays.
		WallpaperHost.prefs().edit().putBoolean("isScrollingEnabled", false).commit();
		// Reloads so that AppSettings reads the value that was just committed.
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		service.frameDelayEnabled = true;
		service.onScroll(10, 0);
		service.onFling(1500, 0);
		assertTrue(service.frameDelayEnabled);
	}

	@Test
	public void theFrameThrottleSleeps57MillisecondsOnlyWithTheDelayAndBatterySavingOn() throws Exception {
		// FrameThrottle.a is called with nulls; the test measures only how long the call blocks.
		FrameThrottle throttle = new FrameThrottle(service);
		service.frameDelayEnabled = true;
		// Battery saving is on by default, so with the delay on the call should sleep for about 57
		// ms; checking for 56 ms leaves room for timer rounding.
		assertTrue(AppSettings.getInstance().isSaveBatteryEnabled());
		long start = System.nanoTime();
		throttle.a(null, null);
		assertTrue(System.nanoTime() - start >= 56_000_000L);

		service.frameDelayEnabled = false;
		assertFastest(throttle);
		// Paused for no more than 0.5 s, the frame is not held yet.
		service.paused = true;
		service.pausedSeconds = 0.4f;
		assertFastest(throttle);
		service.paused = false;

		// With battery saving off, the delay flag alone must not slow the frame.
		WallpaperHost.prefs().edit().putBoolean("isSaveBatteryEnabled", false).commit();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		service.frameDelayEnabled = true;
		assertFastest(throttle);
	}

	@Test
	public void theFreeBuildForcesTheProOptionsToTheirDefaults() {
		// Every option is stored with a value other than its default, so any value that matches a
		// default below was forced by the free build.
		storeEveryOption();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		AppSettings settings = AppSettings.getInstance();
		SceneConfig config = settings.getConfig();

		assertEquals(Season.SUMMER, config.getSeason());
		assertEquals(TimeOfDay.DAY, config.getTimeOfDay());
		assertEquals("BF false true true", "" + config.getFirstInitial() + config.getSecondInitial() + " "
				+ config.isSwingPosition() + " " + config.isHeartVisible() + " " + config.isLogoVisible());
		assertEquals(0.8125f, config.getButterfly1Color().a(), 0);
		assertEquals(0.8125f, config.getButterfly2Color().a(), 0);
		assertEquals("6 18 false", settings.getStartDayHour() + " " + settings.getStartNightHour() + " "
				+ settings.isAutoTimeOfDayEnabled());
		// These three are not pro options: they come from the preferences.
		assertEquals("false true false", settings.isScrollingEnabled() + " " + settings.isAutoScrollingEnabled() + " "
				+ settings.isSaveBatteryEnabled());
	}

	@Test
	public void theProBuildTakesTheStoredOptionsAndMapsTheListIndexes() {
		// Set before loading, because loading applies the build's restrictions at that moment.
		AppSettings.isPro = true;
		storeEveryOption();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		AppSettings settings = AppSettings.getInstance();
		SceneConfig config = settings.getConfig();

		// From the stored indexes: seasonList "2" is WINTER, timeOfDayList "1" is NIGHT, and
		// swingPositionList "1" makes the swing position false.
		assertEquals(Season.WINTER, config.getSeason());
		assertEquals(TimeOfDay.NIGHT, config.getTimeOfDay());
		assertEquals("XY false false false", "" + config.getFirstInitial() + config.getSecondInitial() + " "
				+ config.isSwingPosition() + " " + config.isHeartVisible() + " " + config.isLogoVisible());
		assertEquals("butterfly colour 2 is green", 0.63671875f, config.getButterfly1Color().a(), 0);
		assertEquals("butterfly colour 3 is blue", 0.375f, config.getButterfly2Color().a(), 0);
		assertEquals("3 4 true", settings.getStartDayHour() + " " + settings.getStartNightHour() + " "
				+ settings.isAutoTimeOfDayEnabled());

		// Season index 7 is outside the seasons and falls back to SUMMER, swing index 0 gives
		// true, and empty initials fall back to B and F.
		WallpaperHost.prefs().edit().putString("seasonList", "7").putString("swingPositionList", "0")
				.putString("firstInitial", "").putString("secondInitial", "").commit();
		AppSettings.getInstance().loadFromPreferences(WallpaperHost.prefs());
		// These assertions read the config fetched before this reload, so loading must update that
		// same object in place.
		assertEquals(Season.SUMMER, config.getSeason());
		assertTrue(config.isSwingPosition());
		assertEquals("empty initials take the defaults", "BF", "" + config.getFirstInitial() + config.getSecondInitial());
	}

	/**
	 * Writes every key into the default preferences that the service reads.
	 */
	private static void storeEveryOption() {
		WallpaperHost.prefs().edit().putBoolean("isScrollingEnabled", false).putBoolean("isAutoScrollingEnabled", true)
				.putBoolean("isAutoChangeTimeOfDayEnabled", true).putBoolean("isSaveBatteryEnabled", false)
				.putBoolean("isHeartVisible", false).putBoolean("isLogoVisible", false).putString("seasonList", "2")
				.putString("timeOfDayList", "1").putString("swingPositionList", "1").putString("firstInitial", "X")
				.putString("secondInitial", "Y").putString("startDayHour", "3").putString("startNightHour", "4")
				.putString("butterfly1Color", "2").putString("butterfly2Color", "3").commit();
	}

	/** The fastest of three calls returns well before the 57 ms sleep. */
	private static void assertFastest(FrameThrottle throttle) {
		// The fastest of three calls is kept, so one slow call caused by the JVM does not fail the
		// check; the 30 ms limit is about half the sleep.
		long fastest = Long.MAX_VALUE;
		for (int i = 0; i < 3; i++) {
			long start = System.nanoTime();
			throttle.a(null, null);
			fastest = Math.min(fastest, System.nanoTime() - start);
		}
		assertTrue(fastest / 1e6 + " ms", fastest < 30_000_000L);
	}

	/** Sets the default time zone so that the local hour is the given one now. */
	private static void atHour(int hour) {
		// The hour is read in UTC, so it does not depend on a zone that an earlier call set.
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Adding 36 keeps the left operand positive, and subtracting 12 keeps the shift in
		// -12..11. For UTC hour 7, hour 12 gives (5+36)%24-12 = 5 and hour 19 gives 48%24-12 =
		// -12; both land on the wanted local hour.
		int shift = (hour - utc + 36) % 24 - 12; // the same hour, within a real zone's offset
		// A fixed-offset zone with no daylight saving; the chosen hour holds only until the UTC
		// hour turns.
		TimeZone.setDefault(new SimpleTimeZone(shift * 3_600_000, "hour" + hour));
	}
}

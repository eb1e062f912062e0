/*
 * Keeps one shared settings object, created lazily by getInstance, plus static fields read once
 * from string resources. loadResources reads those resources through DradezaWallpaperService's
 * static context, and later calls retry until that context exists. loadFromPreferences turns
 * stored preference strings into enums and numbers and replaces the appearance values with fixed
 * defaults when the resources do not mark the app as pro. It then passes everything through
 * applySettings into the SceneConfig. applySettings raises the settingsApplied flag, which other
 * code reads and clears with invalidateSettings once it has acted on the new settings.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.SharedPreferences;

/**
 * Singleton holding the wallpaper settings and the app's resource strings.
 * 
 */
public final class AppSettings {

	// ===========================================================
	// Fields
	// ===========================================================

	public static String appName;
	public static String appVersion;
	public static String appUri;
	public static boolean isPro;
	public static String creationDate;
	public static String shopId;
	public static String proShopId;
	/**
	 * Set by loadResources from the standard-season resource; left unchanged if that string is not
	 * one of summer, autumn, winter or spring.
	 */
	public static Season defaultSeason;

	private static AppSettings instance = null;
	
	/**
	 * Becomes true only after a load that found a context; while it is false, each loadResources
	 * call tries again.
	 */
	public static boolean resourcesLoaded = false;

	private boolean scrollingEnabled;
	/**
	 * Raised by every applySettings call and cleared by invalidateSettings, so it marks settings
	 * that were applied but not yet acted on.
	 */
	private boolean settingsApplied;
	private boolean saveBatteryEnabled;
	private boolean autoTimeOfDayEnabled;
	private boolean autoScrollingEnabled;
	private int startDayHour;
	private int startNightHour;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AppSettings() {
		// default settings
		this.applySettings(true, false, false,
				defaultSeason, TimeOfDay.DAY, false, true, 'B', 'F', 8,
				ButterflyColor.YELLOW, ButterflyColor.YELLOW, 20, true, true);
	}

	/**
	 * Maps a stored list index to a colour by explicit case, not by enum order: 2 gives GREEN and
	 * 3 gives BLUE, although BLUE comes before GREEN in the enum. Any other index gives YELLOW.
	 */
	private ButterflyColor toButterflyColor(int index) {
		ButterflyColor bc;
		switch (index) {
		case 0:
			bc = ButterflyColor.YELLOW;
			break;
		case 1:
			bc = ButterflyColor.RED;
			break;
		case 2:
			bc = ButterflyColor.GREEN;
			break;
		case 3:
			bc = ButterflyColor.BLUE;
			break;
		default:
			bc = ButterflyColor.YELLOW;
			break;
		}
		return bc;
	}

	/**
	 * Initialised before the constructor body runs, despite its place in the class, so the
	 * constructor's applySettings call can configure it.
	 */
	private SceneConfig config = new SceneConfig();

	/**
	 * Gets the singleton instance of scene settings.
	 * 
	 * @return The loaded scene settings, or defaults.
	 */
	public static synchronized AppSettings getInstance() {
		// The instance is assigned before loadResources runs; the constructor has already tried a
		// load through applySettings.
		if (instance == null) {
			instance = new AppSettings();
			loadResources();
		}
		return instance;
	}

	/**
	 * Stores the flags and hours here and hands the appearance values to SceneConfig.configure.
	 * Nothing is range-checked, so hours outside 0 to 23 pass through unchanged.
	 */
	private void applySettings(boolean scroll, boolean autoScroll,
			boolean autoTimeOfDay, Season season, TimeOfDay timeOfDay,
			boolean swingPosition, boolean heartVisible, char firstInitial,
			char secondInitial, int startDayHour,
			ButterflyColor butterfly1Color, ButterflyColor butterfly2Color,
			int startNightHour, boolean saveBattery, boolean logoVisible) {

		this.scrollingEnabled = scroll;
		this.autoScrollingEnabled = autoScroll;
		this.autoTimeOfDayEnabled = autoTimeOfDay;
		this.saveBatteryEnabled = saveBattery;
		this.startNightHour = startNightHour;
		this.startDayHour = startDayHour;
		this.config.configure(season, timeOfDay, swingPosition, heartVisible,
				firstInitial, secondInitial, butterfly1Color, butterfly2Color,
				logoVisible);
		this.settingsApplied = true;
		// Every apply retries loading resources, which does nothing once they are loaded.
		loadResources();
	}

	/**
	 * Index 1 gives NIGHT; 0 and any other value give DAY.
	 */
	private TimeOfDay toTimeOfDay(int index) {
		TimeOfDay td;
		switch (index) {
		case 0:
			td = TimeOfDay.DAY;
			break;
		case 1:
			td = TimeOfDay.NIGHT;
			break;
		default:
			td = TimeOfDay.DAY;
			break;
		}
		return td;
	}

	/**
	 * Indexes 0 to 3 give summer, autumn, winter and spring; any other value falls back to SUMMER,
	 * not to defaultSeason.
	 */
	private Season toSeason(int index) {
		Season season;
		switch (index) {
		case 0:
			season = Season.SUMMER;
			break;
		case 1:
			season = Season.AUTUMN;
			break;
		case 2:
			season = Season.WINTER;
			break;
		case 3:
			season = Season.SPRING;
			break;
		default:
			season = Season.SUMMER;
			break;
		}
		return season;
	}

	private static void loadResources() {
		if (!resourcesLoaded) {
			// Without the service's context nothing is read, so the values stay as they were until
			// a later call made after the service has set its context.
			if (DradezaWallpaperService.getAppContext() != null) {

				appName = DradezaWallpaperService.getAppContext().getResources()
						.getString(R.string.app_name);

				appVersion = DradezaWallpaperService.getAppContext()
						.getResources().getString(R.string.app_version);
				// isPro is true only when the resource is exactly the string 1.
				if (DradezaWallpaperService.getAppContext().getResources()
						.getString(R.string.app_is_pro).equals("1")) {
					isPro = true;
				} else {
					isPro = false;
				}

				if (DradezaWallpaperService.getAppContext().getResources()
						.getString(R.string.app_standard_season)
						.equals("summer")) {
					defaultSeason = Season.SUMMER;
				} else if (DradezaWallpaperService.getAppContext()
						.getResources()
						.getString(R.string.app_standard_season)
						.equals("autumn")) {
					defaultSeason = Season.AUTUMN;
				} else if (DradezaWallpaperService.getAppContext()
						.getResources()
						.getString(R.string.app_standard_season)
						.equals("winter")) {
					defaultSeason = Season.WINTER;
				} else if (DradezaWallpaperService.getAppContext()
						.getResources()
						.getString(R.string.app_standard_season)
						.equals("spring")) {
					defaultSeason = Season.SPRING;
				}

				appUri = DradezaWallpaperService.getAppContext().getResources()
						.getString(R.string.app_uri);
				creationDate = DradezaWallpaperService.getAppContext()
						.getResources()
						.getString(R.string.app_creation_date);
				shopId = DradezaWallpaperService.getAppContext().getResources()
						.getString(R.string.app_id_shop);
				proShopId = DradezaWallpaperService.getAppContext()
						.getResources().getString(R.string.app_id_shop_pro);

				resourcesLoaded = true;

			} else {
				resourcesLoaded = false;
			}
		}
	}

	/**
	 * Loads the settings from the given preferences.
	 * 
	 * @param prefs
	 *            the preferences object.
	 */
	public void loadFromPreferences(final SharedPreferences prefs) {
		// The defaults given here are used when a key has never been stored.
		boolean scrollEnabled = prefs.getBoolean("isScrollingEnabled", true);
		boolean autoScrolling = prefs.getBoolean("isAutoScrollingEnabled",
                false);
		boolean autoTimeOfDay = prefs.getBoolean(
				"isAutoChangeTimeOfDayEnabled", false);
		boolean swingPosition = false;
		final String season = prefs.getString("seasonList", "0");
		final String timeOfDayStr = prefs.getString("timeOfDayList", "0");
		final String swingPositionStr = prefs.getString("swingPositionList",
				"0");
		boolean heartVisible = prefs.getBoolean("isHeartVisible", true);
		final String firstInitialStr = prefs.getString("firstInitial", "B");
		final String secondInitialStr = prefs.getString("secondInitial", "F");

		final String startDayHourStr = prefs.getString("startDayHour", "6");
		final String butterfly1ColorStr = prefs
				.getString("butterfly1Color", "0");
		final String butterfly2ColorStr = prefs
				.getString("butterfly2Color", "1");
		final String startNightHourStr = prefs.getString("startNightHour",
				"18");

		// List preferences are stored as strings; a value that is not a whole number makes
		// Integer.parseInt throw NumberFormatException.
		final int seasonIndex = Integer.parseInt(season);
		final int timeOfDayIndex = Integer.parseInt(timeOfDayStr);
		final int swingPositionIndex = Integer.parseInt(swingPositionStr);

		final Season valSeason = this.toSeason(seasonIndex);
		TimeOfDay valTimeOfDay = this.toTimeOfDay(timeOfDayIndex);

		// Swing index 0 maps to true and every other index to false.
		swingPosition = swingPositionIndex == 0;

		String firstInitial = firstInitialStr;
		String secondInitial = secondInitialStr;
		int startDayHour = Integer.parseInt(startDayHourStr);
		int startNightHour = Integer.parseInt(startNightHourStr);
		int butterfly1Index = Integer.parseInt(butterfly1ColorStr);
		int butterfly2Index = Integer.parseInt(butterfly2ColorStr);

		ButterflyColor butterfly1 = this.toButterflyColor(butterfly1Index);
		ButterflyColor butterfly2 = this.toButterflyColor(butterfly2Index);

		boolean saveBattery = prefs.getBoolean("isSaveBatteryEnabled", true);
		boolean logoVisible = prefs.getBoolean("isLogoVisible", false);

        // The working copies start as the stored values and are overwritten below for non-pro
        // builds.
        Season fixedSeason = valSeason;
        TimeOfDay fixedTimeOfDay = valTimeOfDay;
        boolean fixedSwingPosition = swingPosition;
        boolean fixedHeartVisible = heartVisible;
        String fixedFirstInitial = firstInitial;
        String fixedSecondInitial = secondInitial;

        int fixedStartDayHour = startDayHour;
        ButterflyColor fixedButterfly1 = butterfly1;
        ButterflyColor fixedButterfly2 = butterfly2;
        int fixedStartNightHour = startNightHour;
        boolean fixedLogoVisible = logoVisible;

		// For example, a stored startDayHour of 9 is applied as 6 and a seasonList of 2 as
		// defaultSeason, and the logo is forced visible. Scrolling, auto scrolling and battery
		// saving still follow the stored values.
		if (!isPro) {
            fixedSeason = defaultSeason;
            fixedTimeOfDay = TimeOfDay.DAY;
            fixedSwingPosition = false;
            fixedHeartVisible = true;
            fixedFirstInitial = "B";
            fixedSecondInitial = "F";
            fixedStartDayHour = 6;
            fixedButterfly1 = ButterflyColor.YELLOW;
            fixedButterfly2 = ButterflyColor.YELLOW;
            fixedStartNightHour = 18;
            fixedLogoVisible = true;
            autoTimeOfDay = false; // feature is PRO
		} 


		// Only the first character of each initial is kept; an empty initial string takes the
		// default initial.
		this.applySettings(scrollEnabled, autoScrolling, autoTimeOfDay, fixedSeason,
                fixedTimeOfDay, fixedSwingPosition, fixedHeartVisible, fixedFirstInitial.isEmpty() ? 'B' : fixedFirstInitial.charAt(0),
                fixedSecondInitial.isEmpty() ? 'F' : fixedSecondInitial.charAt(0), fixedStartDayHour,
                fixedButterfly1, fixedButterfly2, fixedStartNightHour,
                saveBattery, fixedLogoVisible);
		
		// Prints the shared instance's settings to standard output.
		System.out.println(AppSettings.getInstance().toString());
	}

	/**
	 * Clears settingsApplied so the same settings are not acted on again; the stored values are
	 * kept.
	 */
	public void invalidateSettings() {
		this.settingsApplied = false;
	}

	public boolean isAutoTimeOfDayEnabled() {
		return autoTimeOfDayEnabled;
	}

	public boolean isAutoScrollingEnabled() {
		return this.autoScrollingEnabled;
	}
	
	public boolean isScrollingEnabled() {
		return this.scrollingEnabled;
	}

	public boolean isSettingsApplied() {
		return settingsApplied;
	}

	public boolean isSaveBatteryEnabled() {
		return saveBatteryEnabled;
	}

	public int getStartDayHour() {
		return startDayHour;
	}

	public int getStartNightHour() {
		return startNightHour;
	}

	public SceneConfig getConfig() {
		return config;
	}

	/**
	 * Lists the settings one per line as name=value, in the form printed by loadFromPreferences.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("isScrollingEnabled=" + this.scrollingEnabled
												+ "\n");
		buffer.append("isAutoScrollingEnabled=" + this.autoScrollingEnabled
												+ "\n");	
		buffer.append("isAutoChangeTimeOfDayEnabled="
				+ this.isAutoTimeOfDayEnabled() + "\n");
		buffer.append("TimeOfDay=" + this.getConfig().getTimeOfDay() + "\n");
		buffer.append("isHeartVisible=" + this.config.isHeartVisible() + "\n");
		buffer.append("StartDayHour=" + this.getStartDayHour() + "\n");
		buffer.append("StartNightHour=" + this.getStartNightHour() + "\n");
		buffer.append("FirstInitial=" + this.getConfig().getFirstInitial()
				+ "\n");
		buffer.append("SecondInitial=" + this.getConfig().getSecondInitial()
				+ "\n");
		buffer.append("Butterfly1Color=" + this.getConfig()
				.getButterfly1Color() + "\n");
		buffer.append("Butterfly2Color=" + this.getConfig()
				.getButterfly2Color() + "\n");
		buffer.append("isSaveBatteryEnabled=" + this.isSaveBatteryEnabled()
				+ "\n");
		buffer.append("isLogoVisible=" + this.getConfig().isLogoVisible());
		return buffer.toString();
	}

}

/*
 * Holds the user's scene choices as one mutable value that every scene layer reads in
 * onStateChanged. The constructor fills it through configure with fixed defaults. configure then
 * overwrites all fields at once and maps each ButterflyColor to a freshly built a instance. copy
 * produces an independent duplicate that clone also returns. After construction only timeOfDay can
 * be changed on its own, through setTimeOfDay; every other change goes through configure.
 */
package com.dradeza.android.wallpaper.mysummertree;

import org.andengine.f.d.a;

/**
 * Scene configuration: season, time of day, swing position, heart, initials,
 * butterfly colors and logo.
 *
 */
public class SceneConfig implements Cloneable {

	
	/**
	 * Taken from AppSettings.defaultSeason at construction, so it is null if that has not loaded
	 * yet.
	 */
	private Season season;
	
	/**
	 * Every layer's onStateChanged switches on this value, and values other than DAY and NIGHT
	 * make those layers build nothing.
	 */
	private TimeOfDay timeOfDay;

	/**
	 * In SeasonalLayer, true puts the tire at x 900 and false at x 1400, with y 730 in both cases.
	 */
	private boolean swingPosition;

	// display a heart graphic on the scene
	private boolean heartVisible;

	// initials chosen by the user
	private char firstInitial;
	/**
	 * Both initials reach HeartMessage.spawnHeart only when heartVisible is true; otherwise they
	 * are stored but not drawn.
	 */
	private char secondInitial;

	// colors chosen by the user to paint the butterflies
	private a butterfly1Color;
	private a butterfly2Color;

	private boolean logoVisible;

	/**
	 * YELLOW and unmatched values share one color; a null bc throws in the switch.
	 */
	private void setButterfly1Color(ButterflyColor bc) {
		switch (bc) {
		case YELLOW:
			this.butterfly1Color = new a(0.81250f, 0.70703125f,
					0.5546875f);
			break;
		case RED:
			this.butterfly1Color = new a(0.84375f, 0.63281250f,
					0.56640625f);
			break;
		case GREEN:
			this.butterfly1Color = new a(0.63671875f, 0.69921875f,
					0.4765625f);
			break;
		case BLUE:
			this.butterfly1Color = new a(0.375f, 0.5078125f,
					0.68359375f);
			break;
		default:
			this.butterfly1Color = new a(0.8125f, 0.70703125f,
					0.5546875f);
			break;
		}
	}

	/**
	 * Uses the same values per color as setButterfly1Color.
	 */
	private void setButterfly2Color(ButterflyColor bc) {
		// This method holds the same table of constants as setButterfly1Color, so a change to one
		// color must be made in both for the two butterflies to match.
		switch (bc) {
		case YELLOW:
			this.butterfly2Color = new a(0.8125f, 0.70703125f,
					0.5546875f);
			break;
		case RED:
			this.butterfly2Color = new a(0.84375f, 0.6328125f,
					0.56640625f);
			break;
		case GREEN:
			this.butterfly2Color = new a(0.63671875f, 0.69921875f,
					0.4765625f);
			break;
		case BLUE:
			this.butterfly2Color = new a(0.375f, 0.5078125f,
					0.68359375f);
			break;
		default:
			this.butterfly2Color = new a(0.8125f, 0.70703125f,
					0.5546875f);
			break;
		}
	}

	/**
	 * The defaults are the default season, daytime, swing flag false (tire at x 1400), heart
	 * shown, initials B and F, both butterflies yellow and logo shown. The season is read from
	 * AppSettings on each construction, so a later change to defaultSeason affects only configs
	 * built afterwards.
	 */
	public SceneConfig() {
		// defaults set here
		this.configure(AppSettings.defaultSeason, TimeOfDay.DAY, false, true, 'B',
				'F', ButterflyColor.YELLOW, ButterflyColor.YELLOW, true);
	}

	/**
	 * Replaces the color objects rather than changing them, so copies taken earlier keep their
	 * colors.
	 */
	public void configure(Season season, TimeOfDay timeofDay, boolean swingPosition,
			boolean heartVisible, char firstInitial, char secondInitial,
			ButterflyColor butterfly1Color, ButterflyColor butterfly2Color,
			boolean logoVisible) {
		// No argument is checked. A null season or time of day is stored as is and only fails
		// later, when a layer switches on it.
		this.season = season;
		this.timeOfDay = timeofDay;
		this.swingPosition = swingPosition;
		this.heartVisible = heartVisible;
		// user selected initials
		this.firstInitial = firstInitial;
		this.secondInitial = secondInitial;
		// user selected colors
		this.setButterfly1Color(butterfly1Color);
		this.setButterfly2Color(butterfly2Color);
		this.logoVisible = logoVisible;
	}

	public final Season getSeason() {
		return season;
	}

	public final TimeOfDay getTimeOfDay() {
		return this.timeOfDay;
	}

	/**
	 * TimeOfDayUpdater uses this to switch between day and night without reconfiguring the other
	 * fields.
	 */
	public final void setTimeOfDay(TimeOfDay tod) {
		this.timeOfDay = tod;
	}

	public final boolean isSwingPosition() {
		return swingPosition;
	}

	public final boolean isHeartVisible() {
		return heartVisible;
	}

	public final char getFirstInitial() {
		return firstInitial;
	}

	public final char getSecondInitial() {
		return secondInitial;
	}

	public final a getButterfly1Color() {
		return this.butterfly1Color;
	}

	public final a getButterfly2Color() {
		return this.butterfly2Color;
	}

	public final boolean isLogoVisible() {
		return this.logoVisible;
	}

	/**
	 * Returns the deep copy from copy(), not Object.clone.
	 */
	@Override
	public Object clone() {
		return this.copy();
	}

	/**
	 * Each color is rebuilt as a new object, so the copy shares no color instance with this
	 * config.
	 */
	public final SceneConfig copy() {
		// The constructor's defaults are overwritten field by field below.
		SceneConfig bc = new SceneConfig();

		a color1 = new a(
				this.getButterfly1Color().a(),
				this.getButterfly1Color().b(),
				this.getButterfly1Color().c()
				);
		a color2 = new a(this
				.getButterfly2Color().a(), this.getButterfly2Color().b(),
				this.getButterfly2Color().c());

		// Fields are assigned directly because configure takes ButterflyColor values, not a
		// objects. A field added to the class but not copied here keeps its constructor default in
		// the copy.
		bc.season =this.getSeason();
		bc.timeOfDay = this.getTimeOfDay();
		bc.swingPosition = this.isSwingPosition();
		bc.heartVisible = this.isHeartVisible();
		bc.firstInitial = this.getFirstInitial();
		bc.secondInitial = this.getSecondInitial();
		bc.butterfly1Color = color1;
		bc.butterfly2Color = color2;
		bc.logoVisible = this.logoVisible;

		return bc;
	}

}

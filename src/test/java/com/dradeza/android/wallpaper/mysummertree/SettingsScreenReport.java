/*
 * Builds a text report of the settings screen for HostRun. It lists every preference, with groups
 * shown as bracketed titles and their entries indented. It then confirms a thank-you dialog if the
 * screen showed one, opens the about dialog, and records the intent that each link button starts.
 * Counting the dialogs shown before opening means only a dialog from this screen is taken as the
 * thank-you.
 */
package com.dradeza.android.wallpaper.mysummertree;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Opens the settings screen (the service must have started) and reports what it shows and does. */
public class SettingsScreenReport {

	public static String describe() {
		final int dialogsBefore = ShadowDialog.getShownDialogs().size();
		WallpaperPreferenceActivity a = Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup().get();
		// A null preference screen means the activity finished during setup without building its
		// entries.
		if (a.getPreferenceScreen() == null) {
			return "Settings screen: closed at once (resources not loaded)\n";
		}
		StringBuilder out = new StringBuilder("Settings screen entries (key | title | enabled):\n");
		entries(a.getPreferenceScreen(), out);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Only the first dialog this screen showed is read, and only if it is an AlertDialog.
		// Pressing its positive button and idling closes it before the about dialog opens.
		if (shown.size() > dialogsBefore && shown.get(dialogsBefore) instanceof AlertDialog) {
			AlertDialog thanks = (AlertDialog) shown.get(dialogsBefore);
			out.append("Thank-you dialog: ").append(shadowOf(thanks).getTitle()).append('\n')
					.append(shadowOf(thanks).getMessage()).append('\n');
			thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		} else {
			out.append("Thank-you dialog: not shown\n");
		}
		click(a, "buttonAbout");
		out.append("About dialog:\n").append(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).append('\n');
		for (String key : new String[] { "buttonSupport", "buttonProductInfo", "buttonBuyProVersion" }) {
			click(a, key);
			// getNextStartedActivity takes the intent off Robolectric's queue, so each button
			// reads only its own; null means the click started nothing.
			Intent started = shadowOf(a).getNextStartedActivity();
			out.append(key).append(" starts: ")
					.append(started == null ? "nothing" : started.getAction() + " " + started.getData()).append('\n');
		}
		return out.toString();
	}

	/**
	 * Walks groups depth first, so entries appear in the screen's own order.
	 */
	private static void entries(PreferenceGroup group, StringBuilder out) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference p = group.getPreference(i);
			if (p instanceof PreferenceGroup) {
				out.append("[").append(p.getTitle()).append("]\n");
				entries((PreferenceGroup) p, out);
			} else {
				out.append("  ").append(p.getKey()).append(" | ").append(p.getTitle()).append(" | ")
						.append(p.isEnabled()).append('\n');
			}
		}
	}

	private static void click(WallpaperPreferenceActivity a, String key) {
		a.findPreference(key).performClick(a.getPreferenceScreen());
		// Idles the main looper so that work posted by the click, such as showing a dialog, has
		// run before the caller reads it.
		shadowOf(getMainLooper()).idle();
	}
}

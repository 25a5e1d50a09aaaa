/*
 * Robolectric tests that open the SettingPrefs activity, click rows of its preference list, and
 * check the stored SharedPreferences booleans, the static getters and each row's background
 * colour. The helpers position, click and rowColor read the activity field, so open must run first
 * in every test. Rows are found by matching the Preference object from findPreference.
 */
package com.belnolix.wordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cyra.wordgames.id.R;

/**
 * The tall screen qualifier lets all ten rows be laid out at once, so getChildAt with an adapter
 * position finds every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingPrefsTest {

	/**
	 * Opaque ARGB colours expected on a row's ColorDrawable background when its setting is on or
	 * off.
	 */
	private static final int CHECKED = 0xFF2E7D32;
	private static final int UNCHECKED = 0xFFE0E0E0;
	private static final String[] CATEGORIES = { SettingPrefs.ANIMAL_SELECTED, SettingPrefs.COUNTRY_SELECTED,
			SettingPrefs.PLANT_SELECTED, SettingPrefs.SURROUNDINGS_SELECTED, SettingPrefs.VEHICLES_SELECTED,
			SettingPrefs.FOODS_SELECTED, SettingPrefs.CITY_SELECTED };

	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private SettingPrefs activity;

	private SettingPrefs open() {
		activity = Robolectric.buildActivity(SettingPrefs.class).setup().get();
		return activity;
	}

	private int position(String key) {
		ListView list = activity.getListView();
		// Rows are matched by object identity with this Preference, so a key missing from the list
		// throws instead of returning a bad index.
		Preference preference = activity.findPreference(key);
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) == preference)
				return i;
		throw new AssertionError("no row for " + key);
	}

	private void click(String key) {
		ListView list = activity.getListView();
		int i = position(key);
		list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
		// Idling the main looper runs work posted by the click, so the stored value and row colour
		// are updated before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int rowColor(String key) {
		return ((ColorDrawable) activity.getListView().getChildAt(position(key)).getBackground()).getColor();
	}

	@Test
	public void opensWithRowsOverBackgroundInStoredStates() {
		// Stored before open so the activity shows this value when it starts.
		prefs.edit().putBoolean(SettingPrefs.CITY_SELECTED, true).commit();
		ListView list = open().getListView();
		assertEquals(10, list.getChildCount());
		assertEquals(R.drawable.background, shadowOf(list.getBackground()).getCreatedFromResId());
		assertEquals(CHECKED, rowColor(SettingPrefs.SOUND_ON));
		assertEquals(CHECKED, rowColor(SettingPrefs.CITY_SELECTED));
		for (String key : CATEGORIES)
			if (!key.equals(SettingPrefs.CITY_SELECTED))
				assertEquals(key, UNCHECKED, rowColor(key));
	}

	@Test
	public void soundRowTogglesSetting() {
		open();
		click(SettingPrefs.SOUND_ON);
		// The default of true means this passes only if the click wrote false.
		assertFalse(prefs.getBoolean(SettingPrefs.SOUND_ON, true));
		assertFalse(SettingPrefs.getSoundEffect(activity));
		assertEquals(UNCHECKED, rowColor(SettingPrefs.SOUND_ON));
		click(SettingPrefs.SOUND_ON);
		assertTrue(SettingPrefs.getSoundEffect(activity));
		assertEquals(CHECKED, rowColor(SettingPrefs.SOUND_ON));
	}

	@Test
	public void eachCategoryRowTogglesItsKey() {
		open();
		for (String key : CATEGORIES) {
			click(key);
			assertTrue(key, prefs.getBoolean(key, false));
			assertEquals(key, CHECKED, rowColor(key));
			click(key);
			// Default true again, so the second click must have stored false.
			assertFalse(key, prefs.getBoolean(key, true));
			assertEquals(key, UNCHECKED, rowColor(key));
		}
	}

	@Test
	public void levelListChoosesHardGame() {
		assertEquals(SettingPrefs.OPTION_LEVEL_DEFAULT, SettingPrefs.getGameLevel(RuntimeEnvironment.getApplication()));
		open();
		click("game_level");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 1 is the second entry of the level dialog, which must store "hard_game".
		dialog.getListView().performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hard_game", SettingPrefs.getGameLevel(activity));
	}
}

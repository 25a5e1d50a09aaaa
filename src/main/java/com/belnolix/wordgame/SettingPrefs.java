/*
 * Shows a settings screen of check-box preferences for sound and seven category options, drawing
 * each row with a checked or unchecked custom layout that matches the value stored in the default
 * shared preferences. onCreate loads the preference XML, reads every stored flag, looks up each
 * preference by its key and picks its layout, then attaches click listeners; that order matters
 * because layouts come from the flags and listeners attach to the looked-up preferences. Each
 * listener re-reads its key from shared preferences and swaps the layout again. Two static helpers
 * read the sound flag and game level for any Context.
 */
package com.belnolix.wordgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.ads.InterstitialAd;

import cyra.wordgames.id.R;

public class SettingPrefs extends PreferenceActivity{
	
	/**
	 * Default shared preferences for this app, assigned in onCreate before any flag is read; the
	 * click listeners read through it too.
	 */
	private SharedPreferences prefs;
	private CheckBoxPreference soundCheck;
	private CheckBoxPreference animalCheck;
	private CheckBoxPreference countryCheck;
	private CheckBoxPreference plantCheck;
	private CheckBoxPreference surroundingCheck;
	private CheckBoxPreference vehicleCheck;
	private CheckBoxPreference foodCheck;
	private CheckBoxPreference cityCheck;
	private InterstitialAd interstitial;
	
	/**
	 * Cached copies of the stored flags, filled by initializeBooleanValues and refreshed by each
	 * click listener; they only decide which layout a row gets.
	 */
	private boolean isSoundOn, isAnimalSelected, isCountrySelected, isPlantSelected, isSurroundingsSelected,
		isVehiclesSelected, isFoodSelected, isCitySelected;
	
	
	/**
	 * Sound counts as on when nothing is stored yet, so a fresh install shows the sound row with
	 * the checked layout.
	 */
	private static final boolean OPTION_SOUND_DEFAULT = true;
	private static final String OPTION_LEVEL = "game_level";
	/**
	 * Returned by getGameLevel when no level string is stored.
	 */
	public static final String OPTION_LEVEL_DEFAULT = "easy_game";
	// Code name to retrieve value from shared prefs
	public static final String ANIMAL_SELECTED = "key_select_animal";
	// Code name to retrieve value from shared prefs
	public static final String COUNTRY_SELECTED = "key_select_country";
	// Code name to retrieve value from shared prefs
	public static final String PLANT_SELECTED = "key_plant_select";
	// Code name to retrieve value from shared prefs
	public static final String SURROUNDINGS_SELECTED = "key_surroundings_select";
	// Code name to retrieve value from shared prefs
	public static final String VEHICLES_SELECTED = "key_vehicles_select";
	// Code name to retrieve value from shared prefs
	public static final String FOODS_SELECTED = "key_foods_select";
	// Code name to retrieve value from shared prefs
	public static final String CITY_SELECTED = "key_city_select";
	// Code to retrive settings for sounds
	public static final String SOUND_ON = "key_sound_setting";
	// Code to retrive settings for quiz size
	public static final String QUIZ_SIZE = "key_quiz_size";
	
	
	
	
	
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		// Must come before any findPreference call; otherwise the lookups in
		// initializeCheckBoxPreferences find nothing.
		addPreferencesFromResource(R.xml.preferences);	
		getListView().setBackgroundColor(Color.TRANSPARENT);
		// A transparent cache color hint keeps the list from painting a solid color behind rows
		// while scrolling, so the background drawable stays visible.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		// Replaces the transparent background set above with the drawable, which the transparent
		// cache hint keeps visible during scrolling.
		getListView().setBackgroundResource(R.drawable.background);
		// Has to be assigned before initializeBooleanValues, which reads the category flags
		// through this field.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Flags first, then layouts chosen from them, then listeners on the preferences found in
		// the second step.
		initializeBooleanValues();
		initializeCheckBoxPreferences();
		setListenerOnCheckPreferences();
		
	}

	/*
	 * This method checks and initializes the preferences values
	 * */
	private void initializeBooleanValues() {
		// Goes through the static helper so sound defaults to true, whereas the categories below
		// default to false when their keys are absent; for example, a never-stored animal key
		// yields false and an unchecked row.
		isSoundOn = SettingPrefs.getSoundEffect(SettingPrefs.this);
		isAnimalSelected = prefs.getBoolean(ANIMAL_SELECTED, false);
		isCountrySelected = prefs.getBoolean(COUNTRY_SELECTED, false);
		isPlantSelected = prefs.getBoolean(PLANT_SELECTED, false);
		isSurroundingsSelected = prefs.getBoolean(SURROUNDINGS_SELECTED, false);
		isVehiclesSelected = prefs.getBoolean(VEHICLES_SELECTED, false);
		isFoodSelected = prefs.getBoolean(FOODS_SELECTED, false);
		isCitySelected = prefs.getBoolean(CITY_SELECTED, false);
	}
	
	/*
	 * This method checks and initializes the preferences layout
	 * */
	private void initializeCheckBoxPreferences() {
		// Each key must belong to a CheckBoxPreference in the preferences XML: an absent key gives
		// null and fails at setLayoutResource, and another preference type fails this cast.
		soundCheck = (CheckBoxPreference) findPreference(SOUND_ON);
		animalCheck = (CheckBoxPreference) findPreference(ANIMAL_SELECTED);
		countryCheck = (CheckBoxPreference) findPreference(COUNTRY_SELECTED);
		plantCheck = (CheckBoxPreference) findPreference(PLANT_SELECTED);
		surroundingCheck = (CheckBoxPreference) findPreference(SURROUNDINGS_SELECTED);
		vehicleCheck = (CheckBoxPreference) findPreference(VEHICLES_SELECTED);
		foodCheck = (CheckBoxPreference) findPreference(FOODS_SELECTED);
		cityCheck = (CheckBoxPreference) findPreference(CITY_SELECTED);

		// The same two-way choice repeats for every row: true selects the checked layout, false
		// the unchecked one.
		if (isSoundOn) {
			soundCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			soundCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}		
		
		if (isAnimalSelected) {
			animalCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			animalCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}

		if (isCountrySelected) {
			countryCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			countryCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}

		if (isPlantSelected) {
			plantCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			plantCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}

		if (isSurroundingsSelected) {
			surroundingCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			surroundingCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}

		if (isVehiclesSelected) {
			vehicleCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			vehicleCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}

		if (isFoodSelected) {
			foodCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			foodCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}
		
		if (isCitySelected) {
			cityCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
		} else {
			cityCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
		}	
		
	}

	/*
	 * Sets the on click listener on preference layout
	 * */
	private void setListenerOnCheckPreferences() {
		// Each listener reads the key back from shared preferences instead of flipping the cached
		// field, so the layout follows whatever is stored when the listener runs. Returning false
		// reports the click as not handled by the listener.
		soundCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isSoundOn = SettingPrefs.getSoundEffect(SettingPrefs.this);
				if (isSoundOn) {
					soundCheck.setLayoutResource(R.layout.custom_preference_layout_checked);
				} else {
					soundCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		
		animalCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Same pattern as the sound listener, except that a missing key counts as false.
				isAnimalSelected = prefs.getBoolean(ANIMAL_SELECTED, false);
				if (isAnimalSelected) {
					animalCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					animalCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});

		countryCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isCountrySelected = prefs.getBoolean(COUNTRY_SELECTED, false);
				if (isCountrySelected) {
					countryCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					countryCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		
		
		plantCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isPlantSelected = prefs.getBoolean(PLANT_SELECTED, false);
				if (isPlantSelected) {
					plantCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					plantCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		

		surroundingCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isSurroundingsSelected = prefs.getBoolean(SURROUNDINGS_SELECTED, false);
				if (isSurroundingsSelected) {
					surroundingCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					surroundingCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		
		vehicleCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isVehiclesSelected = prefs.getBoolean(VEHICLES_SELECTED, false);
				if (isVehiclesSelected) {
					vehicleCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					vehicleCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		
		foodCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				isFoodSelected = prefs.getBoolean(FOODS_SELECTED, false);
				if (isFoodSelected) {
					foodCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					foodCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
		
		cityCheck.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Last of the eight listeners; like the others it only changes the row layout and
				// never writes to shared preferences.
				isCitySelected = prefs.getBoolean(CITY_SELECTED, false);
				if (isCitySelected) {
					cityCheck.setLayoutResource(R.layout.custom_preference_layout_checked);					
				} else {
					cityCheck.setLayoutResource(R.layout.custom_preference_layout_unchecked);
				}
				return false;
			}
		});
	}
	
	/**
	 * Static and taking any Context, so code outside this activity can check the sound setting in
	 * the same default shared preferences this screen shows.
	 */
	public static boolean getSoundEffect(Context context) {
		SharedPreferences prefs = PreferenceManager
	 	.getDefaultSharedPreferences(context);
	 	return prefs.getBoolean(SOUND_ON, OPTION_SOUND_DEFAULT);
	}
	
	/**
	 * Reads the level string stored under "game_level", falling back to "easy_game" when nothing
	 * is stored there.
	 */
	public static String getGameLevel(Context context) {
		SharedPreferences prefs = PreferenceManager
	 	.getDefaultSharedPreferences(context);
	 	return prefs.getString(OPTION_LEVEL, OPTION_LEVEL_DEFAULT);
	}
}

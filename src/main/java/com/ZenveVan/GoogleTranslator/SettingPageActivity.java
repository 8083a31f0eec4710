package com.ZenveVan.GoogleTranslator;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings are stored in a private preferences file named after the package, so other readers must
 * open that same file name rather than the default preferences.
 */
@SuppressWarnings("deprecation")
public class SettingPageActivity extends PreferenceActivity
implements
        Preference.OnPreferenceChangeListener {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager manager = getPreferenceManager();
        // Must be set before addPreferencesFromResource, or the inflated preferences bind to the
        // default file instead of this one.
        manager.setSharedPreferencesName(this.getPackageName());
        manager.setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.settings);

        ListPreference listPref = (ListPreference) findPreference(this
                .getString(R.string.key_voice_auto_after_select));
        // Each list shows its current entry as its summary; onPreferenceChange keeps that summary
        // in sync when the user picks another value.
        listPref.setOnPreferenceChangeListener(this);
        listPref.setSummary(listPref.getEntry());
        listPref = (ListPreference) findPreference(this
                .getString(R.string.key_voice_speed));
        listPref.setOnPreferenceChangeListener(this);
        listPref.setSummary(listPref.getEntry());
        listPref = (ListPreference) findPreference(this
                .getString(R.string.key_theme));
        listPref.setOnPreferenceChangeListener(this);
        listPref.setSummary(listPref.getEntry());

        CheckBoxPreference cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.key_auto_play_input));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this
                .getString(R.string.caption_auto_play_inputs));
        cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.key_auto_speak_result));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this
                .getString(R.string.caption_auto_speak_results));
        cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.key_check_ivona_version));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this.getString(R.string.caption_show_ipa_word));

        Preference pref = findPreference(this
                .getString(R.string.key_close_settings));
        pref.setOnPreferenceClickListener(new FinishClickListener(this));
        // Clicking this preference closes the settings screen; FinishClickListener returns true,
        // so the click counts as handled.
        pref.setOnPreferenceChangeListener(this);
    }
    /**
     * Only list preferences get their summary refreshed; every change is accepted because this
     * always returns true.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            // Assumes the new value is one of the list's values; an unknown value gives index -1
            // and an ArrayIndexOutOfBoundsException.
            listPref.setSummary(listPref.getEntries()[listPref
                    .findIndexOfValue((String) newValue)]);
        }
        return true;
    }
}

/*
 * Settings screen built from the preference_page_set XML and stored in a private SharedPreferences
 * file named after the package. Each list preference shows its chosen entry as its summary and
 * rewrites it on change, the checkboxes get fixed info summaries, and the back item closes the
 * activity. It acts as the change listener for all of them and accepts every change.
 */
package com.ZenveVan.GoogleTranslator;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
public class SettingPageActivity extends PreferenceActivity
implements
        Preference.OnPreferenceChangeListener {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager manager = getPreferenceManager();
        // The file name and mode are set before addPreferencesFromResource, so the preferences
        // read and write that file rather than the default one.
        manager.setSharedPreferencesName(this.getPackageName());
        manager.setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.preference_page_set);

        ListPreference listPref = (ListPreference) findPreference(this
                .getString(R.string.page_set_autoPlay_Key));
        listPref.setOnPreferenceChangeListener(this);
        // getEntry gives the label of the saved value, so the summary matches the stored choice
        // when the screen opens.
        listPref.setSummary(listPref.getEntry());
        listPref = (ListPreference) findPreference(this
                .getString(R.string.page_set_inputLine_Key));
        listPref.setOnPreferenceChangeListener(this);
        listPref.setSummary(listPref.getEntry());
        listPref = (ListPreference) findPreference(this
                .getString(R.string.page_set_resultLine_Key));
        listPref.setOnPreferenceChangeListener(this);
        listPref.setSummary(listPref.getEntry());

        CheckBoxPreference cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.page_set_talkTranslation_Key));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this
                .getString(R.string.page_set_talkTranslation_Info));
        cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.page_set_startupSound_Key));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this
                .getString(R.string.page_set_startupSound_Info));
        cbPreference = (CheckBoxPreference) findPreference(this
                .getString(R.string.page_set_checkTts_Key));
        cbPreference.setOnPreferenceChangeListener(this);
        cbPreference.setSummary(this.getString(R.string.page_set_checkTts_Info));

        Preference pref = findPreference(this
                .getString(R.string.page_set_backMain_Key));
        pref.setOnPreferenceClickListener(new FinishClickListener(this));
        pref.setOnPreferenceChangeListener(this);
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only list preferences update their summary: the new value's position in the value array
        // picks the matching label, so a value at index 2 shows entries[2].
        if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            listPref.setSummary(listPref.getEntries()[listPref
                    .findIndexOfValue((String) newValue)]);
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}

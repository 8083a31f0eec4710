/*
 * Preference click handler that closes the settings activity and returns true, which marks the
 * click as handled.
 */
package com.ZenveVan.GoogleTranslator;

import android.preference.Preference;

class FinishClickListener implements Preference.OnPreferenceClickListener {
    final SettingPageActivity activity;
    FinishClickListener(SettingPageActivity activity) {
        this.activity = activity;
    }
    public boolean onPreferenceClick(Preference p) {
        this.activity.finish();
        return true;
    }
}

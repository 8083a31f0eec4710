/*
 * A singleton wrapper over the private SharedPreferences named after the activity's package.
 * setActivity must run before the first getInstance, because preferences are fetched only in the
 * constructor. An instance created without an activity keeps null preferences for good. Getters
 * that take resource ids resolve the key and the default through the stored activity.
 */
package com.ZenveVan.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static Activity activity;
    private static PreferenceStore instance;
    private SharedPreferences preferences;

    private PreferenceStore() {
        if (activity != null) {
            this.preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public static void setActivity(Activity activity) {
        PreferenceStore.activity = activity;
    }

    /**
     * Both the key and the default value are string resource ids resolved through the activity.
     */
    public String getStringByResId(int keyResId, int defaultValueResId) {
        return this.preferences.getString(activity.getString(keyResId), activity.getString(defaultValueResId));
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public boolean getBooleanByResId(int keyResId, boolean defaultValue) {
        return this.preferences.getBoolean(activity.getString(keyResId), defaultValue);
    }

    /**
     * commit writes synchronously, but its result is ignored, so true means only that no exception
     * was thrown.
     */
    public boolean putString(String key, String value) {
        boolean success = false;
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(key, value);
            editor.commit();
            success = true;
        } catch (Exception ex) {
        }
        return success;
    }
}

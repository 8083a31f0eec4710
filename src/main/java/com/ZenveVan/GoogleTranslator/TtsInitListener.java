/*
 * Reacts to TextToSpeech startup. On success it sets the Chinese locale and normal rate for two
 * specific engine packages, storing the result of setLanguage in the activity. On the first
 * successful start, with the check setting on, it reports the voice state by a dialog or a toast.
 */
package com.ZenveVan.GoogleTranslator;

import android.speech.tts.TextToSpeech;

import com.ZenveVan.AppHelper;
import com.ZenveVan.util.PreferenceStore;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final MainActivity activity;
    TtsInitListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            String engine = activity.tts.getDefaultEngine();
            // For any other engine, ttsLanguageStatus is not changed here.
            if (engine.equals("com.iflytek.speechcloud") || engine.equals("com.iflytek.tts")) {
                // The result of setLanguage is kept so click handlers can check it later.
                activity.ttsLanguageStatus = activity.tts.setLanguage(Locale.CHINA);
                activity.tts.setSpeechRate(1f);
            }
            if (activity.firstTtsInit && PreferenceStore.getInstance().getBooleanByResId(R.string.page_set_checkTts_Key, true)) {
                if (activity.ttsLanguageStatus == TextToSpeech.LANG_MISSING_DATA
                        || activity.ttsLanguageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppHelper.showDialog(activity.activity, "", activity.getString(R.string.tts_initial_Failure),
                            new TtsDialogListener(this), null);
                }
                else {
                    AppHelper.showToast(activity.activity, R.string.tts_initial_Success);
                }
            }
            // Cleared after any successful start, so the report shows only once; a failed start
            // leaves the flag set.
            activity.firstTtsInit = false;
        }
    }
}

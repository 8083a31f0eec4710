/*
 * Routes clicks on the main screen's help, voice input, send and playback buttons to
 * MainActivity's services, chosen by view id. Send saves the language choices and starts a
 * TranslateThread, off the UI thread, with the input text and the two language positions. Both
 * play buttons stop current speech first, then play the result text either over the network or
 * through the local TextToSpeech engine. Ids that are not listed are ignored, and any exception
 * from a branch is logged rather than passed back to the view.
 */
package com.ZenveVan.GoogleTranslator;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ZenveVan.AppHelper;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.PreferenceStore;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        try {
            switch (v.getId()) {
            case R.id.help_btn_Download:
                activity.soundPlayer.showVersionNotice();
                break;
            case R.id.help_btn_SetVoice:
                activity.openTtsSettings();
                AppHelper.showToastWithDuration(activity.activity, R.string.help_install_SetVoiceInfo,
                        Toast.LENGTH_LONG);
                break;
            // The voice-input button only plays the start sound here, and only while the
            // startup-sound setting is on (default true).
            case R.id.tran_input_InputVoiceBtn:
                if (PreferenceStore.getInstance().getBooleanByResId(R.string.page_set_startupSound_Key,
                        true)) {
                    activity.soundPlayer.playResource(R.raw.begin);
                }
                break;
            case R.id.tran_input_SendBtn:
                activity.saveLanguageSettings();
                EditText txtInput = activity.viewFinder.findEditText(R.id.tran_input_EditText);
                int from = activity.viewFinder.findSpinner(R.id.tran_lang_SourceList)
                        .getSelectedItemPosition();
                // The target list lacks the source list's first entry, so adding 1 gives the index
                // in the full language list; target position 0 becomes language 1.
                int to1 = activity.viewFinder.findSpinner(R.id.tran_lang_TargetList)
                        .getSelectedItemPosition() + 1;
                String inputText = txtInput.getText().toString();
                new TranslateThread(this, inputText, from, to1).start();
                break;
            case R.id.tran_result_NetPlayBtn:
                String inputStr = activity.viewFinder.findEditText(R.id.tran_result_EditText)
                        .getText().toString().trim();
                // Current speech is stopped before the new playback starts.
                activity.stopSpeaking();
                String strLangCode = AppHelper.getLanguageCode(activity.viewFinder
                        .findSpinner(R.id.tran_lang_TargetList).getSelectedItemPosition() + 1);
                activity.soundPlayer.play(inputStr, strLangCode);
                break;
            case R.id.tran_result_LocalPlayBtn:
                String to = activity.viewFinder.findEditText(R.id.tran_result_EditText)
                        .getText().toString().trim();
                activity.stopSpeaking();
                activity.soundPlayer.speak(activity.tts, to);
                // ttsLanguageStatus is what TextToSpeech.setLanguage returned, so the warning shows
                // only when the voice cannot speak this language.
                if ((activity.ttsLanguageStatus == TextToSpeech.LANG_MISSING_DATA
                        || activity.ttsLanguageStatus == TextToSpeech.LANG_NOT_SUPPORTED)
                        && PreferenceStore.getInstance().getBooleanByResId(
                                R.string.page_set_checkTts_Key, true)) {
                    AppHelper.showToast(activity.activity, R.string.tts_speak_Failure);
                }
                break;
            default:
                break;
            }
        }
        catch (Exception e) {
            ErrorLogger.getInstance().log(e);
        }
    }
}

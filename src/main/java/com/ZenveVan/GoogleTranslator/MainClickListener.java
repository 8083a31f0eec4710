package com.ZenveVan.GoogleTranslator;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ZenveVan.AppHelper;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.PreferenceStore;

/**
 * Dispatches button clicks on the main screen by view id; any exception is logged so a failing
 * action never crashes the activity.
 */
class MainClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        try {
            switch (v.getId()) {
            case R.id.btn_play_talking:
                activity.player.stop();
                break;
            case R.id.btn_tts_setting:
                activity.openTtsSettings();
                AppHelper.showToastWithDuration(activity.activity, R.string.notice_goto_tts_setting,
                        Toast.LENGTH_LONG);
                break;
            case R.id.clear_input:
                // The sound only plays when auto speak result is on, and that setting defaults to
                // true.
                if (PreferenceStore.getInstance().getBooleanByResId(R.string.key_auto_speak_result,
                        true)) {
                    activity.player.playSound(2131034112);
                }
                break;
            case R.id.btn_speak_language:
                activity.prepareTranslation();
                EditText txtInput = activity.viewFinder.findEditText(R.id.txtInput);
                // The from index keeps the spinner position as is because that list includes the
                // auto-detect entry at position 0.
                int from = activity.viewFinder.findSpinner(R.id.listLanguageFrom)
                        .getSelectedItemPosition();
                // The target list has no auto-detect entry, so +1 lines its position up with the
                // full language table; position 0 gives index 1.
                int to1 = activity.viewFinder.findSpinner(R.id.listLanguageTo)
                        .getSelectedItemPosition() + 1;
                String inputText = txtInput.getText().toString();
                // Translation runs off the UI thread; results come back through the message
                // dispatcher.
                new TranslateThread(this, inputText, from, to1).start();
                break;
            case R.id.btn_translate:
                String inputStr = activity.viewFinder.findEditText(R.id.txt_word_for_translate)
                        .getText().toString().trim();
                activity.stopSpeaking();
                String strLangCode = AppHelper.getLanguageCode(activity.viewFinder
                        .findSpinner(R.id.listLanguageTo).getSelectedItemPosition() + 1);
                activity.player.speak(inputStr, strLangCode);
                break;
            case R.id.btn_voice_input:
                String to = activity.viewFinder.findEditText(R.id.txt_word_for_translate)
                        .getText().toString().trim();
                activity.stopSpeaking();
                activity.player.speak(activity.tts, to);
                // selectedIndex -1 or -2 comes from TextToSpeech.setLanguage, which returns
                // LANG_MISSING_DATA or LANG_NOT_SUPPORTED, so the warning shows only when the
                // voice cannot speak this language.
                if ((activity.selectedIndex == -1 || activity.selectedIndex == -2)
                        && PreferenceStore.getInstance().getBooleanByResId(
                                R.string.key_check_ivona_version, true)) {
                    AppHelper.showToast(activity.activity, R.string.msg_not_support_language);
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

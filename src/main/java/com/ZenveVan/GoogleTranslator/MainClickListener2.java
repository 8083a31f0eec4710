package com.ZenveVan.GoogleTranslator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ZenveVan.AppHelper;
import com.ZenveVan.NetworkUtils;

/**
 * Click listener for the main screen buttons and controls.
 */
class MainClickListener2 implements View.OnClickListener {
    final MainScreen host;

    MainClickListener2(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_about:
                host.setPanelVisible(R.id.panel6, true);
                break;
            case R.id.btn_history:
                host.setPanelVisible(R.id.panel7, true);
                break;
            case R.id.btn_settings:
                host.activity.startActivity(new Intent().setClass(host.activity, SettingPageActivity.class));
                break;
            case R.id.btn_ipaguide:
                host.setPanelVisible(R.id.panel8, true);
                break;
            case R.id.btn_spinalt:
                host.swapLanguages();
                break;
            // Voice input needs the network. The source text is cleared before dictation so
            // results replace it rather than append.
            case R.id.speak:
                if (!NetworkUtils.isNetworkAvailable(host.activity)) {
                    AppHelper.showToast(host.activity, R.string.msg_network_required);
                    return;
                }
                host.sourceText.setText("");
                host.startVoiceInput();
                break;
            case R.id.action_translate:
                // Empty input stops here with a toast, before clickCallback runs. The same holds
                // for every early return in this switch.
                if (host.sourceText.getText().toString().equals("")) {
                    AppHelper.showToast(host.activity, R.string.msg_enter_text);
                    return;
                }
                host.translateButton.setText(R.string.btn_translate_busy);
                host.clearInput();
                // Order matters here: the busy label and busy state are set before clickCallback
                // performs the translation.
                MainScreen.setBusyVia(host, true);
                break;
            case R.id.action_clear:
                host.setViewVisible(R.id.result_message, null);
                break;
            case R.id.action_recite:
                host.setViewVisible(R.id.reciteflag, null);
                break;
            case R.id.btn_copy:
                AppHelper.getInstance().copyToClipboard(host.activity, host.inputText.getText().toString());
                break;
            case R.id.btn_paste:
                // The clipboard text is inserted at the selection start; any selected text is not
                // replaced.
                int cursorPos = host.inputText.getSelectionStart();
                String clipText = AppHelper.getInstance().getClipboardText(host.activity);
                host.inputText.getText().insert(cursorPos, clipText);
                break;
            case R.id.btn_pastein:
                host.inputText.setText("");
                break;
            // Lookup terms are trimmed and limited to 100 characters. Text to translate in the
            // inner field, below, is limited to 1000. Both only validate here, and clickCallback
            // does the work.
            case R.id.check_btn:
                String term = host.inputText.getText().toString().trim();
                if (term.equals("")) {
                    AppHelper.showToastWithDuration(host.activity, R.string.msg_enter_text, Toast.LENGTH_LONG);
                    return;
                }
                if (term.length() > 100) {
                    AppHelper.showToast(host.activity, R.string.msg_text_too_long);
                    return;
                }
                break;
            case R.id.swap_btn:
                String tempSwap = host.sourceText.getText().toString();
                host.sourceText.setText(host.inputText.getText().toString());
                host.inputText.setText(tempSwap);
                break;
            case R.id.action_translate_in:
                String input = host.inputText.getText().toString().trim();
                if (input.equals("")) {
                    AppHelper.showToastWithDuration(host.activity, R.string.msg_enter_text, Toast.LENGTH_LONG);
                    return;
                }
                if (input.length() > 1000) {
                    AppHelper.showToast(host.activity, R.string.msg_text_too_long);
                    return;
                }
                break;
        }

        // Every click that passes validation is forwarded to clickCallback, if one is set.
        if (host.clickCallback != null) {
            host.clickCallback.onClick(view);
        }

        int id = view.getId();
        // Clipboard and clear buttons keep focus in the edited field. Every other button moves
        // focus to the search field.
        if (id != R.id.btn_copy && id != R.id.btn_paste && id != R.id.btn_pastein) {
            host.focusView(R.id.search_text);
        }
    }
}

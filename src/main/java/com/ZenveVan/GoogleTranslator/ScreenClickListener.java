/*
 * Routes clicks from the menu buttons and translator controls to MainScreen actions, checking
 * preconditions such as network access and non-empty text first. A failed check shows a toast and
 * returns early, so the host's extra clickCallback and the refocus step are skipped. Every other
 * click, handled here or not, is then passed to host.clickCallback. It ends by moving focus to
 * tran_FocusView, except for copy, paste and clear.
 */
package com.ZenveVan.GoogleTranslator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ZenveVan.AppHelper;
import com.ZenveVan.NetworkUtils;

/**
 * Click listener for the main screen buttons and controls.
 */
class ScreenClickListener implements View.OnClickListener {
    final MainScreen host;

    ScreenClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu4:
                host.setPanelVisible(R.id.page_help, true);
                break;
            case R.id.menu1:
                host.setPanelVisible(R.id.page_translation, true);
                break;
            case R.id.menu3:
                // Settings starts a separate activity, while the other menu buttons switch panels
                // inside this screen.
                host.activity.startActivity(new Intent().setClass(host.activity, SettingPageActivity.class));
                break;
            case R.id.menu2:
                host.setPanelVisible(R.id.page_practice, true);
                break;
            case R.id.tran_btn_SwapBtn:
                host.swapLanguages();
                break;
            // Voice input is refused without a network. The input is emptied first because
            // SpeechDialogListener appends recognised text to it.
            case R.id.tran_input_InputVoiceBtn:
                if (!NetworkUtils.isNetworkAvailable(host.activity)) {
                    AppHelper.showToast(host.activity, R.string.Net_NetUnopen);
                    return;
                }
                host.sourceText.setText("");
                host.startVoiceInput();
                break;
            // Sending only sets the status text, clears input state and marks the host busy. No
            // request is issued in this method.
            case R.id.tran_input_SendBtn:
                if (host.sourceText.getText().toString().equals("")) {
                    AppHelper.showToast(host.activity, R.string.info_NoText);
                    return;
                }
                host.netPlayButton.setText(R.string.tran_result_info_Conn);
                host.clearInput();
                host.setBusy(true);
                break;
            case R.id.tran_result_Title:
                host.setViewVisible(R.id.tran_result_Page, null);
                break;
            case R.id.tran_word_Title:
                host.setViewVisible(R.id.tran_word_Page, null);
                break;
            case R.id.tran_result_Copy:
                AppHelper.getInstance().copyToClipboard(host.activity, host.resultText.getText().toString());
                break;
            // Inserts clipboard text at the result field's selection start rather than replacing
            // the whole text.
            case R.id.tran_result_Paste:
                int cursorPos = host.resultText.getSelectionStart();
                String clipText = AppHelper.getInstance().getClipboardText(host.activity);
                host.resultText.getText().insert(cursorPos, clipText);
                break;
            case R.id.tran_result_Clear:
                host.resultText.setText("");
                break;
            // Net playback accepts 1 to 100 characters after trimming; for example, a
            // 120-character result shows the too-much-text toast. Nothing is played in this
            // method.
            case R.id.tran_result_NetPlayBtn:
                String term = host.resultText.getText().toString().trim();
                if (term.equals("")) {
                    AppHelper.showToastWithDuration(host.activity, R.string.info_NoText, Toast.LENGTH_LONG);
                    return;
                }
                if (term.length() > 100) {
                    AppHelper.showToast(host.activity, R.string.info_ManyText);
                    return;
                }
                break;
            // Exchanges the input and result texts through a copy of the input taken before it is
            // overwritten.
            case R.id.tran_result_SwapTextBtn:
                String tempSwap = host.sourceText.getText().toString();
                host.sourceText.setText(host.resultText.getText().toString());
                host.resultText.setText(tempSwap);
                break;
            // Local playback allows up to 1000 trimmed characters, ten times the net playback
            // limit.
            case R.id.tran_result_LocalPlayBtn:
                String input = host.resultText.getText().toString().trim();
                if (input.equals("")) {
                    AppHelper.showToastWithDuration(host.activity, R.string.info_NoText, Toast.LENGTH_LONG);
                    return;
                }
                if (input.length() > 1000) {
                    AppHelper.showToast(host.activity, R.string.info_ManyText);
                    return;
                }
                break;
        }

        // Reached for every id, including ones the switch ignores, unless a check above returned
        // early.
        if (host.clickCallback != null) {
            host.clickCallback.onClick(view);
        }

        int id = view.getId();
        // Copy, paste and clear keep the current focus. Every other click moves focus to
        // tran_FocusView.
        if (id != R.id.tran_result_Copy && id != R.id.tran_result_Paste && id != R.id.tran_result_Clear) {
            host.focusView(R.id.tran_FocusView);
        }
    }
}

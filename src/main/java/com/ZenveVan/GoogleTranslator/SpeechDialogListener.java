/*
 * Handles speech recognizer dialog callbacks. Each batch of results is appended to the input
 * field. When recognition ends with non-empty input and the talk-translation preference is on
 * (default true), it posts message 1 and triggers a click on the send button through
 * host.clickListener. ScreenClickListener empties the input before voice input starts, so the
 * appended results form a fresh text.
 */
package com.ZenveVan.GoogleTranslator;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import com.ZenveVan.util.PreferenceStore;

import java.util.ArrayList;

/**
 * Speech recognition dialog listener for iFlytek voice input.
 */
class SpeechDialogListener implements RecognizerDialogListener {
    final MainScreen host;

    SpeechDialogListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onEnd(SpeechError speechError) {
        if (!host.sourceText.getText().toString().equals("")) {
            boolean autoTranslate = PreferenceStore.getInstance().getBooleanByResId(
                    R.string.page_set_talkTranslation_Key, true);
            if (host.clickListener != null && autoTranslate) {
                host.postMessage(1, null);
                host.clickListener.onClick(host.sendButton);
            }
        }
    }

    @Override
    public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
        StringBuilder textBuilder = new StringBuilder();

        for (RecognizerResult result : results) {
            // Drops only results whose whole text is the ideographic full stop; the same character
            // inside longer text is kept.
            if (!result.text.equals("\u3002")) {  // U+3002 IDEOGRAPHIC FULL STOP
                textBuilder.append(result.text);
            }
        }

        host.sourceText.append(textBuilder);
        // Keeps the cursor after the newly appended text.
        host.sourceText.setSelection(host.sourceText.length());
    }
}

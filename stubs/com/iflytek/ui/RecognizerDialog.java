// Stand-in for the iFlytek speech recognizer dialog, which cannot be had: there is no microphone
// or recognition service here. show() returns at once; then, on the main thread, it hands the
// listener the next utterance queued by the caller and ends, as the dialog does when speech stops.
package com.iflytek.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;
import java.util.LinkedList;

public class RecognizerDialog {
    private static final LinkedList<ArrayList<RecognizerResult>> utterances = new LinkedList<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, String params) {
    }

    /** Queues one utterance, heard as these pieces, for the next show(). */
    public static void queueUtterance(String... pieces) {
        ArrayList<RecognizerResult> results = new ArrayList<>();
        for (String piece : pieces) {
            results.add(new RecognizerResult(piece));
        }
        utterances.add(results);
    }

    public void setEngine(String engine, String params, String grammar) {
    }

    public void setSampleRate(SpeechConfig.RATE rate) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final ArrayList<RecognizerResult> results = utterances.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (results == null) {
                listener.onEnd(new SpeechError());
                return;
            }
            listener.onResults(results, true);
            listener.onEnd(null);
        });
    }
}

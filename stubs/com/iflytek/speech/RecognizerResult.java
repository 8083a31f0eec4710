// Stand-in for the iFlytek speech SDK's recognition result: one recognised piece of text.
package com.iflytek.speech;

public class RecognizerResult {
    public String text;

    public RecognizerResult(String text) {
        this.text = text;
    }
}

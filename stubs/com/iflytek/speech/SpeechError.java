// Stand-in for the iFlytek speech SDK's error: recognition ended without speech.
package com.iflytek.speech;

public class SpeechError {
}

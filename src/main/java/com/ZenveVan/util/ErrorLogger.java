/*
 * Logs caught exceptions through Android's Log. log writes a warning and logError writes an error
 * with the exception's text as the message. Each uses the local class name of the activity last
 * passed to setActivity as the tag, or "ErrorLogger" while none is set.
 */
package com.ZenveVan.util;

import android.app.Activity;
import android.util.Log;

/**
 * Writes caught exceptions to the log, tagged with the activity that set itself here.
 */
public class ErrorLogger {
    private static Activity activity;
    private static ErrorLogger instance;

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        if (instance == null) {
            instance = new ErrorLogger();
        }
        return instance;
    }

    public static void setActivity(Activity activity) {
        ErrorLogger.activity = activity;
    }

    public void log(Exception e) {
        Log.w(activity == null ? "ErrorLogger" : activity.getLocalClassName(), e);
    }

    public void logError(Exception e) {
        Log.e(activity == null ? "ErrorLogger" : activity.getLocalClassName(), e.toString(), e);
    }
}

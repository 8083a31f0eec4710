/*
 * Dialog button handler that ends the app through MainActivity.exitApp, whichever button was
 * pressed.
 */
package com.ZenveVan.GoogleTranslator;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.activity.exitApp();
    }
}

package com.ZenveVan.GoogleTranslator;

import android.content.DialogInterface;

/**
 * Confirming the voice dialog shows the help page and hides the other pages.
 */
class TtsDialogListener implements DialogInterface.OnClickListener {
    final TtsInitListener initListener;
    TtsDialogListener(TtsInitListener initListener) {
        this.initListener = initListener;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.initListener.activity.viewFinder.setPanelVisible(R.id.page_help, true);
    }
}

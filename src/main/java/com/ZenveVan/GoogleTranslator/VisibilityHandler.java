package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that updates visibility of views based on the pages that MainScreen.setLayoutMode keeps.
 */
class VisibilityHandler extends Handler {
    final MainScreen host;
    private final int[] panelIds;

    VisibilityHandler(MainScreen host, int[] panelIds) {
        this.host = host;
        this.panelIds = panelIds;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only message 1 is handled: it shows panel 0 if showResultPage is set and panel 1 if
        // showWordPage is set. panelIds needs at least two entries.
        switch (msg.what) {
            case 1:
                if (MainScreen.showResultPage) {
                    host.setViewVisible(panelIds[0], true);
                }
                if (MainScreen.showWordPage) {
                    host.setViewVisible(panelIds[1], true);
                }
                break;
        }
    }
}

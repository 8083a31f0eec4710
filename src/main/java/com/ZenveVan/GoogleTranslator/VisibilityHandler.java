package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that updates visibility of views based on speaking and input state.
 */
class VisibilityHandler extends Handler {
    final MainScreen host;
    private final int[] buttonIds;

    VisibilityHandler(MainScreen host, int[] buttonIds) {
        this.host = host;
        this.buttonIds = buttonIds;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only message 1 is handled: it shows button 0 while speaking and button 1 while input is
        // visible. buttonIds needs at least two entries.
        switch (msg.what) {
            case 1:
                if (MainScreen.speaking) {
                    host.setViewVisible(buttonIds[0], true);
                }
                if (MainScreen.inputVisible) {
                    host.setViewVisible(buttonIds[1], true);
                }
                break;
        }
    }
}

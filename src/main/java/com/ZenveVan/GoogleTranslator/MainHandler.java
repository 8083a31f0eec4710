/*
 * Main-thread message handler that dispatches on Message.what: codes 1, 2 and 3 pass the message
 * to MainActivity methods. Code 0 loads the main layout, binds its views and starts services, in
 * that order, because the views exist only after setContentView. Other codes go to the base
 * Handler.
 */
package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;
    MainHandler(MainActivity activity) {
        this.activity = activity;
    }
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            this.activity.startTranslation(message);
            break;
        case 2:
            this.activity.updatePlayButton(message);
            break;
        case 3:
            this.activity.handleSettingsMessage(message);
            break;
        case 0:
            this.activity.setContentView(R.layout.main);
            this.activity.viewFinder.initViews();
            this.activity.initServices();
            break;
        default:
            super.handleMessage(message);
        }
    }
}

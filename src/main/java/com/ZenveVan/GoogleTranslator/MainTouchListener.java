package com.ZenveVan.GoogleTranslator;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the main translator layout that moves the focus to the search field on touch.
 */
class MainTouchListener implements View.OnTouchListener {
    final MainScreen host;

    MainTouchListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Focus moves to the search field, and returning false lets the touch still reach the
        // view.
        host.focusView(R.id.tran_FocusView);
        return false;
    }
}

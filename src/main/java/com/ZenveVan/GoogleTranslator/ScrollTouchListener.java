/*
 * Turns drag and release touches into delayed check messages for ScrollStateHandler, which holds
 * the polling logic. This class owns the state that handler reads and updates: lastScrollY, the
 * message id and the handler itself. Returning false lets the scroll view still handle the touch
 * itself.
 */
package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Touch listener that schedules scroll-state checks while the view is dragged and after it is released.
 */
class ScrollTouchListener implements View.OnTouchListener {
    final MainScreen host;
    int lastScrollY;
    int scrollMessageId;
    Handler scrollHandler;

    ScrollTouchListener(MainScreen host, ScrollView scrollView, int[] hiddenLayoutIds, int[] shownLayoutIds,
                        int[] shownLocation, int[] hiddenLocation) {
        this.host = host;
        this.lastScrollY = 0;
        // Fixed what-code that ScrollStateHandler matches; it ignores messages with any other
        // what.
        this.scrollMessageId = -9983761;
        this.scrollHandler = new ScrollStateHandler(this, scrollView, hiddenLayoutIds, shownLayoutIds,
                shownLocation, hiddenLocation);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Each move event queues a check 5 ms later. Release queues one after 550 ms, so the
        // position is checked again after the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Message msg = scrollHandler.obtainMessage(scrollMessageId, view);
            scrollHandler.sendMessageDelayed(msg, 5L);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Message msg = scrollHandler.obtainMessage(scrollMessageId, view);
            scrollHandler.sendMessageDelayed(msg, 550L);
        }
        return false;
    }
}

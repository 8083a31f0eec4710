/*
 * Polls a scroll view and, for each index i, compares the on-screen top of shownLayoutIds[i] with
 * that of hiddenLayoutIds[i], then shows one layout of the pair and hides the other. A check
 * reschedules itself every 110 ms while the scroll position keeps changing. Polling stops once the
 * position is unchanged since the last check, or while text has focus. The message id, the last
 * scroll position and the handler itself live on the ScrollTouchListener owner, which queues the
 * first checks.
 */
package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Handler that keeps polling the scroll position and swaps each pair of layouts
 * depending on their positions on screen.
 */
class ScrollStateHandler extends Handler {
    final ScrollTouchListener owner;
    private final ScrollView scrollView;
    /**
     * Must be at least as long as shownLayoutIds, since the loop indexes both arrays by the same
     * i. The focused branch also needs two entries in each array.
     */
    private final int[] hiddenLayoutIds;
    private final int[] shownLayoutIds;
    /**
     * Reused buffers that getLocationOnScreen overwrites with x and y on each comparison; index 1
     * holds the top y.
     */
    private final int[] shownLocation;
    private final int[] hiddenLocation;

    ScrollStateHandler(ScrollTouchListener owner, ScrollView scrollView, int[] hiddenLayoutIds,
                       int[] shownLayoutIds, int[] shownLocation, int[] hiddenLocation) {
        this.owner = owner;
        this.scrollView = scrollView;
        this.hiddenLayoutIds = hiddenLayoutIds;
        this.shownLayoutIds = shownLayoutIds;
        this.shownLocation = shownLocation;
        this.hiddenLocation = hiddenLocation;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A check that finds the same scroll position as lastScrollY does nothing and schedules
        // nothing, which is how polling ends once scrolling settles.
        if (msg.what == owner.scrollMessageId && owner.lastScrollY != scrollView.getScrollY()) {
            // While focused, the first two hidden layouts are removed and the second shown
            // layout stays visible. No further check is scheduled.
            if (owner.host.textFocused) {
                owner.host.activity.findViewById(hiddenLayoutIds[0]).setVisibility(View.GONE);
                owner.host.activity.findViewById(hiddenLayoutIds[1]).setVisibility(View.GONE);
                owner.host.activity.findViewById(shownLayoutIds[1]).setVisibility(View.VISIBLE);
            } else {
                // The next check is queued first, and lastScrollY then takes the current position,
                // so the next check compares against this moment.
                owner.scrollHandler.sendMessageDelayed(
                        owner.scrollHandler.obtainMessage(owner.scrollMessageId, scrollView), 110L);
                owner.lastScrollY = scrollView.getScrollY();

                for (int i = 0; i < shownLayoutIds.length; i++) {
                    LinearLayout topLayout = (LinearLayout) owner.host.activity.findViewById(shownLayoutIds[i]);
                    LinearLayout bottomLayout = (LinearLayout) owner.host.activity.findViewById(hiddenLayoutIds[i]);
                    topLayout.getLocationOnScreen(shownLocation);
                    bottomLayout.getLocationOnScreen(hiddenLocation);

                    // Example: a shown top at y=100 and a hidden top at y=102 switches to the
                    // hidden layout and also shows tran_Static_Page. A hidden top at y=101 keeps
                    // the shown layout visible.
                    if (shownLocation[1] + 2 <= hiddenLocation[1]) {
                        owner.host.setViewVisible(R.id.tran_Static_Page, true);
                        bottomLayout.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(View.INVISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                        topLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}

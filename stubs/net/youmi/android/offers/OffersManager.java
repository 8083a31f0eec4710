// Stand-in for the Youmi offers SDK, which cannot be had: the offers wall earns nothing.
package net.youmi.android.offers;

import android.content.Context;

public class OffersManager {
    private static OffersManager instance;

    public static OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
        }
        return instance;
    }

    public void onAppLaunch() {
    }

    public void showOffersWall() {
    }
}

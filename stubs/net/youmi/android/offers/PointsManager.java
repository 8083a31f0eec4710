// Stand-in for the Youmi points service, which cannot be had: the user holds no points, unpaid,
// unless a test's own call awards them.
package net.youmi.android.offers;

import android.content.Context;

public class PointsManager {
    private static PointsManager instance;
    private int points = 0;

    public static PointsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PointsManager();
        }
        return instance;
    }

    public int queryPoints() {
        return points;
    }

    /** For tests only: sets the points held. */
    public void awardPoints(int points) {
        this.points = points;
    }
}

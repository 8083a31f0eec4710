/*
 * Gates a feature on a points balance. checkPoints returns true when the value a_2.a returns for
 * "U" is "off" or empty, or when the balance exceeds 99. Otherwise it shows a dialog whose
 * negative button opens the offers wall, and returns false. setActivity must come first, because
 * the static activity is used for the lookup, the points query and the dialog, and
 * OffersWallClickListener reads it as well.
 */
package com.ZenveVan.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.ZenveVan.AppHelper;
import com.ZenveVan.GoogleTranslator.R;
import com.umeng.a.a_2;

import net.youmi.android.offers.PointsManager;

public class PointsChecker {
    static Activity activity;
    private static PointsChecker instance;

    static {
        instance = null;
        activity = null;
    }

    private PointsChecker() {
    }

    public static PointsChecker getInstance() {
        if (instance == null) {
            instance = new PointsChecker();
        }
        return instance;
    }

    public static void setActivity(Activity activity) {
        PointsChecker.activity = activity;
    }

    /**
     * Returns true when the online setting is off or empty, or when the user has more than 99 points;
     * otherwise shows a dialog that offers the offers wall and returns false.
     */
    public boolean checkPoints() {
        try {
            // A null value here throws, the exception is logged, and the method returns false.
            String setting = a_2.a(activity, "U");
            if (setting.equals("off") || setting.equals("")) {
                return true;
            }

            PointsManager pointsManager = PointsManager.getInstance(activity);
            int points = pointsManager.queryPoints();
            // Example: 100 points passes; 99 points shows the dialog with 99 placed between two
            // message parts.
            if (points > 99) {
                return true;
            }

            // All dialog texts come from decrypting entries of AppHelper.encryptedStrings. The
            // positive button has no listener, so it only dismisses the dialog.
            new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage(AppHelper.decryptWithDefaultKey(AppHelper.encryptedStrings[4]) + String.valueOf(points) + AppHelper.decryptWithDefaultKey(AppHelper.encryptedStrings[3]))
                    .setPositiveButton(AppHelper.decryptWithDefaultKey(AppHelper.encryptedStrings[6]), null)
                    .setNegativeButton(AppHelper.decryptWithDefaultKey(AppHelper.encryptedStrings[5]), new OffersWallClickListener(this))
                    .show();
        } catch (Exception e) {
            ErrorLogger.getInstance().logError(e);
        }

        // Reached after the dialog is shown or after any exception.
        return false;
    }
}

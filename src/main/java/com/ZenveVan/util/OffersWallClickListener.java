/*
 * A dialog button handler that opens the offers wall for the activity stored statically in
 * PointsChecker. It ignores the dialog and the button index.
 */
package com.ZenveVan.util;

import android.content.DialogInterface;

import net.youmi.android.offers.OffersManager;

class OffersWallClickListener implements DialogInterface.OnClickListener {
    final PointsChecker owner;

    OffersWallClickListener(PointsChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OffersManager.getInstance(PointsChecker.activity).showOffersWall();
    }
}

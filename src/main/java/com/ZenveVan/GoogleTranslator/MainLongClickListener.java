/*
 * Shows a toast with the bottom-menu label for whichever of menu1 through menu4 was long-pressed,
 * acting as a tooltip.
 */
package com.ZenveVan.GoogleTranslator;

import android.view.View;

import com.ZenveVan.AppHelper;

/**
 * Long click listener for main screen navigation buttons showing tooltips.
 */
class MainLongClickListener implements View.OnLongClickListener {
    final MainScreen host;

    MainLongClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.menu3:
                AppHelper.showToast(host.activity, R.string.bottom_Settings);
                break;
            case R.id.menu2:
                AppHelper.showToast(host.activity, R.string.bottom_Practice);
                break;
            case R.id.menu4:
                AppHelper.showToast(host.activity, R.string.bottom_Help);
                break;
            case R.id.menu1:
                AppHelper.showToast(host.activity, R.string.bottom_Home);
                break;
        }
        // Returns true even for ids outside the switch, so every long press is consumed and no
        // ordinary click follows it.
        return true;
    }
}

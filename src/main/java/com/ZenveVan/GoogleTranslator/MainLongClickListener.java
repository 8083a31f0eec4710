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
            case R.id.btn_settings:
                AppHelper.showToast(host.activity, R.string.tooltip_settings);
                break;
            case R.id.btn_ipaguide:
                AppHelper.showToast(host.activity, R.string.tooltip_ipaguide);
                break;
            case R.id.btn_about:
                AppHelper.showToast(host.activity, R.string.tooltip_about);
                break;
            case R.id.btn_history:
                AppHelper.showToast(host.activity, R.string.tooltip_history);
                break;
        }
        return true;
    }
}

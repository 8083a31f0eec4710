package com.ZenveVan.GoogleTranslator;

import android.view.View;

/**
 * Click listener for switching to layout mode 2.
 */
class ModeTwoClickListener implements View.OnClickListener {
    final MainScreen host;

    ModeTwoClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // This switches the screen to layout mode 2.
        host.setLayoutMode(2);
    }
}

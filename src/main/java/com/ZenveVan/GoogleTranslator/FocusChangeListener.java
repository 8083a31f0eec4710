/*
 * Records in MainScreen.textFocused whether a view has focus, and swaps which parts of the
 * translator page are shown depending on focus. The input field toggles only its own cover image.
 * Whenever any watched view loses focus, the soft keyboard for that view's window is hidden.
 */
package com.ZenveVan.GoogleTranslator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus change listener for the search/edit text view.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    final MainScreen host;

    FocusChangeListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The textFocused flag follows focus, and the scroll handler uses it to stop its polling.
        host.textFocused = hasFocus;

        // Any view other than the input field takes the else branch. While focused, it hides the
        // input page and the result title, and shows the result edit buttons and the output cover.
        // Losing focus reverses each of these.
        if (view.getId() == R.id.tran_input_EditText) {
            host.activity.findViewById(R.id.tran_cover_imginput).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        } else {
            host.activity.findViewById(R.id.tran_input_Page).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            host.activity.findViewById(R.id.tran_result_Title).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            host.activity
                    .findViewById(R.id.tran_result_TextEditBtn_page)
                    .setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            host.activity.findViewById(R.id.tran_cover_imgout).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }

        // The keyboard is hidden with the window token of the view losing focus, not the one
        // gaining it.
        if (!hasFocus) {
            // Hide soft keyboard
            InputMethodManager imm = (InputMethodManager)host.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

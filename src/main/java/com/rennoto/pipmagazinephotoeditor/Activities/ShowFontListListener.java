/*
 * Switches the text editor's bottom area to the font list when its button is clicked. It reads the
 * panels and the text field directly from ImageEditingActivity's fields.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowFontListListener
        implements android.view.View.OnClickListener {

    ShowFontListListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the font panel, closes the color panel and hides the keyboard. Together with the other
     * two listeners, at most one of the three is open.
     */
    public void onClick(View view) {
        // The colour panel is set to GONE rather than INVISIBLE, so it takes no space while the
        // fonts show.
        activity.fontListLayout.setVisibility(View.VISIBLE);
        activity.colorListLayout.setVisibility(View.GONE);
        ((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                activity.textInput.getWindowToken(), 0);
    }

    final ImageEditingActivity activity;
}

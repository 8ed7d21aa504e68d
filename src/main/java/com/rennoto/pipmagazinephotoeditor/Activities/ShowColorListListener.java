/*
 * Click handler for the text editor's colour button: it closes the keyboard and puts the colour
 * panel in place of the font panel.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowColorListListener
        implements android.view.View.OnClickListener {

    ShowColorListListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard, then shows the color panel in place of the font panel.
     */
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                activity.textInput.getWindowToken(), 0);

        // The font panel is set to GONE rather than INVISIBLE, so it gives up its space to the
        // colour panel.
        activity.colorListLayout.setVisibility(View.VISIBLE);
        activity.fontListLayout.setVisibility(View.GONE);
    }

    final ImageEditingActivity activity;
}

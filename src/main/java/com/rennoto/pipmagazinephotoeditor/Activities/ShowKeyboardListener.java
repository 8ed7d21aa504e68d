/*
 * Click listener that forces the soft keyboard open for the activity's textInput and hides the
 * font and color lists, so the keyboard replaces the pickers.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener
        implements android.view.View.OnClickListener {

    ShowKeyboardListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.textInput, InputMethodManager.SHOW_FORCED);

        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);

    }

    final ImageEditingActivity activity;
}

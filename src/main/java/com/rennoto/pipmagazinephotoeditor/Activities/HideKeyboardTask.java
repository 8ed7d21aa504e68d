/*
 * A Runnable that closes the soft keyboard for the given view's window, so it can be posted to run
 * later. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTask implements Runnable {

    final View view;

    HideKeyboardTask(View view){
        this.view=view;
    }
        @Override
        public void run() {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
}

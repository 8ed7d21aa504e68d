/*
 * Click listener that finishes ExitActivity when the bound view is tapped.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

class ExitClickListener
        implements View.OnClickListener {

    ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }


    public void onClick(View view) {
        activity.finish();
    }

    final ExitActivity activity;
}

/*
 * Routes a click to MyCreationActivity.onBackPressed, so the bound view acts like the system back
 * key.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }

    final MyCreationActivity activity;
}

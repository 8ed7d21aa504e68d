/*
 * Click handler for one option of the pick dialog: it stores its choice in the shared static
 * field, closes the dialog and opens the gallery through the activity.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Sets pickTarget to 0 before opening the gallery, so the pick is tied to this choice.
 */
class PickBothListener implements View.OnClickListener {

    final PipEffectActivity pipEffectActivity;
    final Dialog dialog;

    PickBothListener(PipEffectActivity activity, Dialog dialog){
        pipEffectActivity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // pickTarget is static, so the last choice clicked is the one in effect.
        PipEffectActivity.pickTarget = 0;
        // Closed first, so the dialog does not linger behind the gallery.
        dialog.dismiss();
        pipEffectActivity.openGalleryPicker();
    }
}

/*
 * Handles one option of the pick dialog by storing its choice, closing the dialog and opening the
 * gallery through PipEffectActivity.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Sets pickTarget to 2 before opening the gallery, so the pick is tied to this choice.
 */
class PickForegroundListener implements View.OnClickListener {
   
    final PipEffectActivity pipEffectActivity;
    final Dialog dialog;

    PickForegroundListener(PipEffectActivity activity, Dialog dialog){
        pipEffectActivity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // pickTarget is static, so this value replaces any choice made earlier.
        PipEffectActivity.pickTarget = 2;
        // The static field is written before the dialog closes and the picker opens.
        dialog.dismiss();
        pipEffectActivity.openGalleryPicker();
    }
}

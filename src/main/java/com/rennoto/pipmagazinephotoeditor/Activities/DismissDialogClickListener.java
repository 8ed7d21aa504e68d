/*
 * Closes the given dialog when the view it is attached to is clicked, without reading or changing
 * any editor state.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.view.View;

// ── Cancel/dismiss dialog listener ─────────────────

class DismissDialogClickListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final Dialog dialog;

    DismissDialogClickListener(ImageEditingActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

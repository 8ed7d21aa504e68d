/*
 * Dialog button listener whose click handler takes no action, whichever button is pressed.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;

// ── Dialog button no-op listener ───────────────────

class DialogNoOpClickListener implements 
DialogInterface.OnClickListener {

    final ImageEditingActivity editor;

    DialogNoOpClickListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action
    }
}

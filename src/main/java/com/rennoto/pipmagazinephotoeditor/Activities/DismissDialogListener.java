/*
 * Dialog button handler that closes the dialog and does nothing else; TextItemListener uses it for
 * the "No" button of its delete prompt.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(TextItemListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final TextItemListener listener;
}

package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(TextItemListener txtitemlistener) {
        listener = txtitemlistener;
    }

    /**
     * Only closes the dialog. The sticker keeps its current state.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    final TextItemListener listener;
}

package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Hides the TextView whose id equals position but does not remove it. stickerIds and the view both
 * stay, so later lookups still find it.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    DeleteConfirmListener(TextItemListener txtitemlistener, int i) {
        listener = txtitemlistener;
        position = i;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        for (int j = 0; j < listener.activity.stickerIds.size(); j++) {

            View view = listener.activity.stickerFrame.findViewById(
                    (Integer) listener.activity.stickerIds.get(j));

            // A non-TextView with a matching id is left alone.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (position == ((Integer) listener.activity.stickerIds.get(j)).intValue())
                    textView.setVisibility(View.GONE);
            }

        }

    }

    final TextItemListener listener;
    final int position;
}

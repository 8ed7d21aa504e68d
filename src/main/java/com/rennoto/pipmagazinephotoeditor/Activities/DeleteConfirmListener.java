package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Hides the TextView whose id equals captionId but does not remove it. stickerIds and the view both
 * stay, so later lookups still find it.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    DeleteConfirmListener(TextItemListener listener, int captionId) {
        this.listener = listener;
        this.captionId = captionId;
    }

    public void onClick(DialogInterface dialog, int which) {
        for (int j = 0; j < listener.activity.stickerIds.size(); j++) {

            View view = listener.activity.stickerFrame.findViewById(
                    listener.activity.stickerIds.get(j));

            // A non-TextView with a matching id is left alone.
            if (view instanceof TextView) {
                if (captionId == listener.activity.stickerIds.get(j))
                    view.setVisibility(View.GONE);
            }

        }

    }

    final TextItemListener listener;
    final int captionId;
}

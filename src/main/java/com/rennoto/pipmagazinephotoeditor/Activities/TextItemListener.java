/*
 * A tap recolors the bottom bar so the keyboard button is white and the sticker and done buttons
 * black. It then moves the caption's text into emojiEditText, hides the caption and forces the
 * keyboard open. A long press builds a yes/no dialog: yes hides the caption through
 * DeleteConfirmListener and no only closes the dialog. Both paths find the caption by searching
 * stickerIds for a TextView whose id equals captionId.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.listeners.CaptionGestureListener;

/**
 * CaptionGestureListener callbacks for text stickers. onCaptionTapped opens the sticker whose
 * view id equals captionId for editing. onCaptionLongPressed asks whether to delete it.
 */
class TextItemListener implements CaptionGestureListener {

    TextItemListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onCaptionTapped(int captionId) {

        // captionId is matched against view ids in stickerIds, not against list indexes. Only a
        // TextView with that id is edited.
        for (int i = 0; i < activity.stickerIds.size(); i++) {

            // stickerIds can hold ids of non-text stickers, whose views the instanceof check
            // skips. An id not found under stickerFrame gives null, which instanceof also rejects.
            View view = activity.stickerFrame.findViewById(
                    (Integer) activity.stickerIds.get(i));

            if ((view instanceof TextView)) {

                TextView caption = (TextView) view;

                if (captionId == ((Integer) activity.stickerIds.
                        get(i)).intValue()) {

                    // The keyboard button gets a white background with a black icon, the other two
                    // buttons black backgrounds with white icons, so the keyboard button stands
                    // out.
                    activity.keyboardLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                    activity, R.color.white));

                    activity.stickerLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                    activity, R.color.black));

                    activity.doneLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                    activity, R.color.black));

                    activity.keyboardIcon.setImageResource(
                            R.drawable.ic_keyboard_black);

                    activity.smileyIcon.setImageResource(
                            R.drawable.ic_sticker_white);

                    activity.doneIcon.setImageResource(
                            R.drawable.ic_done_white);


                    // The text is copied before the caption is hidden, so editing starts from the
                    // existing words. The hidden caption stays in stickerIds.
                    activity.emojiEditText.setText(caption.getText().toString());
                    caption.setVisibility(View.GONE);
                    activity.emojiEditText.setVisibility(View.VISIBLE);
                    activity.emojiEditText.setFocusableInTouchMode(true);
                    activity.emojiEditText.requestFocus();
                    // Uses the activity's stored inputManager, which must be set before any tap
                    // arrives.
                    activity.inputManager.showSoftInput(activity.emojiEditText, InputMethodManager.SHOW_FORCED);
                    activity.loutSubSnap.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onCaptionLongPressed(int captionId) {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, R.style.YourDialogStyle);

        builder.setMessage("Do you want to delete this?");

        // captionId is carried into DeleteConfirmListener so the confirm button acts on the same
        // sticker.
        builder.setPositiveButton("yes", new DeleteConfirmListener(this,captionId));

        builder.setNegativeButton("No", new DismissDialogListener(this));

        builder.create().show();
    }

    final ImageEditingActivity activity;
}

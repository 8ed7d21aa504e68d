/*
 * Turns the text typed into ImageEditingActivity's emojiEditText into a movable caption once the
 * soft keyboard closes. On close it hides loutSubSnap and shows the footer. If text was typed, it
 * builds a one-line EmojiconTextView with a translucent black background, adds it to stickerFrame
 * with a StickerTouchListener, records its id in stickerIds and clears the input. An empty input
 * is only hidden.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennoto.pipmagazinephotoeditor.MyTouch.StickerTouchListener;
import com.rennoto.pipmagazinephotoeditor.R;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.Random;

class EmojiTextAddListener implements KeyboardVisibilityEventListener {

    final ImageEditingActivity imageEditingActivity;

    EmojiTextAddListener(ImageEditingActivity activity){
        imageEditingActivity=activity;
    }

    @Override
    public void onVisibilityChanged(boolean isSoftKeyboardOpened) {
        // Opening the keyboard does nothing, and all the work runs on the close event.
        if(!isSoftKeyboardOpened){
            imageEditingActivity.loutSubSnap.setVisibility(View.GONE);
            imageEditingActivity.footerLayout.setVisibility(View.VISIBLE);

            // A new view is assigned on every close, even when the input is empty, so the
            // activity's field stops referring to the previous caption.
            imageEditingActivity.emojiTextView = new EmojiconTextView(imageEditingActivity);

            if(imageEditingActivity.emojiEditText.getText().toString().isEmpty()){
                imageEditingActivity.emojiEditText.setVisibility(View.GONE);
            }else
            {

                final Random rand = new Random();
                int captionId = rand.nextInt();

                // make the random id non-negative
                if (captionId < 0) {
                    // Subtracting twice the value gives its negation; for example, -40 - (-80) =
                    // 40.
                    captionId = captionId - (captionId * 2);
                }
                imageEditingActivity.emojiTextView.setMaxLines(1);
                imageEditingActivity.emojiTextView.setText(imageEditingActivity.emojiEditText.getText().toString());

                imageEditingActivity.rootLayout = new RelativeLayout(imageEditingActivity);

                // RelativeLayout.LayoutParams sizes are in pixels, so both boxes are full width
                // and 60 pixels high.
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);

                RelativeLayout.LayoutParams textfieldParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
                textfieldParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageEditingActivity.emojiTextView.setLayoutParams(textfieldParams);
                imageEditingActivity.emojiTextView.setBackgroundColor(ContextCompat.getColor(imageEditingActivity,R.color.black_trans));
                imageEditingActivity.emojiTextView.setGravity(Gravity.CENTER);
                imageEditingActivity.emojiTextView.setTextColor(ContextCompat.getColor(imageEditingActivity,R.color.white));
                imageEditingActivity.emojiTextView.setId(captionId - 2);
                imageEditingActivity.stickerFrame.addView(imageEditingActivity.emojiTextView);
                imageEditingActivity.emojiTextView.setOnTouchListener(new StickerTouchListener(imageEditingActivity, false, true, false, imageEditingActivity.captionListener));
                // The id is set twice. The view is added and given its touch listener while it
                // still carries captionId - 2, and only this later value is kept.
                imageEditingActivity.emojiTextView.setId(captionId);
                // stickerIds gets the final id set on the line above, not captionId - 2.
                imageEditingActivity.stickerIds.add(captionId);

                // rootLayout is added empty, because the caption view was added to stickerFrame
                // directly rather than inside it.
                imageEditingActivity.stickerFrame.addView(imageEditingActivity.rootLayout, rlParams);
                imageEditingActivity.emojiEditText.setVisibility(View.GONE);
                // After the text is cleared, the next close with nothing typed takes the empty
                // branch and only hides the field.
                imageEditingActivity.emojiEditText.setText("");
            }
        }

    }
}

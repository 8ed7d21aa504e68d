/*
 * Finishes emoji caption entry when Done is tapped. It styles the Done tab as selected and the
 * sticker and keyboard tabs as not, closes the emoji popup or soft keyboard, and swaps the
 * sub-panel for the footer. If the shared emojiEditText holds text, that text becomes a one-line
 * EmojiconTextView in stickerFrame with a sticker touch listener, and its id is added to
 * stickerIds. The edit field is then hidden and cleared.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennoto.pipmagazinephotoeditor.R;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.util.Random;

// ── Add emoji/sticker on Done click ────────────────

class AddEmojiClickListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final github.ankushsachdeva.emojicon.EmojiconsPopup popup;

    AddEmojiClickListener(ImageEditingActivity editor, 
github.ankushsachdeva.emojicon.EmojiconsPopup popup) {
        this.editor = editor;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        editor.doneLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.white));
        editor.stickerLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.keyboardLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.smileyIcon.setImageResource(R.drawable.ic_sticker_white);
        editor.keyboardIcon.setImageResource(R.drawable.ic_keyboard_white);
        editor.doneIcon.setImageResource(R.drawable.ic_done_black);
        // When the popup is open, both it and the keyboard are closed; when only the keyboard is
        // open, as the popup reports it, just the keyboard is hidden.
        if (popup.isShowing()) {
            popup.dismiss();
            editor.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (popup.isKeyBoardOpen()) {
            editor.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        editor.loutSubSnap.setVisibility(View.GONE);
        editor.footerLayout.setVisibility(View.VISIBLE);
        String stickerText = editor.emojiEditText.getText().toString();
        // editor.emojiTextView is replaced even when the text is empty, but the new view is only
        // added to the frame in the branch below.
        editor.emojiTextView = new EmojiconTextView(editor);
        if (!stickerText.isEmpty()) {
            int randomId = new Random().nextInt();
            // Negates a negative value: for -7 the result is -7 - (-14) = 7.
            if (randomId < 0) { randomId -= randomId * 2; }
            editor.emojiTextView.setMaxLines(1);
            editor.emojiTextView.setText(stickerText);
            editor.rootLayout = new RelativeLayout(editor);
            // The height is a fixed 60 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
            // The text view gets its own params with the same width and 60 px height, centred in
            // its parent.
            RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
            innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            editor.emojiTextView.setLayoutParams(innerParams);
            editor.emojiTextView.setBackgroundColor(ContextCompat.getColor(editor, R.color.black_trans));
            editor.emojiTextView.setGravity(Gravity.CENTER);
            editor.emojiTextView.setTextColor(ContextCompat.getColor(editor, R.color.white));
            editor.emojiTextView.setId(randomId - 2);
            editor.stickerFrame.addView(editor.emojiTextView);
            editor.emojiTextView.setOnTouchListener(new com.rennoto.pipmagazinephotoeditor.MyTouch.StickerTouchListener(editor, false, true, false, editor.captionListener));
            // This replaces the id set above, so stickerIds records randomId, which is the view's
            // final id.
            editor.emojiTextView.setId(randomId);
            editor.stickerIds.add(Integer.valueOf(randomId));
            editor.stickerFrame.addView(editor.rootLayout, params);
            editor.emojiEditText.setVisibility(View.GONE);
            // Clearing the text sends the next tap in ToggleStickerModeClickListener down its
            // empty-text branch.
            editor.emojiEditText.setText("");
        } else {
            editor.emojiEditText.setVisibility(View.GONE);
        }
    }
}

package com.rennoto.pipmagazinephotoeditor.Activities;

class EmojiInsertListener
        implements github.ankushsachdeva.emojicon.EmojiconGridView.OnEmojiconClickedListener {

    EmojiInsertListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Inserts the emoji at the cursor, replacing any selection. Nothing happens when either the
     * edit text or the emoji is null.
     */
    public void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.Emojicon emojicon) {
        if (activity.emojiEditText != null && emojicon != null) {
            int i = activity.emojiEditText.getSelectionStart();
            int j = activity.emojiEditText.getSelectionEnd();
            // A negative start means no cursor, so the emoji is appended. min/max cover backward
            // selections: start 7, end 3 replaces characters 3 to 7.
            if (i < 0)
                activity.emojiEditText.append(emojicon.getEmoji());
            else
                activity.emojiEditText.getText().replace(Math.min(i, j),
                        Math.max(i, j), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    final ImageEditingActivity activity;
}

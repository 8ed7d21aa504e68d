/*
 * Inserts a tapped emoji into the activity's emojiEditText at the cursor, replacing any selected
 * text; nothing happens if either is null.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

class EmojiInsertListener
        implements github.ankushsachdeva.emojicon.EmojiconGridView.OnEmojiconClickedListener {

    EmojiInsertListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.Emojicon emojicon) {
        if (activity.emojiEditText != null && emojicon != null) {
            int start = activity.emojiEditText.getSelectionStart();
            int end = activity.emojiEditText.getSelectionEnd();
            // A negative start means no cursor, so the emoji is appended. Otherwise min and max
            // order the ends, since a selection can run backwards: start 5, end 2 replaces
            // characters 2 to 5.
            if (start < 0)
                activity.emojiEditText.append(emojicon.getEmoji());
            else
                activity.emojiEditText.getText().replace(Math.min(start, end),
                        Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    final ImageEditingActivity activity;
}

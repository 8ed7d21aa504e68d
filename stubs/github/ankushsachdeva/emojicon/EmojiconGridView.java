// Stand-in for the emoji library's emoji grid: here only the holder of its click listener.
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView {

    /** Told of each emoji tapped. */
    public interface OnEmojiconClickedListener {

        /** An emoji was tapped. */
        void onEmojiconClicked(Emojicon emojicon);
    }
}

// Stand-in for the emoji library's edit text: a plain EditText (emoji are plain unicode text).
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Shows emoji as the font's glyphs, unlike the library, which swaps in its own images.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

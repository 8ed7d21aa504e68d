// Stand-in for the emoji library's popup: a PopupWindow over the soft keyboard's
// place showing a small set of emoji and a backspace key. It follows the keyboard from the root
// view's visible height: a gap over 15% of the root's height means the keyboard is open.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Only these sixteen emoji in one grid, unlike the library's category pages and recents tab.
     */
    private static final String[] EMOJI = {"😀", "😂", "😍", "😎", "😢", "😡", "👍", "👏",
            "🙏", "❤", "🎉", "🔥", "⭐", "🌸", "🐶", "🍕"};
    private static final String BACKSPACE = "⌫";
    private final View root;
    private EmojiconGridView.OnEmojiconClickedListener clickListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private boolean keyboardOpen;
    private boolean pendingShow;

    public EmojiconsPopup(View root, Context context) {
        super(context);
        this.root = root;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        grid.setBackgroundColor(Color.WHITE);
        for (String text : EMOJI) {
            grid.addView(cell(context, text));
        }
        grid.addView(cell(context, BACKSPACE));
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (250 * context.getResources().getDisplayMetrics().density));
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(28);
        view.setPadding(12, 12, 12, 12);
        view.setOnClickListener(this);
        return view;
    }

    /** Follows the soft keyboard from now on: the popup takes the keyboard's height. */
    public void setSizeForSoftKeyboard() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Whether the soft keyboard is open. */
    public boolean isKeyBoardOpen() {
        return keyboardOpen;
    }

    /** Shows the popup at the bottom of the root view. */
    public void showAtBottom() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup when the keyboard opens, or now if it is open. */
    public void showAtBottomPending() {
        if (keyboardOpen) {
            showAtBottom();
        } else {
            pendingShow = true;
        }
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        keyboardListener = listener;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        clickListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    /** An emoji or the backspace key was tapped. */
    @Override
    public void onClick(View view) {
        String text = ((TextView) view).getText().toString();
        if (text.equals(BACKSPACE)) {
            if (backspaceListener != null) {
                backspaceListener.onEmojiconBackspaceClicked(view);
            }
        } else if (clickListener != null) {
            clickListener.onEmojiconClicked(new Emojicon(text));
        }
    }

    /** Works out from the visible height whether the keyboard opened or closed. */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        int keyboardHeight = height - visible.bottom;
        if (keyboardHeight > height * 0.15) {
            setHeight(keyboardHeight);
            if (!keyboardOpen && keyboardListener != null) {
                keyboardListener.onKeyboardOpen(keyboardHeight);
            }
            keyboardOpen = true;
            if (pendingShow) {
                pendingShow = false;
                showAtBottom();
            }
        } else {
            if (keyboardOpen && keyboardListener != null) {
                keyboardListener.onKeyboardClose();
            }
            keyboardOpen = false;
        }
    }

    /** Told when the backspace key is tapped. */
    public interface OnEmojiconBackspaceClickedListener {

        /** The backspace key was tapped. */
        void onEmojiconBackspaceClicked(View view);
    }

    /** Told when the soft keyboard opens or closes. */
    public interface OnSoftKeyboardOpenCloseListener {

        /** The soft keyboard opened, this high. */
        void onKeyboardOpen(int keyboardHeight);

        /** The soft keyboard closed. */
        void onKeyboardClose();
    }
}

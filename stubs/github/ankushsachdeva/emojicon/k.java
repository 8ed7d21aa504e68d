// Stand-in for the emoji library's popup (shrunk name k): a PopupWindow over the soft keyboard's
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

public class k extends PopupWindow implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    private static final String[] EMOJI = {"😀", "😂", "😍", "😎", "😢", "😡", "👍", "👏",
            "🙏", "❤", "🎉", "🔥", "⭐", "🌸", "🐶", "🍕"};
    private static final String BACKSPACE = "⌫";
    private final View root;
    private f clickListener;
    private p backspaceListener;
    private q keyboardListener;
    private boolean keyboardOpen;
    private boolean pendingShow;

    public k(View root, Context context) {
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
    public void d() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Whether the soft keyboard is open. */
    public boolean c() {
        return keyboardOpen;
    }

    /** Shows the popup at the bottom of the root view. */
    public void a() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup when the keyboard opens, or now if it is open. */
    public void b() {
        if (keyboardOpen) {
            a();
        } else {
            pendingShow = true;
        }
    }

    public void a(q listener) {
        keyboardListener = listener;
    }

    public void a(f listener) {
        clickListener = listener;
    }

    public void a(p listener) {
        backspaceListener = listener;
    }

    /** An emoji or the backspace key was tapped. */
    @Override
    public void onClick(View view) {
        String text = ((TextView) view).getText().toString();
        if (text.equals(BACKSPACE)) {
            if (backspaceListener != null) {
                backspaceListener.a(view);
            }
        } else if (clickListener != null) {
            clickListener.a(new github.ankushsachdeva.emojicon.a.a_2(text));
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
                keyboardListener.a(keyboardHeight);
            }
            keyboardOpen = true;
            if (pendingShow) {
                pendingShow = false;
                a();
            }
        } else {
            if (keyboardOpen && keyboardListener != null) {
                keyboardListener.a();
            }
            keyboardOpen = false;
        }
    }
}

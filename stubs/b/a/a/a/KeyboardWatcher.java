// Part of the keyboard visibility stand-in: on each layout, compares the window's visible height
// with the root view's height; a gap over 15% of it means the soft keyboard is open.
package b.a.a.a;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells the listener each time the keyboard's state changes. */
class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View content;
    private final e listener;
    private boolean open;

    KeyboardWatcher(View content, e listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        boolean nowOpen = height - visible.bottom > height * 0.15;
        if (nowOpen != open) {
            open = nowOpen;
            listener.a(open);
        }
    }
}

// Stand-in for the keyboard visibility library's entry point (shrunk name b_2): watches the
// activity window's visible height and tells the listener when the soft keyboard opens or closes.
package b.a.a.a;

import android.app.Activity;
import android.view.View;

public class b_2 {

    /** Starts telling the listener about the soft keyboard of this activity. */
    public static void a(Activity activity, e listener) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardWatcher(content, listener));
    }
}

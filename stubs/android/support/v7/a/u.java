// Stand-in for the support library's activity base class (shrunk name u): a plain
// android.app.Activity whose f() gives the bar, handing on to the platform ActionBar.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {

    /** The window's bar, wrapping the platform ActionBar. */
    public a f() {
        return new a(getActionBar());
    }
}

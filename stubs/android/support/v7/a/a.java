// Stand-in for the support library's action bar (shrunk name a): hands on to the platform ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void b() {
        bar.hide();
    }
}

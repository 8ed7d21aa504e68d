// Stand-in for the emoji library's backspace listener (shrunk name p).
package github.ankushsachdeva.emojicon;

import android.view.View;

public interface p {

    /** The backspace key was tapped. */
    void a(View view);
}

// Stand-in for the colour picker's ok listener (shrunk name a_2): given the chosen colour and all
// the colours the dialog offered.
package com.b.a.a;

import android.content.DialogInterface;

public interface a_2 {

    /** Ok was pressed with this colour chosen. */
    void a(DialogInterface dialog, int color, Integer[] colors);
}

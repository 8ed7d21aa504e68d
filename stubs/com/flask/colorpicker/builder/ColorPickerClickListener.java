// Stand-in for the colour picker's ok listener: given the chosen colour and all
// the colours the dialog offered.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    /** Ok was pressed with this colour chosen. */
    void onClick(DialogInterface dialog, int color, Integer[] colors);
}

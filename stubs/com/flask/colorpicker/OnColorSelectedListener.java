// Stand-in for the colour picker's selection listener: told of each colour picked.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    /** A colour was picked. */
    void onColorSelected(int color);
}

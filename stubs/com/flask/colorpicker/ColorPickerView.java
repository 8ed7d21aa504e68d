// Stand-in for the colour picker's view: here only the holder of its wheel types. The stand-in
// always shows a grid.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        /**
         * Only FLOWER here; the library's enum also has CIRCLE.
         */
        FLOWER
    }
}

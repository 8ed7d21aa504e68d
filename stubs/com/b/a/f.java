// Stand-in for the colour picker's wheel types (shrunk name f). The stand-in always shows a grid.
package com.b.a;

public enum f {
    FLOWER
}

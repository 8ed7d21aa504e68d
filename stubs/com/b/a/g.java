// Stand-in for the colour picker's selection listener (shrunk name g): told of each colour picked.
package com.b.a;

public interface g {

    /** A colour was picked. */
    void a(int color);
}

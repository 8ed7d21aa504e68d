// Stand-in for the emoji library's emoji click listener (shrunk name f).
package github.ankushsachdeva.emojicon;

public interface f {

    /** An emoji was tapped. */
    void a(github.ankushsachdeva.emojicon.a.a_2 emojicon);
}

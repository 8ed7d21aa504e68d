// Stand-in for the emoji library's keyboard listener (shrunk name q).
package github.ankushsachdeva.emojicon;

public interface q {

    /** The soft keyboard opened, this high. */
    void a(int keyboardHeight);

    /** The soft keyboard closed. */
    void a();
}

// Stand-in for the keyboard visibility library's listener (shrunk name e).
package b.a.a.a;

public interface e {

    /** The soft keyboard opened (true) or closed (false). */
    void a(boolean isOpen);
}

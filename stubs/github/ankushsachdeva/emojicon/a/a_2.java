// Stand-in for the emoji library's emoji (shrunk name a_2): one emoji as plain unicode text.
package github.ankushsachdeva.emojicon.a;

public class a_2 {
    private final String text;

    public a_2(String text) {
        this.text = text;
    }

    /** The emoji's text. */
    public String a() {
        return text;
    }
}

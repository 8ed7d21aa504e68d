// Stand-in for the emoji library's emoji: one emoji as plain unicode text.
package github.ankushsachdeva.emojicon.emoji;

/**
 * Lacks the library's factories from code points and chars.
 */
public class Emojicon {
    private final String text;

    public Emojicon(String text) {
        this.text = text;
    }

    /** The emoji's text. */
    public String getEmoji() {
        return text;
    }
}

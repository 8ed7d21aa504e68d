// Stand-in for the support library's AlertDialog builder (shrunk name t): hands on to
// android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t {
    private final AlertDialog.Builder builder;

    public t(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    /** Sets the message. */
    public t b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Sets the positive button. */
    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Sets the negative button. */
    public t b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog b() {
        return builder.create();
    }
}

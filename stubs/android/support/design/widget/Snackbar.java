/* Stand-in for the design library's Snackbar: shows its message as a Toast. */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar a(View view, CharSequence text) {
        return new Snackbar(Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG));
    }

    /** Shows the message. */
    public void a() {
        toast.show();
    }
}

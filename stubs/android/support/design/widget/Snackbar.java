/* Stand-in for the design library's Snackbar: shows its message as a Toast. */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // Only the view's context is used, whereas the design library attaches a bar to a parent
        // found from the view.
        return new Snackbar(Toast.makeText(view.getContext(), text, duration));
    }

    public void show() {
        toast.show();
    }
}

/* Stand-in for the dialog library's dialog (shortened name): an android.app.AlertDialog. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class h extends AlertDialog {
    EditText input;

    h(Context context) {
        super(context);
    }

    /** Its input field, or null when it has none. */
    public final EditText f() {
        return input;
    }
}

/*
 * Compares the PIN typed into the dialog with the stored session password. A match shows a
 * confirmation snackbar and continues to the connection check. A mismatch shows a new PIN dialog
 * with an error title plus an error snackbar.
 */
package sk.daldelor.trialmobilos.activity;

import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.helper.UserSession;

final class PinCheckCallback implements MaterialDialog.SingleButtonCallback {

    final FirstActivity activity;

    PinCheckCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        String buff = dialog.getInputEditText().getText().toString();
        UserSession session = activity.session;
        // A null password, or the literal text "null", makes the expected PIN "0". For example,
        // with no password stored, typing 0 passes.
        if (buff.equals(session.password == null ? "0" :
            session.password.equals("null") ? "0" : session.password)) {
            Snackbar.make(activity.coordinator, "PIN kód bol správne zadaný", Snackbar.LENGTH_LONG).show();
            activity.checkConnection();
        } else {
            FirstActivity.buildPinDialogFor(activity, "Zadali ste zlý PIN").show();
            Snackbar.make(activity.coordinator, "PIN kód bol nesprávne zadaný", Snackbar.LENGTH_LONG).show();
        }
    }
	
}

/*
 * Dialog button callback that restarts the app's whole process with ProcessPhoenix, using the
 * dialog's context. The stored activity and the pressed action are not read.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.processphoenix.ProcessPhoenix;

final class RestartDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    RestartDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        ProcessPhoenix.triggerRebirth(dialog.getContext());
    }
}

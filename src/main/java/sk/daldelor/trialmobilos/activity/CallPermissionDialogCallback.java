package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CallPermissionDialogCallback implements MaterialDialog.SingleButtonCallback {
    final CallPhoneListener listener;

    CallPermissionDialogCallback(CallPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // requests the call permission for the listener's activity, then dismisses the explanation
        // dialog
        MenuActivity.requestCallPermission(listener.activity);
        dialog.dismiss();
    }
}

package sk.daldelor.trialmobilos.activity;

final class CallPermissionDialogCallback implements com.afollestad.materialdialogs.u {
    final CallPhoneListener listener;

    CallPermissionDialogCallback(CallPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        // requests the call permission for the listener's activity, then dismisses the explanation
        // dialog
        MenuActivity.requestCallPermission(listener.activity);
        dialog.dismiss();
    }
}

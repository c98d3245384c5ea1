package sk.daldelor.trialmobilos.activity;

final class CallPermissionDialogCallback implements com.afollestad.materialdialogs.u {
    final CallPhoneListener listener;

    CallPermissionDialogCallback(CallPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        // runs makeCall through the listener's activity, then dismisses the explanation dialog
        listener.activity.makeCall();
        dialog.dismiss();
    }
}

package sk.daldelor.trialmobilos.activity;

import com.jakewharton.processphoenix.ProcessPhoenix;

final class RestartDialogCallback implements com.afollestad.materialdialogs.u {
    final MainActivity activity;

    RestartDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * dialog callback; only the dialog's context is passed on to ProcessPhoenix
     */
    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        ProcessPhoenix.a(dialog.getContext());
    }
}

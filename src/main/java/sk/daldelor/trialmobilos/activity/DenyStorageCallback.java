package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.u;

final class DenyStorageCallback implements u {

    final WebViewActivity activity;

    DenyStorageCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the permission-denied message, then dismisses the passed dialog.
     */
    @Override
    public final void a(h dialog) {
        activity.showPermissionDenied();
        dialog.dismiss();
    }
	
}

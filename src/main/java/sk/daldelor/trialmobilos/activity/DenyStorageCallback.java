package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.u;

final class DenyStorageCallback implements u {

    final WebViewActivity activity;

    DenyStorageCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the storage permission explanation, then dismisses the passed dialog.
     */
    @Override
    public final void a(h dialog) {
        WebViewActivity.showStoragePermissionDialog(activity);
        dialog.dismiss();
    }
	
}

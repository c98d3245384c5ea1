package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.u;

final class StoragePermissionCallback implements u {

    final WebViewActivity activity;

    StoragePermissionCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Ok of the storage permission explanation: asks for the permission, then dismisses the dialog.
     */
    @Override
    public final void a(h dialog) {
        WebViewActivity.requestStoragePermission(activity);
        dialog.dismiss();
    }

}

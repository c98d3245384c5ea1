/*
 * Links a MaterialDialog button to WebViewActivity: it keeps the activity from construction and
 * ignores which button was pressed, so it acts the same on any button it is registered on.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class StoragePermissionCallback implements MaterialDialog.SingleButtonCallback {

    final WebViewActivity activity;

    StoragePermissionCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Ok of the storage permission explanation: asks for the permission, then dismisses the dialog.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // The request is started before the dialog is dismissed.
        WebViewActivity.requestStoragePermission(activity);
        dialog.dismiss();
    }

}

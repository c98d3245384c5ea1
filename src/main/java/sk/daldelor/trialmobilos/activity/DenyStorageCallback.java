/*
 * Dialog button callback that sends a button press back to WebViewActivity's storage permission
 * explanation.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DenyStorageCallback implements MaterialDialog.SingleButtonCallback {

    /**
     * The activity handed to the static showStoragePermissionDialog helper on every click.
     */
    final WebViewActivity activity;

    DenyStorageCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the storage permission explanation, then dismisses the passed dialog.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        WebViewActivity.showStoragePermissionDialog(activity);
        dialog.dismiss();
    }
	
}

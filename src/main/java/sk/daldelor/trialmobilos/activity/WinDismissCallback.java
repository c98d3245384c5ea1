/*
 * Button callback that only dismisses its dialog. WinTicketsAdapter uses it as the OK button of a
 * winning ticket's detail dialog.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WinDismissCallback implements MaterialDialog.SingleButtonCallback {

    final WinTicketsAdapter adapter;

    WinDismissCallback(WinTicketsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
	
}

/*
 * Button callback that only closes the dialog it is attached to. TicketListAdapter uses it as the
 * OK button of a ticket detail dialog.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    
    final TicketListAdapter adapter;
    
    DismissDialogCallback(TicketListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
	
}

package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.u;

final class DismissDialogCallback implements u {
    
    final TicketListAdapter adapter;
    
    DismissDialogCallback(TicketListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Closes the dialog and does nothing else.
     */
    @Override
    public final void a(h dialog) {
        dialog.dismiss();
    }
	
}

package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.u;

final class WinDismissCallback implements u {

    final WinTicketsAdapter adapter;

    WinDismissCallback(WinTicketsAdapter adapter) {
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

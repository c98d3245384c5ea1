/*
 * Caches a ticket row's date and code text views, so getView avoids repeated findViewById calls.
 */
package sk.daldelor.trialmobilos.activity;

import android.widget.TextView;

final class TicketViewHolder {

    TextView dateView;
    TextView idView;
    final TicketListAdapter adapter;

    TicketViewHolder(TicketListAdapter adapter) {
        this.adapter = adapter;
    }
    	
}

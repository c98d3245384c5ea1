/*
 * Negative-button callback for an unanswered ticket's detail dialog. It launches
 * TicketWipeActivity for that ticket through LosLauncher.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.helper.LosLauncher;

final class TicketPurchaseCallback implements MaterialDialog.SingleButtonCallback {

    final Ticket ticket;
    final TicketListAdapter adapter;

    TicketPurchaseCallback(TicketListAdapter adapter, Ticket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // The path is tickets/get_my/ followed by the id, so ticket 42 gives tickets/get_my/42.
        // Code, ids and cost come from the same Ticket.
        new LosLauncher(dialog.getContext(),
            "tickets/get_my/" + Integer.toString(ticket.ticketId),
            ticket.ticketCode,
            ticket.ticketId,
            ticket.emissionId,
            ticket.cost,
            TicketWipeActivity.class,
            false).launch();
    }

}

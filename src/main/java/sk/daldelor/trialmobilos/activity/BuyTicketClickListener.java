/*
 * On a tap, buys the ticket at this listener's carousel position by starting a LosLauncher that
 * fetches the purchase endpoint and then targets TicketWipeActivity.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

import sk.daldelor.trialmobilos.helper.LosLauncher;

final class BuyTicketClickListener implements View.OnClickListener {
    final LosCarouselPagerAdapter carousel;
    final int position;

    BuyTicketClickListener(LosCarouselPagerAdapter carousel, int position) {
        this.carousel = carousel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The path ends in the ticket id at position, so id 42 gives "tickets/buy_ticket/42";
        // ticketIds and ticketCodes must both hold an entry at that index.
        new LosLauncher(
                view.getContext(),
                "tickets/buy_ticket/" + Integer.toString(carousel.ticketIds[position]),
                carousel.ticketCodes[position], carousel.ticketIds[position], carousel.emissionId,
                carousel.ticketPrice, TicketWipeActivity.class, true).launch();
    }
}

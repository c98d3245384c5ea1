/*
 * Click handler for an emission page. It launches LosLauncher with the tickets/get_available path
 * for the ticket id, the stored name and ticket image, and LosCarouselActivity as the target.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

import sk.daldelor.trialmobilos.helper.LosLauncher;

final class EmissionClickListener implements View.OnClickListener {
    final EmissionFragment owner;
    final int ticketId;
    final String name;
    final String ticketImage;

    EmissionClickListener(EmissionFragment owner, int ticketId, String cost, String ticketImage) {
        this.owner = owner;
        this.ticketId = ticketId;
        // name receives the cost argument, which EmissionFragment fills with the emission's price.
        name = cost;
        this.ticketImage = ticketImage;
    }

    @Override
    public final void onClick(View view) {
        try {
            new LosLauncher(
                    view.getContext(),
                    "tickets/get_available/"+Integer.toString(ticketId),
                    name,
                    ticketImage,
                    LosCarouselActivity.class
            ).launch();
            return;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
    }
}

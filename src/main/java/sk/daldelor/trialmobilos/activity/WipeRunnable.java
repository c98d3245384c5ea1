package sk.daldelor.trialmobilos.activity;

/**
 * Last step of the reveal chain: shows the owner's answer button and binds it.
 */
final class WipeRunnable implements Runnable {

    final TicketWipeView owner;

    WipeRunnable(TicketWipeView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TicketWipeView.showAnswerButton(owner);
    }
	
}

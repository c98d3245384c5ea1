package sk.daldelor.trialmobilos.activity;

/**
 * Runnable wrapper, so the owner's button binding can be scheduled on a handler.
 */
final class WipeRunnable implements Runnable {

    final TicketWipeView owner;

    WipeRunnable(TicketWipeView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.bindButtonClick();
    }
	
}

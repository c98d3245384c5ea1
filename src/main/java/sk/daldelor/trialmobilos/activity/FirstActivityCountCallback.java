package sk.daldelor.trialmobilos.activity;

import sk.daldelor.trialmobilos.helper.LoadCallback;

final class FirstActivityCountCallback implements LoadCallback {

    final FirstActivityLoadCallback owner;

    FirstActivityCountCallback(FirstActivityLoadCallback owner) {
        this.owner = owner;
    }
    
    /**
     * Does nothing until the session is ready. Each ready load advances pinState and hands it to
     * handlePinState.
     */
    @Override
    public final void onLoaded() {
        if (owner.activity.session.isReady()) {
            owner.activity.pinState++;
            FirstActivity.handlePinState(owner.activity);
        }
    }
	
}

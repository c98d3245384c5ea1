/*
 * Load callback that ignores loads until the owner's session reports ready. After that, each load
 * increments the activity's pinState and passes the activity to FirstActivity.handlePinState.
 */
package sk.daldelor.trialmobilos.activity;

import sk.daldelor.trialmobilos.helper.LoadCallback;

final class FirstActivityRetryCallback implements LoadCallback {

    final FirstActivityLoadCallback owner;

    FirstActivityRetryCallback(FirstActivityLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded() {
        if (owner.activity.session.isReady()) {
            owner.activity.pinState++;
            FirstActivity.handlePinState(owner.activity);
        }
    }
	
}

package sk.daldelor.trialmobilos.helper;

import android.app.Activity;

final class AdFailedCallback implements LoadCallback {
    final TrialLaunchTask parent;

    AdFailedCallback(TrialLaunchTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoaded() {
        parent.owner.ticketsLoaded = true;
        if (LosLauncher.isLoaded(parent.owner)) {
            parent.owner.requestCount += 1;
            // Shares requestCount with AdLoadedCallback: whichever callback passes isLoaded first
            // starts the intent, and the other only bumps the count.
            if (parent.owner.requestCount == 1) {
                parent.owner.context.startActivity(parent.owner.intent);
                if (parent.owner.isWinPrize) {
                    ((Activity) parent.owner.context).finish();
                }
            }
        }
    }
}

package sk.daldelor.trialmobilos.helper;

import android.app.Activity;

final class AdLoadedCallback implements LoadCallback {
    final TrialLaunchTask parent;

    AdLoadedCallback(TrialLaunchTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoaded() {
        parent.owner.ready = true;
        if (LosLauncher.isLoaded(parent.owner)) {
            parent.owner.requestCount += 1;
            // requestCount is shared with AdFailedCallback, so only the first callback to pass
            // isLoaded starts the intent; later ones only increment.
            if (parent.owner.requestCount == 1) {
                parent.owner.context.startActivity(parent.owner.intent);
                if (parent.owner.isWinPrize) {
                    ((Activity) parent.owner.context).finish();
                }
            }
        }
    }
}

/*
 * Once loading finishes, either starts the owner's intent at once or, when owner.isAnswer is set,
 * starts two further loads whose callbacks share the owner's request count so the intent starts at
 * most once.
 */
package sk.daldelor.trialmobilos.helper;

import android.app.Activity;

final class TrialLaunchTask implements LoadCallback {
    final LosLauncher owner;

    TrialLaunchTask(LosLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded() {
        if (owner.isAnswer) {
            UserSession.getInstance(owner.context).loadQuestion(new AdLoadedCallback(this));
            UserSession.getInstance().loadClient(new AdFailedCallback(this));
        } else {
            owner.context.startActivity(owner.intent);
            // The cast requires owner.context to be an Activity whenever isWinPrize is set.
            if (owner.isWinPrize) {
                ((Activity) owner.context).finish();
            }
        }
    }
}

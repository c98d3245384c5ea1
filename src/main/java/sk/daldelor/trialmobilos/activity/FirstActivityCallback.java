/*
 * Forwards a LoadCallback completion to its FirstActivity by calling loadData, so data loading
 * starts only after that signal.
 */
package sk.daldelor.trialmobilos.activity;

import sk.daldelor.trialmobilos.helper.LoadCallback;

final class FirstActivityCallback implements LoadCallback {
    final FirstActivity activity;

    FirstActivityCallback(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        activity.loadData();
    }
}

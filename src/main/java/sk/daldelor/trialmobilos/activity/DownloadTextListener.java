/*
 * Keeps the result activity it was built with and forwards every click to that activity's static
 * openFullVersion helper, ignoring the tapped view.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class DownloadTextListener implements View.OnClickListener {
    final LosResultActivity activity;

    DownloadTextListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // download text of the win screen; opens the full-version page
        LosResultActivity.openFullVersion(activity);
    }
}

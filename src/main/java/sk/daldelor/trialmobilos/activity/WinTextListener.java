/*
 * Keeps the result activity from construction and sends every click, whichever view was tapped, to
 * its static openFullVersion helper.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class WinTextListener implements View.OnClickListener {
    final LosResultActivity activity;

    WinTextListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // prize text of the win screen; also opens the full-version page
        LosResultActivity.openFullVersion(activity);
    }
}

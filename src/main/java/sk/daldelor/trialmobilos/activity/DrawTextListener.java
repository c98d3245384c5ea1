/*
 * Holds the result activity from construction and, on any click, calls its static openFullVersion
 * helper; the clicked view itself is not consulted.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class DrawTextListener implements View.OnClickListener {
    final LosResultActivity activity;

    DrawTextListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // draw text of the win screen; same effect as the download text, it opens the full-version page
        LosResultActivity.openFullVersion(activity);
    }
}

/*
 * Leaves the result screen for MainActivity on click and finishes the result activity, so going
 * back does not return to it.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class ResultHomeListener implements View.OnClickListener {
    final LosResultActivity activity;

    ResultHomeListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

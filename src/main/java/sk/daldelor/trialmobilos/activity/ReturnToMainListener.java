/*
 * Like the home button, but marks the new MainActivity intent with the boolean extra "returned"
 * set to true, then finishes the result activity.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class ReturnToMainListener implements View.OnClickListener {
    final LosResultActivity activity;

    ReturnToMainListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.putExtra("returned", true);
        activity.startActivity(intent);
        activity.finish();
    }
}

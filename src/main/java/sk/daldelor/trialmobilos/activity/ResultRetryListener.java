package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class ResultRetryListener implements View.OnClickListener {
    final LosResultActivity activity;

    ResultRetryListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // retry button; reloads the result screen in place without leaving it
        activity.reload();
    }
}

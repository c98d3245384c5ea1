package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class ResultRefreshListener implements View.OnClickListener {
    final LosResultActivity activity;

    ResultRefreshListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // refresh button; also just calls reload on the result screen
        activity.reload();
    }
}

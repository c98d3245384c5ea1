package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class ResultReloadListener implements View.OnClickListener {
    final LosResultActivity activity;

    ResultReloadListener(LosResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // reload button; same effect as retry and refresh, it calls reload
        activity.reload();
    }
}

/*
 * Opens MenuActivity over the main screen on click; MainActivity is not finished, so going back
 * returns to it.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class MenuOpenListener implements View.OnClickListener {
    final MainActivity activity;

    MenuOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MenuActivity.class);
        activity.startActivity(intent);
    }
}

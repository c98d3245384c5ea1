/*
 * Opens ListWinTicketsActivity from the menu on click, starting it through the menu activity,
 * which stays on the back stack.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class OpenWinTicketsListener implements View.OnClickListener {
    final MenuActivity activity;

    OpenWinTicketsListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ListWinTicketsActivity.class);
        activity.startActivity(intent);
    }
}

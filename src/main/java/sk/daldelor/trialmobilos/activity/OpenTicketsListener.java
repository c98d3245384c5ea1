/*
 * Opens ListTicketsActivity from the menu on click, starting it through the menu activity, which
 * stays on the back stack.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class OpenTicketsListener implements View.OnClickListener {
    final MenuActivity activity;

    OpenTicketsListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ListTicketsActivity.class);
        activity.startActivity(intent);
    }
}

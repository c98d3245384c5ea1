/*
 * Starts a mail composer from the menu screen by passing an ACTION_SENDTO intent to the menu
 * activity it was built with.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EmailClickListener implements View.OnClickListener {
    final MenuActivity activity;

    EmailClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // opens a mail composer addressed to the service's contact address
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@service.example"));
        activity.startActivity(intent);
    }
}

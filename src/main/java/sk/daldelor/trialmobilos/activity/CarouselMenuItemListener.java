/*
 * When the menu item is clicked, a LosLauncher starts for LosCarouselActivity using the activity's
 * itUrl, itPrice and itTicketImage. These fields are read at click time, not when the listener is
 * built.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.view.MenuItem;

import sk.daldelor.trialmobilos.helper.LosLauncher;

final class CarouselMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final LosCarouselActivity activity;
    final Context context;

    CarouselMenuItemListener(LosCarouselActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        new LosLauncher(context,
            activity.itUrl,
            activity.itPrice,
            activity.itTicketImage,
            LosCarouselActivity.class).launch();
        // Returning false leaves the click unconsumed, so normal menu handling continues.
        return false;
    }
	
}

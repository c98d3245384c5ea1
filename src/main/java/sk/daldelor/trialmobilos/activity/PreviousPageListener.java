/*
 * Moves the main pager one page back on click; ViewPager clamps a target below 0 to the first
 * page.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class PreviousPageListener implements View.OnClickListener {
    final MainActivity activity;

    PreviousPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() - 1);
    }
}

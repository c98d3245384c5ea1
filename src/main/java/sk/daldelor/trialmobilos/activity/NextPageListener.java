/*
 * Moves the main pager one page forward on click; ViewPager clamps a target past the last page to
 * the last one.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class NextPageListener implements View.OnClickListener {
    final MainActivity activity;

    NextPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
    }
}

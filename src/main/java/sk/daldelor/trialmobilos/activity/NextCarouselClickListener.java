/*
 * Click listener that moves the activity's ViewPager one page forward. On the last page, ViewPager
 * clamps the index, so nothing changes.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class NextCarouselClickListener implements View.OnClickListener {

    final LosCarouselActivity activity;

    NextCarouselClickListener(LosCarouselActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
	
}

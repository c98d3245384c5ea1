/*
 * Click listener that moves the activity's ViewPager back one page. On the first page the
 * requested index is -1, which ViewPager clamps to 0.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

final class PreviousCarouselClickListener implements View.OnClickListener {

    final LosCarouselActivity activity;

    PreviousCarouselClickListener(LosCarouselActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
	
}

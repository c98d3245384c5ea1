/*
 * Keeps the main activity's left and right arrows in step with the pager. The right arrow is
 * hidden on the last page (count - 1) and the left arrow on page 0, and each is shown again on any
 * other page.
 */
package sk.daldelor.trialmobilos.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    CarouselPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    // hides the navigation arrows on the first and last page
    @Override
    public final void onPageSelected(int position) {
        // With a single page, position 0 is both first and last, so both arrows end up hidden.
        // Visibility is only set when it differs from the wanted state.
        if (position == activity.pagerAdapter.count - 1) {
            if (activity.arrowRight.getVisibility() == View.VISIBLE) {
                activity.arrowRight.setVisibility(View.INVISIBLE);
            }
        } else if (activity.arrowRight.getVisibility() == View.INVISIBLE) {
            activity.arrowRight.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            if (activity.arrowLeft.getVisibility() == View.VISIBLE) {
                activity.arrowLeft.setVisibility(View.INVISIBLE);
            }
        } else if (activity.arrowLeft.getVisibility() == View.INVISIBLE) {
            activity.arrowLeft.setVisibility(View.VISIBLE);
        }
    }
}

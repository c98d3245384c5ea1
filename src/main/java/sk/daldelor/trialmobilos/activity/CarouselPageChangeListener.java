package sk.daldelor.trialmobilos.activity;

import android.support.v4.view.cq;
import android.view.View;

final class CarouselPageChangeListener implements cq {
    final MainActivity activity;

    CarouselPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position, float positionOffset) {
    }

    // hides the navigation arrows on the first and last page
    @Override
    public final void b(int position) {
        // count - 1 is the last page; INVISIBLE rather than GONE keeps the arrow's space so the
        // layout does not shift
        if (position == activity.carouselAdapter.count - 1) {
            if (activity.nextButton.getVisibility() == View.VISIBLE) {
                activity.nextButton.setVisibility(View.INVISIBLE);
            }
        } else if (activity.nextButton.getVisibility() == View.INVISIBLE) {
            activity.nextButton.setVisibility(View.VISIBLE);
        }

        // position 0 hides the previous arrow; with a single page both arrows end up hidden
        if (position == 0) {
            if (activity.previousButton.getVisibility() == View.VISIBLE) {
                activity.previousButton.setVisibility(View.INVISIBLE);
            }
        } else if (activity.previousButton.getVisibility() == View.INVISIBLE) {
            activity.previousButton.setVisibility(View.VISIBLE);
        }
    }
}

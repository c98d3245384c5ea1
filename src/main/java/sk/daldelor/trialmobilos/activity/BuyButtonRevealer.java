/*
 * Reveals the carousel's buy button with a slide-up animation when a delayed task runs, but only
 * if the carousel still shows the page the task was made for.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import sk.daldelor.trialmobilos.R;

final class BuyButtonRevealer implements Runnable {
    final LosCarouselPagerAdapter carousel;
    final int position;

    BuyButtonRevealer(LosCarouselPagerAdapter carousel, int position) {
        this.carousel = carousel;
        this.position = position;
    }

    @Override
    public final void run() {
        // currentPage is static and is read when the task runs, so if the user swiped to another
        // page before then, the button is left as it was.
        if (position == LosCarouselPagerAdapter.currentPage) {
            final Button buyButton = (Button) carousel.rootView.findViewById(R.id.btn_buy_los);
            buyButton.setVisibility(View.VISIBLE);

            Animation anim = AnimationUtils.loadAnimation(carousel.context, R.anim.push_up);
            buyButton.startAnimation(anim);
        }
    }
}

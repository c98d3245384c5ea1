/*
 * Shows a dialog with the user's current credit when the credit info view is tapped.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.UserSession;

final class CreditInfoClickListener implements View.OnClickListener {
    final LosCarouselPagerAdapter carousel;

    CreditInfoClickListener(LosCarouselPagerAdapter carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void onClick(View view) {
        // The title joins the credit string from the session singleton with the euro resource
        // string, so a credit of "5" shows as 5 followed by that suffix; before client data loads,
        // getCredit gives "0".
        new MaterialDialog.Builder(carousel.context)
                .title("Tvoj aktuálny kredit: " + UserSession.getInstance().getCredit()
                        + carousel.context.getResources().getString(R.string.euro))
                .content(carousel.context.getResources().getString(R.string.dialog_content))
                .negativeText("Ok").show();
    }
}

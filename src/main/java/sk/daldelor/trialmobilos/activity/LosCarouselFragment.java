/*
 * Builds one page of the carousel. newInstance stores the page's position, scale, blur flag and
 * ticket data in an argument Bundle. onCreateView reads them back to fill the page layout: the
 * code text, a ticket image loaded with Picasso, and the page's scale and horizontal offset. Pages
 * must be created through newInstance, because onCreateView reads the arguments without a null
 * check.
 */
package sk.daldelor.trialmobilos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.MobilosApplication;
import sk.daldelor.trialmobilos.helper.TypefaceCache;
import sk.daldelor.trialmobilos.layout.CarouselLinearLayout;

public class LosCarouselFragment extends Fragment {

    /**
     * Packs each page's values into a Bundle. The keys must match the reads in onCreateView(),
     * including the spelling "IsBlured".
     */
    public static Fragment newInstance(LosCarouselActivity context, int pos, float scale,
                                       boolean isBlur, int losId, String code, String price, String tImage,
                                       int emissionId) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);
        b.putBoolean("IsBlured", isBlur);
        b.putString("los_code", code);
        b.putInt("los_id", losId);
        b.putString("los_price", price);
        b.putString("ticket_image", tImage);
        b.putInt("emission_id", emissionId);
        // Fragment.instantiate creates the fragment by class name and sets the bundle as its
        // arguments, so the values are kept when the fragment is recreated.
        return Fragment.instantiate(context, LosCarouselFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        // Without a container, no view is inflated and null is returned, which the framework
        // treats as a fragment without UI.
        if (container == null) {
            v = null;
        } else {
            v = inflater.inflate(R.layout.fragment_carousel, container, false);

            LinearLayout l = (LinearLayout) v;
            Bundle data = getArguments();
            String los_code = data.getString("los_code");
            int los_id = data.getInt("los_id");
            String los_price = data.getString("los_price");
            int emission_id = data.getInt("emission_id");
            String ticket_image = data.getString("ticket_image");

            TextView tvCode = (TextView) l.findViewById(R.id.tv_code);
            // Both text views get the same font, loaded through TypefaceCache by its asset file
            // name.
            tvCode.setTypeface(TypefaceCache.getTypeface(getActivity(), "microbrew.otf"));
            tvCode.setText(los_code);

            TextView tvTicketNumber = (TextView) l.findViewById(R.id.tv_ticketnumber);
            tvTicketNumber.setTypeface(TypefaceCache.getTypeface(getActivity(), "microbrew.otf"));
            ImageView img = (ImageView)l.findViewById(R.id.iv_ticket);
            // The image name from the arguments is appended to a fixed base URL. Picasso loads it
            // asynchronously into the image view, with no completion callback.
            Picasso.with(MobilosApplication.getAppContext())
                .load("https://cdn.tickets.example/img/emissions/" + ticket_image).into(img, null);
            CarouselLinearLayout root = (CarouselLinearLayout) l.findViewById(R.id.root);
            float scale = data.getFloat("scale");
            // The page scale from the arguments is handed to the root CarouselLinearLayout.
            root.setScaleBoth(scale);
            boolean isBlured = data.getBoolean("IsBlured");

            // Pages flagged IsBlured are shifted sideways by the adapter's page spacing. The shift
            // goes through the NineOldAndroids ViewHelper, which also covers older Android
            // versions.
            if (isBlured) {
                ViewHelper.setTranslationX(root, LosCarouselPagerAdapter.getPageSpacing());
            }
        }
        return v;
    }
}

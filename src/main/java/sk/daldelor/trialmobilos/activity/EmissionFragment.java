/*
 * Builds one carousel page for an emission. newInstance packs the emission's values into the
 * fragment arguments, and onCreateView reads them back to pick a layout. With an image name it
 * loads that image with Picasso; otherwise it shows the price and maximum win as text. It then
 * applies the page's starting scale and, for side pages, the adapter's offset, and attaches an
 * EmissionClickListener to the skuskabg view.
 */
package sk.daldelor.trialmobilos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.layout.CarouselLinearLayout;

public class EmissionFragment extends Fragment {
    private TextView priceText;
    private TextView maxWinText;

    /**
     * packs one emission into the arguments; every key here must match a key read back in
     * onCreateView
     */
    public static Fragment newInstance(MainActivity activity, int pos, float scale,
        boolean isBlured, String name, int id, String price, int maxwinprice, String imageName, String ticketImage) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putFloat("scale", scale);
        args.putBoolean("IsBlured", isBlured);
        args.putString("image", imageName);
        args.putInt("maxprice", maxwinprice);
        args.putString("price", price);
        args.putInt("id", id);
        args.putString("name", name);
        args.putString("ticket_image", ticketImage);

        // Fragment.instantiate creates the fragment by reflection and attaches args, so the class
        // needs its public no-argument constructor.
        return Fragment.instantiate(activity, EmissionFragment.class.getName(), args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;

        // Without a container, no view is built and no click listener is attached.
        if (container == null) {
            rootView = null;
        } else {
            Bundle bundle = getArguments();
            ImageView skusBg;
            CarouselLinearLayout linearLayout;
            final int id = bundle.getInt("id");
            final String cost = bundle.getString("price");
            int maxPrice = bundle.getInt("maxprice");
            final String imageName = bundle.getString("image");
            final String ticketImage = bundle.getString("ticket_image");

            // The literal text "null" selects the text layout; any other name is treated as an
            // image file.
            if (!imageName.equals("null")) {
                rootView = inflater.inflate(R.layout.fragment_emission, container, false);
                skusBg = (ImageView) rootView.findViewById(R.id.skuskabg);
                Picasso.with(rootView.getContext()).load("https://images.example/img/emissions/" + imageName).into(skusBg, null);
                linearLayout = (CarouselLinearLayout) rootView.findViewById(R.id.carousel_emisie);
            } else {
                rootView = inflater.inflate(R.layout.fragment_emission_2, container, false);
                priceText = (TextView) rootView.findViewById(R.id.frag_price);
                // price_with_euro is formatted with the cost string as its argument.
                priceText.setText(getResources().getString(R.string.price_with_euro, cost));
                maxWinText = (TextView) rootView.findViewById(R.id.frag_max_win);
                // For example, a max price of 1000 shows as "1000 " followed by the euro string.
                maxWinText.setText(Integer.toString(maxPrice) +" "+ getResources().getString(R.string.euro));
                linearLayout = (CarouselLinearLayout) rootView.findViewById(R.id.carousel_emisie);
            }

            // scale is 1.0 for the middle page and 0.8 for the others when the adapter creates
            // the page; scrolling rescales it later
            linearLayout.setScaleBoth(bundle.getFloat("scale"));
            // Side pages, which the adapter marks as blurred, start shifted by the adapter's
            // current offset.
            if (bundle.getBoolean("IsBlured")) {
                ViewHelper.setTranslationX(linearLayout, CarouselPagerAdapter.getOffset());
            }

            // This view is looked up again after the branch, so both layouts must contain a
            // skuskabg view or the next line throws.
            skusBg = (ImageView) rootView.findViewById(R.id.skuskabg);

            skusBg.setOnClickListener(new EmissionClickListener(this, id, cost, ticketImage));
        }

        return rootView;
    }
}

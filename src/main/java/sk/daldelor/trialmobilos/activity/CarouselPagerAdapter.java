/*
 * Supplies a ViewPager with one EmissionFragment per emission in the session's emissions JSON, and
 * animates the pages around the current one while scrolling. loadEmissions must run first: it
 * fills parallel arrays indexed by page position and sets count, middleIndex and the starting
 * lastPosition. instantiateItem and destroyItem keep the live fragments in a SparseArray by
 * position, so getCarouselLayout can reach each page's carousel layout for the scroll animation.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.view.ViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.layout.CarouselLinearLayout;

public final class CarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * static, so these values carry over between pages and adapter instances
     */
    private static boolean blurred;
    private static float scale;
    /**
     * offset starts at 0.0 and is only read in this file, through getOffset and the translations
     * below.
     */
    private static float offset = 0.0F;
    // containers
    private SparseArray<Fragment> fragments = new SparseArray<>();
    // booleans
    private boolean scrollingLeft = false;
    // carousel linear layouts
    private CarouselLinearLayout currentLayout = null;
    /**
     * Together with currentLayout, these cache the layouts of the pages at position, ±1 and ±2.
     * Each is null when that page has no live fragment or view.
     */
    private CarouselLinearLayout nextLayout = null;
    private CarouselLinearLayout previousLayout = null;
    private CarouselLinearLayout previousLayout2 = null;
    private CarouselLinearLayout nextLayout2 = null;
    // views
    private View view;
    // activity page limits - start at zero, end at c - 1
    int count = 0;
    private Context context;
    private FragmentManager fragmentManager;
    private MainActivity activity;
    private int[] ids;
    private String[] costs;
    // max win prices
    private int[] maxWinPrices;
    private String[] images;
    private String[] ticketImages;
    // odtialto sa bude brat nazov
    private String[] names;
    /**
     * The position selected last, which onPageSelected compares against to tell the swipe
     * direction.
     */
    private int lastPosition;

    /**
     * The page that starts unscaled, count / 2: with 5 pages it is 2, and with 4 pages it is also
     * 2.
     */
    private int middleIndex;

    public CarouselPagerAdapter(MainActivity activity, FragmentManager fm, View view) {
        super(fm);
        fragmentManager = fm;
        this.activity = activity;
        this.context = activity;
        this.view = view;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == middleIndex) {
            scale = 1.0F;
            blurred = false;
        } else {
            scale = 0.8F;
            blurred = true;
        }

        // Every array is indexed by i, so i must stay below count; this holds because getCount
        // returns count.
        Fragment emisie = EmissionFragment.newInstance(activity, i, scale, blurred, names[i], ids[i], costs[i], maxWinPrices[i], images[i], ticketImages[i]);

        // getItem runs inside super.instantiateItem before the new fragment is put in the map, so
        // the layout for i itself is null here.
        currentLayout = getCarouselLayout(i);
        nextLayout = getCarouselLayout(i + 1);
        previousLayout = getCarouselLayout(i - 1);
        previousLayout2 = getCarouselLayout(i - 2);
        nextLayout2 = getCarouselLayout(i + 2);

        return emisie;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final void onPageScrolled(int position, float coefficient, int positionOffsetPixels) {
        float newCoefficient;

        // Example: a coefficient of 0.5 squares to 0.25, giving the current page scale 0.95 and
        // the next 0.85. At 1.0 they reach 0.8 and 1.0, swapping roles.
        if (coefficient >= 0.0F && coefficient <= 1.0F) {
            newCoefficient = coefficient * coefficient;
            currentLayout = getCarouselLayout(position);
            nextLayout = getCarouselLayout(position + 1);
            previousLayout = getCarouselLayout(position - 1);
            nextLayout2 = getCarouselLayout(position + 2);
            previousLayout2 = getCarouselLayout(position - 2);
            // toto je kod pre "stacionarnu" emisiu
            if (currentLayout != null) {
                // 0.19999999F keeps 1.0 minus the step at the 0.8 used for side pages.
                currentLayout.setScaleBoth(1.0F - 0.19999999F * newCoefficient);
                ViewHelper.setTranslationX(currentLayout, 0.0F);
            }

            if (nextLayout != null) {
                nextLayout.setScaleBoth(0.8F + 0.19999999F * newCoefficient);
                ViewHelper.setTranslationX(nextLayout, -offset);
            }

            if (previousLayout != null) {
                ViewHelper.setTranslationX(previousLayout, offset);
            }

            if (nextLayout2 != null) {
                ViewHelper.setTranslationX(nextLayout2, -offset);
            }

            if (previousLayout2 != null) {
                ViewHelper.setTranslationX(previousLayout2, offset);
            }

            // As newCoefficient goes from 0 to 1, the next page slides from -offset to 0 and the
            // current one from 0 to offset.
            if (scrollingLeft) {
                if (nextLayout != null) {
                    ViewHelper.setTranslationX(nextLayout, -offset + offset * newCoefficient);
                }
                if (currentLayout != null) {
                    ViewHelper.setTranslationX(currentLayout, offset * newCoefficient);
                }
            } else {
                if (nextLayout != null) {
                    ViewHelper.setTranslationX(nextLayout, -offset + offset * newCoefficient);
                }
                if (currentLayout != null) {
                    ViewHelper.setTranslationX(currentLayout, offset * newCoefficient);
                }
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry first means getCarouselLayout returns null for a destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int currentPosition) {
        // An equal position counts as leftward; lastPosition starts at count - 1 from
        // loadEmissions.
        if (lastPosition <= currentPosition) {
            scrollingLeft = true;
        } else if (lastPosition > currentPosition) {
            scrollingLeft = false;
        }

        lastPosition = currentPosition;
    }

    private CarouselLinearLayout getCarouselLayout(int position) {
        CarouselLinearLayout linearLayout = null;

        try {
            // A missing fragment, or one without a view, throws NullPointerException, which is
            // caught so null is returned.
            linearLayout = (CarouselLinearLayout) fragments.get(position).getView().findViewById(R.id.carousel_emisie);

            if (linearLayout == null) {
                linearLayout = null;
            }
        } catch (NullPointerException e) {
            // no fragment or view at this position yet
        }

        return linearLayout;
    }

    // return c for count
    @Override
    public final int getCount() {
        return this.count;
    }

    public static float getOffset() {
        return offset;
    }

    public final void loadEmissions() {
        try {
            // Expects result.emissions as an array of objects with name, cost, id,
            // max_price.winprice, image and ticket_image.
            JSONArray emissions = UserSession.getInstance(context)
                    .emissionsJson.getJSONObject("result").getJSONArray("emissions");
            // All arrays are sized to count before filling. An exception in the loop is only
            // printed, which leaves count set while later entries keep null or 0.
            count = emissions.length();
            names = new String[count];
            costs = new String[count];
            ids = new int[count];
            maxWinPrices = new int[count];
            images = new String[count];
            ticketImages = new String[count];

            JSONObject out;

            for(int i = 0; i < emissions.length(); i++) {
                out = emissions.getJSONObject(i);
                names[i] = out.getString("name");
                costs[i] = out.getString("cost");
                ids[i] = out.getInt("id");
                maxWinPrices[i] = out.getJSONObject("max_price").getInt("winprice");
                images[i] = out.getString("image");
                ticketImages[i] = out.getString("ticket_image");
            }

            // last position in viewpager is count - 1 because indexing starts at 0
            lastPosition = count - 1;

            middleIndex = count / 2;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

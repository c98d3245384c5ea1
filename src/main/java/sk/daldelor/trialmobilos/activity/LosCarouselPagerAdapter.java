/*
 * Drives a ticket carousel: parseTickets fills the ids, codes, count and start positions from the
 * tickets JSON, and it must run before the pager asks for pages, because getCount and getItem read
 * those values. Each page the pager instantiates is cached by position, and the scroll callback
 * finds the layouts of up to five cached pages around the scrolled position and scales and shifts
 * them. onPageSelected records the scroll direction that onPageScrolled reads, stores the
 * selection in the static currentPage and rebinds the buy button in the activity's root view
 * according to credit and price. Scale, spacing, off-centre flag and currentPage are static, so
 * all adapter instances share them.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nineoldandroids.view.ViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.layout.CarouselLinearLayout;

/**
 * Pager adapter with one fragment per ticket. It scales and shifts the neighbouring pages while
 * the user scrolls, and it keeps the buy button in step with the selected page.
 */
public final class LosCarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Set in parseTickets to ticketCount / 2; getItem builds only this page at full scale.
     */
    int centerPosition;
    /**
     * Starts at the last index (see parseTickets). Because of this, the first selection counts as
     * rightward only if it is the last page.
     */
    int previousPosition;

    /**
     * Kept as text and parsed on every selection; each fragment receives it unchanged.
     */
    String ticketPrice;
    /**
     * Read only by parseTickets, which expects result.tickets to be an array of objects with id
     * and code.
     */
    String ticketsJson;

    /**
     * Parallel arrays indexed by page position and sized to ticketCount; they stay null until
     * parseTickets allocates them.
     */
    String[] ticketCodes;
    int[] ticketIds;

    private LosCarouselActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Maps position to fragment. Entries are added when a page is instantiated and removed when it
     * is destroyed, and findCarouselLayout reads layouts only through this map.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    /**
     * Passed unchanged to every fragment getItem creates.
     */
    private String losTitle;

    /**
     * These fields are static, so every adapter instance shares the scale, spacing and off-centre
     * flag.
     */
    private static float pageScale;
    /**
     * Horizontal shift applied to neighbouring pages; it starts at 0, and every translation in
     * onPageScrolled is a multiple of it.
     */
    private static float pageSpacing = 0f;
    private static boolean isOffCenter = false;

    /**
     * Written by onPageSelected and read by onPageScrolled to pick one of its two translation
     * branches.
     */
    private boolean scrollingRight = false;

    /**
     * Layouts of the pages at the looked-up position and one to either side; each is refreshed on
     * every lookup and is null when that page is not cached.
     */
    private CarouselLinearLayout currentLayout = null;
    private CarouselLinearLayout nextLayout = null;
    private CarouselLinearLayout prevLayout = null;

    /**
     * Pages two away from the position; onPageScrolled only shifts these, it never scales them.
     */
    private CarouselLinearLayout prevPrevLayout = null;
    private CarouselLinearLayout nextNextLayout = null;

    /**
     * Our main constructor.
     */
    public LosCarouselPagerAdapter(LosCarouselActivity activity, FragmentManager fm, String ticketsJson, String ticketPrice, String losTitle, int emdId, View rootView) {
        // No parsing happens here, so getCount stays 0 and getItem cannot index the arrays until
        // parseTickets has run.
        super(fm);
        fragmentManager = fm;
        emissionId = emdId;
        this.activity = activity;
        this.losTitle = losTitle;
        // context is the same object as activity, kept under the Context type.
        this.context = activity;
        this.ticketsJson = ticketsJson;
        this.ticketPrice = ticketPrice;
        this.rootView = rootView;
    }

    /**
     * Reads the ticket ids and codes from the tickets JSON.
     */
    static void parseTickets(LosCarouselPagerAdapter adapter) {
        try {
            // A missing key or wrong type throws JSONException, which is only printed. With a
            // fresh adapter, a failure before the count is set leaves the count at 0, so no pages
            // are shown.
            JSONArray tickets = new JSONObject(adapter.ticketsJson).getJSONObject("result").getJSONArray("tickets");
            adapter.ticketCount = tickets.length();
            adapter.ticketIds = new int[adapter.ticketCount];
            adapter.ticketCodes = new String[adapter.ticketCount];
            adapter.previousPosition = adapter.ticketCount - 1;
            // Integer division: 5 tickets give 2, 4 tickets give 2, 1 ticket gives 0.
            adapter.centerPosition = adapter.ticketCount / 2;
            for (int i = 0; i < adapter.ticketCount; i++) {
                JSONObject ticket = tickets.getJSONObject(i);
                // If a getInt or getString call throws inside the loop, the count and arrays are
                // already set, and the remaining ids stay 0 and the codes null.
                adapter.ticketIds[i] = ticket.getInt("id");
                adapter.ticketCodes[i] = ticket.getString("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no fragment is cached at the position, including out-of-range positions
     * such as -1 or count + 1, or when any step of the lookup hits null.
     */
    private CarouselLinearLayout findCarouselLayout(int position) {
        try {
            CarouselLinearLayout loader = (CarouselLinearLayout) fragmentCache.get(position).getView().findViewById(R.id.root);
            return loader;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Static accessor, so callers need no adapter instance to read the shared spacing.
     */
    public static float getPageSpacing() {
        return pageSpacing;
    }

    /**
     * Retrieve the current Fragment for the position passed.
     */
    @Override
    public final Fragment getItem(int position) {

        // pageScale and isOffCenter are static and overwritten on each call, so only the fragment
        // built in this call depends on their values. The 0.75 starting scale equals the size
        // onPageScrolled gives a neighbour at offset 0.
        if (position == centerPosition) {
            pageScale = 1.0F;
            isOffCenter = false;
        } else {
            pageScale = 0.75F;
            isOffCenter = true;
        }

        // Create a new Fragment to be displayed by the ViewPager
        Fragment fragment = LosCarouselFragment.newInstance(activity, position, pageScale, isOffCenter,
                ticketIds[position], ticketCodes[position], ticketPrice, losTitle, emissionId);

        // The new fragment is not cached until instantiateItem returns. These lookups therefore
        // see only fragments that were cached earlier.
        currentLayout = findCarouselLayout(position);
        nextLayout = findCarouselLayout(position + 1);
        prevLayout = findCarouselLayout(position - 1);

        prevPrevLayout = findCarouselLayout(position - 2);
        nextNextLayout = findCarouselLayout(position + 2);

        return fragment;
    }

    /**
     * Obtain the Fragment for a position
     */
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {

        // Caches the fragment so that scroll handling can reach its layout.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        // put replaces any earlier entry at that index, so the cache holds at most one fragment
        // per position.
        fragmentCache.put(i, fragment);
        return fragment;
    }

    /**
     * Scales and shifts the neighbouring pages while scrolling.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The pager reports the fraction of the way toward the page at position + 1; anything
        // outside [0, 1] is ignored.
        if (positionOffset >= 0f && positionOffset <= 1f) {
            // Squaring eases the change so that it starts slowly; at offset 0.5 the factor is
            // 0.25.
            float positionOffsetSquared = positionOffset * positionOffset;

            currentLayout = findCarouselLayout(position);
            nextLayout = findCarouselLayout(position + 1);
            prevLayout = findCarouselLayout(position - 1);

            nextNextLayout = findCarouselLayout(position + 2);
            prevPrevLayout = findCarouselLayout(position - 2);

            if (currentLayout != null) {
                // Scale 1.0 at offset 0 and 0.75 at offset 1; at offset 0.5 it is 1 - 0.25 * 0.25
                // = 0.9375.
                currentLayout.setScaleBoth(1 - 0.25f * positionOffsetSquared);
                ViewHelper.setTranslationX(currentLayout, 0);
            }
            if (nextLayout != null) {
                // The mirror of the current page: 0.75 at offset 0, 0.8125 at 0.5 and 1.0 at 1, so
                // the two scales always add up to 1.75.
                nextLayout.setScaleBoth(0.75f + 0.25f * positionOffsetSquared);
                ViewHelper.setTranslationX(nextLayout, -pageSpacing);
            }
            if (prevLayout != null) {
                // The pages not being resized keep a fixed shift toward the centre: +pageSpacing
                // on the left side and -pageSpacing on the right.
                ViewHelper.setTranslationX(prevLayout, pageSpacing);
            }
            if (nextNextLayout != null) {
                ViewHelper.setTranslationX(nextNextLayout, -pageSpacing);
            }
            if (prevPrevLayout != null) {
                ViewHelper.setTranslationX(prevPrevLayout, pageSpacing);
            }
            // Replaces the shifts set above for the current and next pages. At offset 1 the next
            // page reaches 0 and the current page reaches pageSpacing.
            if (scrollingRight) {
                if (nextLayout != null) {
                    ViewHelper.setTranslationX(nextLayout, -pageSpacing + (pageSpacing * positionOffsetSquared));
                }
                if (currentLayout != null) {
                    ViewHelper.setTranslationX(currentLayout, positionOffsetSquared * pageSpacing);
                }
            } else {
                if (nextLayout != null) {
                    ViewHelper.setTranslationX(nextLayout, -pageSpacing + (pageSpacing * positionOffsetSquared));
                }
                if (currentLayout != null) {
                    ViewHelper.setTranslationX(currentLayout, positionOffsetSquared * pageSpacing);
                }
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        // Removed before the superclass destroys the page, so that a torn-down page's layout is
        // not looked up.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Scroll state changes are ignored; all the work happens in onPageScrolled and onPageSelected.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Static, and compared by BuyButtonRevealer. The button is hidden now and shown after 1100
        // ms only if this page is still selected.
        currentPage = position;
        // The no-argument Handler uses the looper of the calling thread. Each selection posts a
        // new revealer and never cancels earlier ones.
        Handler handler = new Handler();
        handler.postDelayed(new BuyButtonRevealer(this, position), 1100);

        // The button sits in the root view passed to the constructor, not in a page, and it is
        // hidden before the credit check so it stays gone during the delay.
        final Button buyButton = (Button) rootView.findViewById(R.id.btn_buy_los);
        buyButton.setVisibility(View.GONE);

        // Both strings go through Double.parseDouble, so a non-numeric credit or price throws
        // NumberFormatException. Unloaded credit reads as "0".
        double userCredit = Double.parseDouble(UserSession.getInstance().getCredit());
        double ticketPrice = Double.parseDouble(this.ticketPrice);

        String uc = Double.toString(userCredit);
        String tp = Double.toString(ticketPrice);

        // Credit equal to the price counts as enough. In the insufficient branch the button text
        // is left as it was.
        if (userCredit < ticketPrice) {
            buyButton.setOnClickListener(new CreditInfoClickListener(this));
        } else {
            buyButton.setText("Kúpiť žreb");
            // The listener receives the selected position, so the purchase refers to the page now
            // on screen.
            buyButton.setOnClickListener(new BuyTicketClickListener(this, position));
        }

        // Reselecting the same position counts as rightward.
        if (previousPosition <= position) {
            scrollingRight = true;
        } else if (previousPosition > position) {
            scrollingRight = false;
        }

        // Stored after the direction is decided, so the next selection compares against it.
        // Example with 5 tickets: the start value is 4, so selecting 3 sets scrollingRight to
        // false, and selecting 4 afterwards sets it to true.
        previousPosition = position;

    }

    /**
     * Shared by all instances; it stays 0 until some page is selected.
     */
    static int currentPage;

    /**
     * Set only by parseTickets; while it is 0 the pager shows no pages.
     */
    int ticketCount = 0;

    /**
     * Get the current size of the adapter.
     */
    @Override
    public final int getCount() {
        return ticketCount;
    }

    Context context;
    /**
     * The hosting screen's root view, searched for the buy button on every selection.
     */
    View rootView;
    int emissionId;

}

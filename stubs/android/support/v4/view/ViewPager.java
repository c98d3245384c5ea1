/* Stand-in for the support library's ViewPager: shows the current page of its adapter and keeps the
   neighbours within the offscreen limit instantiated. */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages have no touch swiping here and change only through setCurrentItem, unlike the support
 * library's pager, which also moves by drag.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private FragmentPagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;

    /** Told while a page moves (position, fraction of a page, pixels) and when a new page is selected. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null) return;
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == current) return;
        current = target;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            // Each listener gets one scrolled call at offset 0 and then selected, and never
            // onPageScrollStateChanged, whereas the support library reports each frame of the
            // animated scroll and the state changes.
            listener.onPageScrolled(target, 0f, 0);
            listener.onPageSelected(target);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    /** Pages show one at a time here, so there is no gap between them to set. */
    public void setPageMargin(int margin) {
    }

    private void populate() {
        if (adapter == null) return;
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (Math.abs(position - current) > offscreenLimit || position >= adapter.getCount()) {
                adapter.destroyItem(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int position = Math.max(0, current - offscreenLimit);
                position <= Math.min(adapter.getCount() - 1, current + offscreenLimit); position++) {
            if (pages.get(position) == null) pages.put(position, adapter.instantiateItem(this, position));
        }
        // Only the current page shows; its neighbours wait, built, beside it.
        for (int i = 0; i < pages.size(); i++) {
            View view = ((android.support.v4.app.Fragment) pages.valueAt(i)).getView();
            if (view != null) view.setVisibility(pages.keyAt(i) == current ? VISIBLE : INVISIBLE);
        }
    }
}

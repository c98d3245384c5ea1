/* Stand-in for the support library's FragmentPagerAdapter: pages are fragments whose views go into the pager. */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    public FragmentPagerAdapter(FragmentManager fragmentManager) {
    }

    /** The fragment of that page. */
    public abstract Fragment getItem(int position);

    /** The number of pages. */
    public abstract int getCount();

    /** Builds the page's fragment view and adds it to the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every call here, whereas the support library first reuses the fragment
        // it already holds for that position.
        Fragment fragment = getItem(position);
        fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        if (fragment.view != null) container.addView(fragment.view);
        return fragment;
    }

    /** Removes the page's fragment view. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).getView());
    }
}

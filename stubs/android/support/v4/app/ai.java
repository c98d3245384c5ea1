/* Stand-in for the support library's fragment pager adapter (shortened name): pages are fragments whose views go into the pager. */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ai {
    public ai(y fragmentManager) {
    }

    /** The fragment of that page. */
    public abstract Fragment a(int position);

    /** The number of pages. */
    public abstract int c();

    /** Instantiates a page: builds its fragment's view and adds it to the container. */
    public Object a(ViewGroup container, int position) {
        Fragment fragment = a(position);
        View view = fragment.a(LayoutInflater.from(container.getContext()), container);
        fragment.J = view;
        if (view != null) container.addView(view);
        return fragment;
    }

    /** Destroys a page: removes its fragment's view. */
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).J);
    }
}

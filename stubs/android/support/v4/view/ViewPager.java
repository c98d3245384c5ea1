/* Stand-in for the support library's ViewPager: shows the current page of its adapter and keeps the
   neighbours within the offscreen limit instantiated. */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.ai;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<cq> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private ai adapter;
    private int current;
    private int offscreenLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ai adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
    }

    /** Adds a page listener. */
    public void a(cq listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null) return;
        int target = Math.max(0, Math.min(item, adapter.c() - 1));
        if (target == current) return;
        current = target;
        populate();
        for (cq listener : new ArrayList<>(listeners)) {
            listener.a(target, 0f);
            listener.b(target);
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
            if (Math.abs(position - current) > offscreenLimit || position >= adapter.c()) {
                adapter.a(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int position = Math.max(0, current - offscreenLimit);
                position <= Math.min(adapter.c() - 1, current + offscreenLimit); position++) {
            if (pages.get(position) == null) pages.put(position, adapter.a(this, position));
        }
        // Only the current page shows; its neighbours wait, built, beside it.
        for (int i = 0; i < pages.size(); i++) {
            View view = ((android.support.v4.app.Fragment) pages.valueAt(i)).J;
            if (view != null) view.setVisibility(pages.keyAt(i) == current ? VISIBLE : INVISIBLE);
        }
    }
}

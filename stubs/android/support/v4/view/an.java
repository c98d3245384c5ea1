/* Stand-in for the support library's menu item helper (shortened name): hands on to MenuItem. */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class an {
    public static MenuItem a(MenuItem item, View view) {
        return item.setActionView(view);
    }

    public static void a(MenuItem item, int showAsAction) {
        item.setShowAsAction(showAsAction);
    }
}

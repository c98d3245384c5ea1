/* Stand-in for the support library's MenuItemCompat: hands on to MenuItem. */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemCompat {
    public static MenuItem setActionView(MenuItem item, View view) {
        return item.setActionView(view);
    }

    public static void setShowAsAction(MenuItem item, int showAsAction) {
        item.setShowAsAction(showAsAction);
    }
}

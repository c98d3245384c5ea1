/* Stand-in for the support library's ActivityCompat: hands on to Activity. */
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return a_2.a(activity, permission);
    }
}

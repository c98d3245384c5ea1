/* Stand-in for the support library's ActivityCompat: hands on to Activity. */
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // This calls the Activity method with no version check, whereas the support library
        // returns false below API 23.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** The code comes back in onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

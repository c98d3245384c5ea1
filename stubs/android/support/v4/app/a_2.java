/* Stand-in for the support library's activity helper (shortened name): hands on to Activity. */
package android.support.v4.app;

import android.app.Activity;

public final class a_2 {
    /** Whether to show a rationale before asking for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Requests the permissions; the code comes back in onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

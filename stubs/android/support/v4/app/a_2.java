/* Stand-in for the support library's activity helper (shortened name): hands on to Activity. */
package android.support.v4.app;

import android.app.Activity;

public final class a_2 {
    /** Whether to show a rationale before asking for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Requests the permissions with code 123, the one the callers handle. */
    public static void a(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 123);
    }
}

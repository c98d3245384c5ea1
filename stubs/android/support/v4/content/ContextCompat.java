/* Stand-in for the support library's ContextCompat: hands on to Context. */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        // This needs API 23, whereas the support library falls back to the resources' getColor
        // below it.
        return context.getColor(id);
    }

    /** PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

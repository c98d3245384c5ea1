/* Stand-in for the support library's context helper (shortened name): hands on to Context. */
package android.support.v4.b;

import android.content.Context;

public final class a_2 {
    /** A colour. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    /** A permission check: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

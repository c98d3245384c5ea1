/* Stand-in for the analytics service's entry point (shortened name); nothing is sent anywhere. */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class k {
    private static k instance;
    /** The auto activity trackers in use. */
    public final Set<Object> c = new HashSet<>();
    /** Whether the activity lifecycle callbacks are registered. */
    public boolean d;
    /** Holds its context. */
    public final n g;

    private k(Context context) {
        g = new n(context.getApplicationContext(), this);
    }

    public static synchronized k a(Context context) {
        if (instance == null) instance = new k(context);
        return instance;
    }

    /** A tracker for that tracking id. */
    public s a(String trackingId) {
        return new s(g);
    }
}

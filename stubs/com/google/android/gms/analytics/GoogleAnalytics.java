/* Stand-in for the analytics service's GoogleAnalytics, the entry point; nothing is sent anywhere. */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    /** The auto activity trackers in use. */
    public final Set<Object> c = new HashSet<>();
    /** Whether the activity lifecycle callbacks are registered. */
    public boolean d;
    /** Holds its context. */
    public final n g;

    private GoogleAnalytics(Context context) {
        g = new n(context.getApplicationContext(), this);
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context);
        return instance;
    }

    /** A tracker for that tracking id. */
    public Tracker newTracker(String trackingId) {
        // The tracking id is ignored, and no tracker here sends anything.
        return new Tracker(g);
    }
}

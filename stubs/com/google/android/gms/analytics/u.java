/* Stand-in for the analytics service's auto activity tracker (shortened name); nothing is sent anywhere. */
package com.google.android.gms.analytics;

public final class u {
    /** Whether activities are tracked. */
    public boolean a;
    /** The session timeout; negative when unset. */
    public long b = -1;
    /** Its tracker. */
    public final Tracker c;
    /** Holds the entry point. */
    public final n i;

    u(Tracker tracker, n holder) {
        c = tracker;
        i = holder;
    }
}

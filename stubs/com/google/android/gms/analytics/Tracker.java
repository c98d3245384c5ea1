/* Stand-in for the analytics service's Tracker; nothing is sent anywhere. */
package com.google.android.gms.analytics;

public final class Tracker {
    /** Its uncaught exception reporter, once installed. */
    public ExceptionReporter d;
    /** Holds its context. */
    public final n i;
    /** Its auto activity tracker. */
    public final u c;

    Tracker(n holder) {
        i = holder;
        c = new u(this, holder);
    }

    /** Logs a message. */
    public void b(String message) {
    }
}

/* Stand-in for the analytics service's tracker (shortened name); nothing is sent anywhere. */
package com.google.android.gms.analytics;

public final class s {
    /** Its uncaught exception reporter, once installed. */
    public j d;
    /** Holds its context. */
    public final n i;
    /** Its auto activity tracker. */
    public final u c;

    s(n holder) {
        i = holder;
        c = new u(this, holder);
    }

    /** Logs a message. */
    public void b(String message) {
    }
}

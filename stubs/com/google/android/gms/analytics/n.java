/* Stand-in for the analytics service's holder of the context and the entry point. */
package com.google.android.gms.analytics;

import android.content.Context;

public final class n {
    public final Context a;
    private final GoogleAnalytics owner;

    n(Context context, GoogleAnalytics owner) {
        this.a = context;
        this.owner = owner;
    }

    /** The entry point. */
    public GoogleAnalytics d() {
        return owner;
    }
}

/* Stand-in for the analytics service's activity lifecycle callbacks (shortened name); nothing is sent anywhere. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class m implements Application.ActivityLifecycleCallbacks {
    public m(GoogleAnalytics owner) {
    }

    /**
     * All seven callbacks have empty bodies, so no activity lifecycle event is counted or
     * reported.
     */
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}

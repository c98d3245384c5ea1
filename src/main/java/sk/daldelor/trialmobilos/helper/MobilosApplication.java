package sk.daldelor.trialmobilos.helper;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Sets up analytics and exposes the application context statically. getAppContext returns null
 * until onCreate has finished.
 */
public class MobilosApplication extends Application {
    private static MobilosApplication instance;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Obtain the shared Tracker instance.
        analytics = com.google.android.gms.analytics.k.a(this);
        com.google.android.gms.analytics.s defaultTracker = analytics.a("UA-00000000-0");
        tracker = defaultTracker;

        // Report uncaught exceptions, installing the handler only once
        synchronized (defaultTracker) {
            if (defaultTracker.d == null) {
                Context trackerContext = defaultTracker.i.a;
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                defaultTracker.d = new com.google.android.gms.analytics.j(defaultTracker, previousHandler, trackerContext);
                Thread.setDefaultUncaughtExceptionHandler(defaultTracker.d);
                defaultTracker.b("Uncaught exceptions will be reported to Google Analytics");
            }
        }

        com.google.android.gms.analytics.u autoTracking = tracker.c;
        autoTracking.a = true;
        if (autoTracking.b >= 0 || autoTracking.a)
        {
            com.google.android.gms.analytics.k owner = autoTracking.i.d();
            owner.c.add(autoTracking.c.c);
            // Register the activity lifecycle callbacks once
            Context ownerContext = owner.g.a;
            // Lifecycle callbacks are registered only when the owner's context is the Application
            // and only on API 14 or later. The owner flag set right after registering prevents a
            // second registration.
            if (ownerContext instanceof Application) {
                Application application = (Application) ownerContext;
                if (Build.VERSION.SDK_INT >= 14 && !owner.d) {
                    application.registerActivityLifecycleCallbacks(new com.google.android.gms.analytics.m(owner));
                    owner.d = true;
                }
            }
        }
        else
        {
            com.google.android.gms.analytics.k owner = autoTracking.i.d();
            owner.c.remove(autoTracking.c.c);
        }

        // Set last. The no-argument UserSession constructor reads getAppContext, so a session
        // created before this point holds a null context.
        instance = this;
        appContext = getApplicationContext();
    }

    private static com.google.android.gms.analytics.k analytics;
    private static com.google.android.gms.analytics.s tracker;
}

/*
 * Application class that sets up Google Analytics tracking when the process starts and publishes
 * the application context through a static getter. onCreate creates the tracker, installs an
 * ExceptionReporter that wraps the previous default uncaught exception handler, and turns on
 * activity tracking by registering lifecycle callbacks.
 */
package sk.daldelor.trialmobilos.helper;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MobilosApplication extends Application {
    private static MobilosApplication instance;
    private static Context appContext;

    /**
     * Returns null until onCreate has run; UserSession's no-argument constructor reads it, so a
     * session created earlier would hold no context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Obtain the shared Tracker instance.
        analytics = GoogleAnalytics.getInstance(this);
        Tracker defaultTracker = analytics.newTracker("UA-00000000-0");
        tracker = defaultTracker;

        // Report uncaught exceptions, installing the handler only once
        synchronized (defaultTracker) {
            if (defaultTracker.d == null) {
                Context trackerContext = defaultTracker.i.a;
                // The reporter is given the handler that was already in place, so that handler
                // stays in the chain, and the reporter then becomes the default for all threads.
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                defaultTracker.d = new ExceptionReporter(defaultTracker, previousHandler, trackerContext);
                Thread.setDefaultUncaughtExceptionHandler(defaultTracker.d);
                defaultTracker.b("Uncaught exceptions will be reported to Google Analytics");
            }
        }

        com.google.android.gms.analytics.u autoTracking = tracker.c;
        autoTracking.a = true;
        if (autoTracking.b >= 0 || autoTracking.a)
        {
            GoogleAnalytics owner = autoTracking.i.d();
            owner.c.add(autoTracking.c.c);
            // Register the activity lifecycle callbacks once
            Context ownerContext = owner.g.a;
            if (ownerContext instanceof Application) {
                Application application = (Application) ownerContext;
                // Registering lifecycle callbacks needs API level 14, and the flag set afterwards
                // keeps a second pass from registering again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !owner.d) {
                    application.registerActivityLifecycleCallbacks(new com.google.android.gms.analytics.m(owner));
                    owner.d = true;
                }
            }
        }
        else
        {
            GoogleAnalytics owner = autoTracking.i.d();
            owner.c.remove(autoTracking.c.c);
        }

        // Assigned last, so getAppContext is only usable once the analytics setup above has
        // finished.
        instance = this;
        appContext = getApplicationContext();
    }

    private static GoogleAnalytics analytics;
    private static Tracker tracker;
}

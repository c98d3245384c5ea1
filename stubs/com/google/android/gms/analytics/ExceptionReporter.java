/* Stand-in for the analytics service's ExceptionReporter: passes the exception on. */
package com.google.android.gms.analytics;

import android.content.Context;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // This only forwards the error, whereas the analytics library first reports the exception
        // through its tracker.
        if (previous != null) previous.uncaughtException(thread, error);
    }
}

/* Stand-in for the network library's request (shortened name): a Volley Request. */
package com.a.a;

import com.android.volley.Request;

public abstract class r<T> extends Request<T> {
    /** The retry policy, applied when the request is queued. */
    public f k;
    /** Cancelled: once set, nothing is delivered. */
    public boolean i;

    protected r(int method, String url, y errorListener) {
        super(method, url, error -> errorListener.a(new ae(error)));
    }

    @Override
    public boolean isCanceled() {
        return i || super.isCanceled();
    }
}

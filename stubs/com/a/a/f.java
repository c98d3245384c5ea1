/* Stand-in for the network library's retry policy (shortened name): Volley's policy with the given timeout. */
package com.a.a;

import com.android.volley.DefaultRetryPolicy;

public class f extends DefaultRetryPolicy {
    public f(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}

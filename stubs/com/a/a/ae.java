/* Stand-in for the network library's error (shortened name): wraps Volley's VolleyError. */
package com.a.a;

import com.android.volley.VolleyError;

public class ae extends Exception {
    public ae(VolleyError cause) {
        super(cause);
    }
}

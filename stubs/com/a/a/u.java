/* Stand-in for the network library's request queue (shortened name): a started Volley RequestQueue. */
package com.a.a;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class u extends RequestQueue {
    /** The requests in flight; finished ones leave it. */
    public final Set<r> b = new HashSet<>();

    public u(File cacheDir, Network network) {
        super(new DiskBasedCache(cacheDir), network);
        addRequestFinishedListener(request -> {
            synchronized (b) {
                b.remove(request);
            }
        });
    }

    public void a(r request) {
        if (request.k != null) request.setRetryPolicy(request.k);
        synchronized (b) {
            b.add(request);
        }
        add(request);
    }
}

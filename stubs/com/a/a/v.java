/* Stand-in for the network library's filter by HTTP method (shortened name): matches the queue's requests of that method. */
package com.a.a;

import java.util.Arrays;

public class v implements w {
    private final u queue;
    private final int method;

    public v(u queue, String method) {
        this.queue = queue;
        // Volley numbers its methods in this order, from GET = 0.
        this.method = Arrays.asList("GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH").indexOf(method);
    }

    @Override
    public boolean a(r request) {
        return request.getMethod() == method && queue.b.contains(request);
    }
}

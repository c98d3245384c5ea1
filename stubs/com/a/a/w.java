/* Stand-in for the network library's request filter (shortened name). */
package com.a.a;

public interface w {
    boolean a(r request);
}

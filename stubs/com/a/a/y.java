/* Stand-in for the network library's error listener (shortened name); hands on to Volley. */
package com.a.a;

public interface y {
    void a(ae error);
}

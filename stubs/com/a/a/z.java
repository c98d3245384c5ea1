/* Stand-in for the network library's success listener (shortened name); hands on to Volley. */
package com.a.a;

public interface z<T> {
    void a(T response);
}

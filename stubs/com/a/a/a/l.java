/* Stand-in for the network library's image cache type (shortened name): a key-value cache of bitmaps. */
package com.a.a.a;

public interface l {
    Object get(Object key);

    Object put(Object key, Object value);
}

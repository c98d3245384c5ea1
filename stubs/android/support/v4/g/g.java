/* Stand-in for the support library's LRU cache (shortened name): the framework LruCache, sized by b(value). */
package android.support.v4.g;

import android.util.LruCache;

public class g<K, V> extends LruCache<K, V> {
    public g(int maxSize) {
        super(maxSize);
    }

    /** The size of one entry. */
    protected int b(Object value) {
        return 1;
    }

    @Override
    protected final int sizeOf(K key, V value) {
        return b(value);
    }
}

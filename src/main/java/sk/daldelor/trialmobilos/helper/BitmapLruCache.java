/*
 * Keeps decoded bitmaps in memory for Volley's ImageLoader, keyed by URL, evicting the least
 * recently used entries once their total size passes a fixed budget.
 */
package sk.daldelor.trialmobilos.helper;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache() {
        this(getDefaultLruCacheSize());
    }

    private BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    private static int getDefaultLruCacheSize() {
        // The budget is one eighth of the VM heap limit in kilobytes; a 256 MB limit gives 262144
        // / 8 = 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }

    // Entry size in kilobytes
    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        // Must use kilobytes, the same unit as the budget; integer division counts a bitmap under
        // 1 KB as 0.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}

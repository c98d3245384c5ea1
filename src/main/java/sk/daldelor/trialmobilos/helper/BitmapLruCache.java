package sk.daldelor.trialmobilos.helper;

import android.graphics.Bitmap;

public final class BitmapLruCache extends android.support.v4.g.g implements com.a.a.a.l {

    public BitmapLruCache() {
        this(getDefaultLruCacheSize());
    }

    private BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    private static int getDefaultLruCacheSize() {
        // One eighth of the maximum heap, in kilobytes, e.g. a 256 MB heap gives 262144 / 8 =
        // 32768.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }

    // Entry size in kilobytes
    @Override
    protected final int b(Object value) {
        Bitmap bitmap = (Bitmap) value;
        // Integer division truncates: 4000 row bytes × 300 rows gives 1171, and a bitmap under 1
        // KB counts as 0.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}

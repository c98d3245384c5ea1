package sk.daldelor.trialmobilos.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import java.util.Hashtable;

/**
 * Caches Typeface objects by their file names so that
 * the same files are not repeatedly loaded into memory.
 */
public final class TypefaceCache {

    private static TypefaceCache instance = new TypefaceCache();

    private static final Hashtable<String, Typeface> typefaces = new Hashtable<>();
    private static LruCache<String, Typeface> lruCache = new LruCache<>(12);

    private TypefaceCache() {
    }

    /**
     * Gets typeface.
     *
     * @param context      the context
     * @param relativePath the relative path
     * @return the typeface
     */
    public static Typeface getTypeface(final Context context, final String relativePath) {
        // Locking the shared table makes the check and the load one step, so concurrent callers
        // keep a single Typeface per path.
        synchronized (typefaces) {
            // Hashtable rejects null keys, so a null path throws here; stored entries are never
            // removed.
            if (!typefaces.containsKey(relativePath)) {
                Typeface t;
                try {
                    t = Typeface.createFromAsset(context.getAssets(), relativePath);
                    typefaces.put(relativePath, t);
                } catch (Exception e) {
                    // Failures are not stored, so each later call retries the asset and returns
                    // null again if it still fails.
                    return null;
                }
            }
            return typefaces.get(relativePath);
        }
    }
}

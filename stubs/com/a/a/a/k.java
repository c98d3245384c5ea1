/* Stand-in for the network library's image loader (shortened name): Volley's ImageLoader over the queue and cache. */
package com.a.a.a;

import android.graphics.Bitmap;

import com.a.a.u;
import com.android.volley.toolbox.ImageLoader;

public class k extends ImageLoader {
    public k(u queue, l cache) {
        super(queue, new ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return (Bitmap) cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }
}

/*
 * Holds one process-wide Volley request queue, using OkHttpStack for transport, and an ImageLoader
 * backed by BitmapLruCache. getInstance creates the single instance lazily, and its field
 * initializers build the queue before the loader that needs it.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The type Volley singleton.
 */
public final class VolleySingleton {
    private static VolleySingleton instance;
    /**
     * Field initializers run in order, so requestQueue is still null here and getRequestQueue
     * creates it; placing this below imageLoader would hand the loader a null queue.
     */
    private RequestQueue requestQueue = getRequestQueue();
    private ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());

    private VolleySingleton() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static synchronized VolleySingleton getInstance() {
        // The class lock stops two threads from both seeing null and building separate queues.
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    /**
     * Gets request queue.
     *
     * @return the request queue
     */
    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MobilosApplication.getAppContext(), new OkHttpStack());
        }
        return requestQueue;
    }

}

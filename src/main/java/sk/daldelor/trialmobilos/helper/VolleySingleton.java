package sk.daldelor.trialmobilos.helper;

/**
 * The type Volley singleton.
 */
public final class VolleySingleton {
    private static VolleySingleton instance;
    /**
     * Field initializers run in declaration order, so this must stay above imageLoader, which
     * reads requestQueue.
     */
    private com.a.a.u requestQueue = getRequestQueue();
    private com.a.a.a.k imageLoader = new com.a.a.a.k(requestQueue, new BitmapLruCache());

    private VolleySingleton() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static synchronized VolleySingleton getInstance() {
        // Synchronized so concurrent first calls create only one instance.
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
    public final com.a.a.u getRequestQueue() {
        // Built once per instance; the initializer above triggers it while the field is still
        // null.
        if (requestQueue == null) {
            requestQueue = com.a.a.a.p.a(MobilosApplication.getAppContext(), new OkHttpStack());
        }
        return requestQueue;
    }

}

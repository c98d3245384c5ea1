/*
 * Makes Volley's HurlStack open its connections through an OkHttp client, so every request sent
 * through one stack instance shares that instance's client.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;

public final class OkHttpStack extends HurlStack {
    private final OkUrlFactory okUrlFactory;

    /**
     * Instantiates a new Ok http stack.
     */
    public OkHttpStack() {
        this(new OkHttpClient());
    }

    private OkHttpStack(final OkHttpClient client) {
        this.okUrlFactory = new OkUrlFactory(client);
    }

    @Override
    protected final HttpURLConnection createConnection(final URL url) {
        // OkUrlFactory returns an HttpURLConnection, so HurlStack's request and response handling
        // works unchanged.
        return this.okUrlFactory.open(url);
    }
}

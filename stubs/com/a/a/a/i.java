/* Stand-in for the network library's HTTP stack (shortened name): Volley's HurlStack, opening every connection through a(URL). */
package com.a.a.a;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class i extends HurlStack {
    protected HttpURLConnection a(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    @Override
    protected final HttpURLConnection createConnection(URL url) throws IOException {
        return a(url);
    }
}

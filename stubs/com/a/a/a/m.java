/* Stand-in for the network library's JSON object request (shortened name): a Volley request whose body is parsed to a JSONObject. */
package com.a.a.a;

import com.a.a.r;
import com.a.a.y;
import com.a.a.z;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class m extends r<JSONObject> {
    private final z listener;

    public m(String url, z listener, y errorListener, byte method) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The headers sent with the request. */
    public Map<String, String> d() {
        return new HashMap<>();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return d();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(JSONObject response) {
        listener.a(response);
    }
}

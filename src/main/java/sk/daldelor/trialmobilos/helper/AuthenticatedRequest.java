/*
 * A GET request for a JSON object that adds the app version, a derived device id and the stored
 * login token as headers; UserSession.requestApi builds one for every API call.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

final class AuthenticatedRequest extends JsonObjectRequest {
    final UserSession session;
    final String endpoint;

    AuthenticatedRequest(UserSession session, String url, Response.Listener listener, Response.ErrorListener errorListener, String endpoint) {
        super(Request.Method.GET, url, listener, errorListener);
        this.session = session;
        this.endpoint = endpoint;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("X-Mobilos-Version", session.mobilosVersion);
        params.put("X-deviceid", UserSession.buildDeviceId());
        params.put("token", UserSession.readToken(session.context));
        return params;
    }
}

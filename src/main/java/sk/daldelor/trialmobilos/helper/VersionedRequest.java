/*
 * A GET request for a JSON object that sends only the version and device id headers; unlike
 * AuthenticatedRequest it adds no token, so it does not read the saved token file.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public final class VersionedRequest extends JsonObjectRequest {
    final UserSession session;

    public VersionedRequest(UserSession session, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.session = session;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is rebuilt on each call, so the device id is computed again every time Volley
        // asks for headers.
        Map<String, String> params = new HashMap<>();
        params.put("X-Mobilos-Version", session.mobilosVersion);
        params.put("X-deviceid", UserSession.buildDeviceId());
        return params;
    }
}

/*
 * Error listener that only prints a failed request's stack trace, so callers waiting on that
 * request get no notice of the failure.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
    final UserSession session;
    final String endpoint;

    public RequestErrorListener(UserSession session, String endpoint) {
        this.session = session;
        this.endpoint = endpoint;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

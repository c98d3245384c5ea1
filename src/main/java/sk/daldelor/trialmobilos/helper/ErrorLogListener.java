/*
 * Error listener for requests made by UserSession.requestApi: a failure is only printed, so
 * neither the success listener nor any LoadCallback behind it runs.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorLogListener implements Response.ErrorListener {
    final UserSession session;
    final String endpoint;

    ErrorLogListener(UserSession session, String endpoint) {
        this.session = session;
        this.endpoint = endpoint;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

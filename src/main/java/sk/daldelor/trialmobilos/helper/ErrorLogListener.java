package sk.daldelor.trialmobilos.helper;

import com.a.a.ae;
import com.a.a.y;

/**
 * Error listener used by requestApi. It only prints the stack trace, and the success listener is
 * not called.
 */
final class ErrorLogListener implements y {
    final UserSession session;
    final String endpoint;

    ErrorLogListener(UserSession session, String endpoint) {
        this.session = session;
        this.endpoint = endpoint;
    }

    @Override
    public final void a(ae error) {
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("GET/").append(endpoint);
        error.printStackTrace();
        errorMessage.append("GET/").append(endpoint);
        StringBuilder errorUrl = new StringBuilder();
        errorUrl.append("https://app.scratchcard.example/api/").append(endpoint).append(".json");
    }
}

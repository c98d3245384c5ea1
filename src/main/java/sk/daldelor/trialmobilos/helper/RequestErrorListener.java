package sk.daldelor.trialmobilos.helper;

import com.a.a.ae;
import com.a.a.y;

/**
 * Only prints the stack trace. Nothing is reported and no success callback is made.
 */
public final class RequestErrorListener implements y {
    final UserSession session;
    final String endpoint;

    public RequestErrorListener(UserSession session, String endpoint) {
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

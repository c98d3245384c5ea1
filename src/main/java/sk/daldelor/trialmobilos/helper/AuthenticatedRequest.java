package sk.daldelor.trialmobilos.helper;

import com.a.a.y;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Attaches the version, device id and stored token headers. The token is reread from its file each
 * time the headers are built, so it is empty when none has been saved.
 */
final class AuthenticatedRequest extends com.a.a.a.m {
    final UserSession session;
    final String endpoint;

    AuthenticatedRequest(UserSession session, String url, z listener, y errorListener, String endpoint) {
        super(url, listener, errorListener, (byte) 0);
        this.session = session;
        this.endpoint = endpoint;
    }

    @Override
    public final Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("X-Mobilos-Version", session.mobilosVersion);
        params.put("X-deviceid", UserSession.buildDeviceId());
        params.put("token", UserSession.readToken(session.context));
        return params;
    }
}

package sk.daldelor.trialmobilos.helper;

import com.a.a.y;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the version and device id headers, but not the token.
 */
public final class VersionedRequest extends com.a.a.a.m {
    final UserSession session;

    public VersionedRequest(UserSession session, String url, z listener, y errorListener) {
        super(url, listener, errorListener, (byte) 0);
        this.session = session;
    }

    @Override
    public final Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("X-Mobilos-Version", session.mobilosVersion);
        params.put("X-deviceid", UserSession.buildDeviceId());
        return params;
    }
}

/*
 * Takes the login token from result.token in a response and writes it to a private file in
 * internal storage, the same file readToken reads for the token header, then notifies the
 * callback.
 */
package sk.daldelor.trialmobilos.helper;

import android.content.Context;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenSaveCallback implements Response.Listener {
    final UserSession session;
    final LoadCallback callback;

    public TokenSaveCallback(UserSession session, LoadCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            String token = json.getJSONObject("result").getString("token");

            // Uložení tokenu do interní paměti
            try (FileOutputStream stream = session.context.openFileOutput("asacsqc2q0s5y0giakylq10", Context.MODE_PRIVATE)) {
                stream.write(token.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }

            File fileToken = new File(session.context.getFilesDir(), "asacsqc2q0s5y0giakylq10");
            callback.onLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

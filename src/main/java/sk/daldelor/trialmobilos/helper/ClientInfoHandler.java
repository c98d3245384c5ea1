/*
 * Parses the client record from the get_client response into the shared UserSession, filling
 * credit, phone, password and week limit, then marks the client as loaded and notifies the
 * optional callback. A JSONException at any step is only printed, which leaves clientLoaded false
 * and the callback uncalled, while fields assigned before the failing key keep their new values.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ClientInfoHandler implements Response.Listener {
    final UserSession session;
    final LoadCallback callback;

    ClientInfoHandler(UserSession session, LoadCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            // Zpracování kreditu, nastaveních a hesla klienta
            JSONObject result = json.getJSONObject("result");
            JSONObject client = result.getJSONObject("client");

            session.credit = client.getString("credit");
            session.phone = client.getString("phone");
            session.password = client.getString("password");

            String strCurrentLine;
            strCurrentLine = client.getString("phone");
            // org.json returns the text "null" for a JSON null, so both checks are needed to tell
            // a real number from an absent one; hasPhone is only ever set to true here.
            if (strCurrentLine != null)
                if (!strCurrentLine.equals("null"))
                    session.hasPhone = true;

            // A null change timestamp means no limit is set: the limit becomes 0 and the date
            // becomes the placeholder text; otherwise the timestamp is reformatted for display.
            if (!client.isNull("week_limit_changed")) {
                session.weekLimit = client.getInt("week_limit");
                UserSession.setWeekLimitChangedDate(session, client.getString("week_limit_changed"));
                session.weekLimitChanged = true;
            } else {
                session.weekLimit = 0;
                UserSession.setWeekLimitChangedDate(session, null);
                session.weekLimitChanged = false;
            }

            session.clientLoaded = true;
            if (callback != null) callback.onLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

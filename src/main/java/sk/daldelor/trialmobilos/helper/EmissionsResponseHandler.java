/*
 * Keeps the raw emissions response on the session and prefetches each emission's ticket image and
 * main image into the Picasso cache. Only the main image fetch reports back, through
 * ImageLoadCallback, which marks images as loaded and fires this handler's callback.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmissionsResponseHandler implements Response.Listener {
    final UserSession session;
    final LoadCallback callback;

    public EmissionsResponseHandler(UserSession session, LoadCallback callback){
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            // Uložení JSON objektu emisí
            session.emissionsJson = json;

            JSONArray emdArray = json.getJSONObject("result").getJSONArray("emissions");
            // Each successful main image fires the callback once, so three emissions can call
            // onLoaded up to three times, and an empty array fetches nothing and never calls it.
            // The callback must be non-null whenever an emission exists, since ImageLoadCallback
            // calls it without a check.
            for (int i = 0; i < emdArray.length(); i++) {
                JSONObject emd = emdArray.getJSONObject(i);
                String ticketImageUrl = "https://app.scratchcard.example/img/emissions/" + emd.getString("ticket_image");
                String emissionImageUrl = "https://app.scratchcard.example/img/emissions/" + emd.getString("image");

                // Prednačítání obrázků emisí pomocí Picasso
                Picasso.with(session.context)
                        .load(ticketImageUrl)
                        .fetch(null);
                Picasso.with(session.context)
                        .load(emissionImageUrl)
                        .fetch(new ImageLoadCallback(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

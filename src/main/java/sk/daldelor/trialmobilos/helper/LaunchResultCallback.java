/*
 * Receives the API response for a LosLauncher, attaches it to the launch intent, closes the
 * loading dialog and then hands control to the wrapped callback.
 */
package sk.daldelor.trialmobilos.helper;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

final class LaunchResultCallback implements Response.Listener {
    final Intent intent;
    final LoadCallback callback;
    final LosLauncher launcher;

    LaunchResultCallback(LosLauncher launcher, Intent intent, LoadCallback callback) {
        this.launcher = launcher;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        String jsonResult = json.toString();
        // The extra is set before the callback runs, so by then the intent already carries the
        // whole response as a JSON string under "tickets_json".
        intent.putExtra("tickets_json", jsonResult);
        if (launcher.progressDialog != null) {
            if (launcher.progressDialog.isShowing()) {
                launcher.progressDialog.dismiss();
            }
        }
        callback.onLoaded();
    }

}

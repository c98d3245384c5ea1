/*
 * Handles the winning tickets response. It parses result.tickets through WinTicket.parseAll, which
 * drops non-winning tickets, and sets a new WinTicketsAdapter on the activity's ListView as
 * adapter and item click listener. The progress dialog is closed whether parsing succeeds or a key
 * is missing.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import sk.daldelor.trialmobilos.R;

final class WinTicketsResponseListener implements Response.Listener {

    final ListWinTicketsActivity activity;
    final Context context;

    WinTicketsResponseListener(ListWinTicketsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Expects a JSONObject holding result.tickets. A missing key is only logged, and the progress
     * dialog is closed.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject result = null;
        // The cast assumes a JSONObject. Any other type throws ClassCastException before the
        // dialog is dismissed.
        result = (JSONObject)response;

        JSONObject t;
        try {
            t = result.getJSONObject("result");
            // The list view is found again on each response, so the activity's layout must already
            // be set.
            activity.winTicketList = (ListView)activity.findViewById(R.id.listView);
            ArrayList<WinTicket> temp = WinTicket.parseAll(t.getJSONArray("tickets"));
            t.getJSONArray("tickets");
            activity.adapter = new WinTicketsAdapter(activity, context, temp);
            activity.winTicketList.setAdapter(activity.adapter);
            activity.winTicketList.setOnItemClickListener(activity.adapter);
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
	
}

/*
 * Handles the ticket list response. It parses result.tickets into Tickets and installs a new
 * TicketListAdapter on the activity's ListView, as both adapter and item click listener. The
 * progress dialog is dismissed on both the success path and the JSON error path.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import sk.daldelor.trialmobilos.R;

final class TicketListResponseListener implements Response.Listener {

    final ListTicketsActivity activity;
    final Context context;

    TicketListResponseListener(ListTicketsActivity activity, Context context) {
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
        // The cast is unchecked, so the response must be a JSONObject or a ClassCastException is
        // thrown before the dialog closes.
        result = (JSONObject)response;

        JSONObject t;
        try {
            t = result.getJSONObject("result");
            // The ListView is looked up on every response, so the activity's content view must
            // already be set.
            activity.ticketList = (ListView)activity.findViewById(R.id.listView);
            ArrayList<Ticket> temp = Ticket.parseAll(t.getJSONArray("tickets"));
            t.getJSONArray("tickets");
            activity.adapter = new TicketListAdapter(activity, context, temp);
            activity.ticketList.setAdapter(activity.adapter);
            activity.ticketList.setOnItemClickListener(activity.adapter);
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
    
}

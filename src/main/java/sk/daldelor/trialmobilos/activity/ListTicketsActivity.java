/*
 * Lists the user's bought tickets. It sets up the toolbar, shows a blocking indeterminate progress
 * dialog, and requests "tickets/get_bought" through the session. TicketListResponseListener gets
 * this activity and so can reach the package-visible ticketList, adapter and progressDialog
 * fields.
 */
package sk.daldelor.trialmobilos.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.UserSession;

public class ListTicketsActivity extends AppCompatActivity {
	ListView ticketList;
	TicketListAdapter adapter;
	ProgressDialog progressDialog;
	private int viewMode = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_list_tickets);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// If there is no action bar, the NullPointerException is swallowed and the screen simply
		// has no up arrow.
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch(NullPointerException e) {}
		progressDialog = ProgressDialog.show(this, "", "Načítavajú sa kúpené losy, čakajte prosím", true);
		UserSession.getInstance(this).requestApi("tickets/get_bought", new TicketListResponseListener(this, this));
	}
}

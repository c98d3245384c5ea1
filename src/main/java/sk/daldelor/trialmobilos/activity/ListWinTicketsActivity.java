/*
 * Lists winning tickets. It calls the same "tickets/get_bought" endpoint as the bought-tickets
 * list but hands the response to WinTicketsResponseListener. That listener gets this activity, so
 * the package-visible winTicketList, adapter and progressDialog fields are reachable from it.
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

public class ListWinTicketsActivity extends AppCompatActivity {
	ListView winTicketList;
	WinTicketsAdapter adapter;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_list_win_tickets);
		
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// A missing action bar causes a swallowed NullPointerException, so only the up arrow is
		// lost.
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch(NullPointerException e) {}
		progressDialog = ProgressDialog.show(this, "", "Načítavajú sa kúpené losy, čakajte prosím", true);
		UserSession.getInstance(this).requestApi("tickets/get_bought", new WinTicketsResponseListener(this, this));
	}
}

/*
 * Ticket carousel. Ticket JSON and display strings arrive as intent extras. parseTickets reads the
 * ticket count and an emission id, which the pager adapter needs at construction. The ViewPager is
 * then wired to the adapter, which also listens for page changes. Left and right buttons page
 * through the tickets, and the pager starts on the middle ticket.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;

/**
 * Lets the user swipe and choose to play.
 */
public class LosCarouselActivity extends AppCompatActivity {
	public ViewPager viewPager;

	public LosCarouselPagerAdapter pagerAdapter;

	private String ticketsJson, losImage, losExtra;
	private int ticketCount, emissionId;
	String itPrice, itTicketImage, itUrl;
	
	/**
	 * Reads result.tickets. emissionId ends up as the last ticket's emission_id. On a
	 * JSONException the fields keep their earlier values (0 on first use), so the count returned
	 * is 0.
	 */
	private int parseTickets() {
		JSONArray array;
		JSONObject obj;
		JSONObject res;
		
		try {
			obj = new JSONObject(ticketsJson);
			res = obj.getJSONObject("result");
			array = res.getJSONArray("tickets");

			for(int i = 0; i < array.length(); i++) {
				obj = array.getJSONObject(i);
				emissionId = obj.getInt("emission_id");
			}
			ticketCount = array.length();
		} catch (JSONException e) {
		}

		return ticketCount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_los_carousel2);
		
		extras = getIntent().getExtras();
		if (extras != null) {
			ticketsJson = extras.getString("tickets_json");
			losExtra = extras.getString("los_extra");
			losImage = extras.getString("los_image");
			itPrice = extras.getString("it_price");
			itTicketImage = extras.getString("it_ticket_image");
			itUrl = extras.getString("it_url");
		}
		
		// The content root view is handed to the adapter along with the parsed data.
		View decorView = findViewById(android.R.id.content);

		// Must run before the adapter is built, because emissionId is passed into it, and before
		// setCurrentItem, which uses ticketCount.
		parseTickets();
		
		viewPager = (ViewPager) findViewById(R.id.myviewpager);

		pagerAdapter = new LosCarouselPagerAdapter(
			this, getSupportFragmentManager(), ticketsJson, losExtra, losImage, emissionId, decorView);
		// The adapter parses the same JSON on its own; this call has to come after construction
		// and before the adapter is set on the pager.
		LosCarouselPagerAdapter.parseTickets(pagerAdapter);

		Button left = (Button) findViewById(R.id.btn_carousel_left);
		Button right = (Button) findViewById(R.id.btn_carousel_right);
		left.setOnClickListener(new PreviousCarouselClickListener(this));
		right.setOnClickListener(new NextCarouselClickListener(this));
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pagerAdapter);
		// Integer division picks the middle page, e.g. 5 tickets start on index 2 and 4 tickets on
		// index 2.
		viewPager.setCurrentItem(ticketCount / 2);
		// Keeps up to 3 pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		// The page margin comes from a string resource; a non-numeric value throws
		// NumberFormatException here.
		viewPager.setPageMargin(Integer.parseInt(getString(R.string.pagermargin)));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_los_carousel, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean ret;
		switch (item.getItemId()) {
			case R.id.reload: {
				// Selecting reload here only attaches CarouselMenuItemListener; returning true
				// consumes this selection, and the listener handles later clicks on the item.
				item.setOnMenuItemClickListener(new CarouselMenuItemListener(this, this));
				ret = true;
				break;
			}
			default: {
				ret = super.onOptionsItemSelected(item);
				break;
			}
		}

		return ret;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Startup screen that shows a loading dialog and then takes one of two paths. If a fixed-name file
 * exists in the app's files directory, it loads the client through the session. Otherwise it
 * requests a token over the network, and the callback objects receive this activity and continue
 * from there. The static helpers let those callbacks act on the shared pinState, session and
 * loadingDialog. A PIN-protected session gets the PIN dialog; any other session goes on to
 * MainActivity once a Wi-Fi or mobile connection is confirmed. The "EXIT" extra, set by the
 * no-internet dialog, makes the activity finish at once.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.File;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.dialog.NoInternetDialog;
import sk.daldelor.trialmobilos.helper.MobilosApplication;
import sk.daldelor.trialmobilos.helper.RequestErrorListener;
import sk.daldelor.trialmobilos.helper.TokenSaveCallback;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.helper.VersionedRequest;
import sk.daldelor.trialmobilos.helper.VolleySingleton;

public class FirstActivity extends AppCompatActivity {
	private MaterialDialog pinDialog;
	MaterialDialog loadingDialog;
	int pinState = 0;

	/**
	 * Static bridge so code outside the class can build the private PIN dialog for a given
	 * activity.
	 */
	static MaterialDialog buildPinDialogFor(FirstActivity activity, String text) {
		return activity.buildPinDialog(text);
	}

	/**
	 * In PIN state, asks for the PIN when the session holds one,
	 * otherwise continues to the main screen.
	 */
	static void handlePinState(FirstActivity activity) {
		// Only pinState 1 triggers anything; the field starts at 0, so calls before it is set to 1
		// do nothing.
		if (activity.pinState == 1) {
			UserSession session = activity.session;
			// The literal text "null" counts as no password, the same as a real null, so either
			// case skips the PIN and goes to the connection check.
			if (session.password != null && !session.password.equals("null")) {
				// Assumes onCreate already built loadingDialog; it is closed first so the PIN
				// dialog is not shown behind it.
				activity.loadingDialog.dismiss();
				activity.buildPinDialog("").show();
			} else {
				activity.checkConnection();
			}
		}
	}

	@Override
	protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_first);
		
		// hides toolbar
		getSupportActionBar().hide();
		coordinator = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
		
		// The session is fetched before any branch because handlePinState, loadData and the token
		// callback all read it.
		session = UserSession.getInstance();
		
		if (UserSession.isNetworkAvailable(this)) {
			// FirstActivity is restarted with CLEAR_TOP and EXIT=true to close the app, so it only
			// finishes here.
			if (getIntent().getBooleanExtra("EXIT", false)) {
				finish();
			} else {
				MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
				builder.title(getResources().getString(R.string.loading_data))
						.b()
						.c()
						.widgetColor(ContextCompat.getColor(this, R.color.mobilos_orange));
				this.loadingDialog = builder.build();
				this.loadingDialog.show();
				
				// An existing file lets loadData skip the token request; without it, the token
				// callback has to run first.
				if (new File(session.context.getFilesDir(), "asacsqc2q0s5y0giakylq10").exists()) {
					loadData();
				} else {
					TokenSaveCallback tokenCallback = new TokenSaveCallback(session, new FirstActivityCallback(this));
					RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
					Request request = new VersionedRequest(session,
							"https://lite.service.example/api/get_token.json",
							tokenCallback, new RequestErrorListener(session, "get_token"));
					// 30000 ms socket timeout, keeping Volley's default retry count and backoff
					// multiplier.
					request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(request);
				}
			}
		} else {
			// exitOnClose is false, so Exit only finishes this activity and does not restart it
			// with EXIT.
			NoInternetDialog.showNoInternetDialog(false, this);
		}
	}
	
	/**
	 *  Cancel the loading dialog on pause
	 */
	@Override
	public void onPause() {
	    super.onPause();
	    // The dialog is closed whenever the activity leaves the foreground, so it does not stay
	    // attached to a paused window.
	    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
	        this.loadingDialog.dismiss();
	    }
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
	        this.loadingDialog.dismiss();
	    }
	}
	
	/**
	 * Cancel the loading dialog on go back
	 *
	 */
	@Override
	public void onBackPressed() {
	    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
	        this.loadingDialog.dismiss();
	    }
	    // finish() runs before super so the screen closes even if the default back handling would
	    // not.
	    finish();
	    super.onBackPressed(); 
	}
	
	/**
	 * Opens the main screen when a network connection is available,
	 * otherwise shows the no internet dialog.
	 */
	final void checkConnection() {
		Intent intent;
		ConnectivityManager cm;
		NetworkInfo activeNetwork, wifiInfo, mobileInfo;
		// All flags start false, so a missing or disconnected active network leaves isConnected
		// false.
		boolean isConnectedWifi = false, isConnectedMobile = false, isConnected = false;
		
		// Check if this is invoked by exit dialog
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
		} else {
			cm = (ConnectivityManager) MobilosApplication.getAppContext()
					.getSystemService(CONNECTIVITY_SERVICE);
			activeNetwork = cm.getActiveNetworkInfo();
			// Only Wi-Fi and mobile networks count. An active network of any other type still
			// gives false and shows the no-internet dialog.
			if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
				wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    
			    if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
					isConnectedMobile = true;
				}
			    if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
					isConnectedWifi = true;
				}
			    isConnected = (isConnectedWifi || isConnectedMobile);
			}

			if (isConnected) {
				intent = new Intent(this, MainActivity.class);
				if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			        this.loadingDialog.dismiss();
			    }
				startActivity(intent);
			} else {
				NoInternetDialog.showNoInternetDialog(false, this).show();
			}
		}
	}
	
	/**
	 * Each call builds a new dialog and overwrites pinDialog, so the field always holds the latest
	 * one.
	 */
	private MaterialDialog buildPinDialog(String text) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.title("Zadaj PIN")
				.content(text)
				.d()
				.e()
				.g()
				.h()
				.input("Zadaj pin kód",new FirstActivityDialogListener(this))
				.positiveText("Ok")
				.onPositive(new PinCheckCallback(this));
		pinDialog = builder.build();

		return pinDialog;
	}
	
	final void loadData() {
		session.loadClient(new FirstActivityLoadCallback(this));
	}
	
	CoordinatorLayout coordinator;
	UserSession session;
}

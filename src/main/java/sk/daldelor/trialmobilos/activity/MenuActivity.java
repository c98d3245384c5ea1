/*
 * Shows the menu screen and gives each of its six buttons a listener class that holds this
 * activity. Placing a call needs the CALL_PHONE permission. pendingIntent holds the intent that
 * onRequestPermissionsResult starts once that permission is granted, so it has to be set before
 * requestCallPermission runs.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import sk.daldelor.trialmobilos.R;

public class MenuActivity extends AppCompatActivity {

    Intent pendingIntent;
    /**
     * A final int with a constant initializer is a compile-time constant, which lets it serve as a
     * case label below. The same value is passed to requestPermissions, so both sides agree on the
     * code.
     */
    private final int callPermissionCode = 123;

    /**
     * Static, taking the activity as an argument, so the separate listener classes can ask for the
     * call permission; the answer arrives in onRequestPermissionsResult.
     */
    static void requestCallPermission(MenuActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, activity.callPermissionCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //LOCK TO VERTICAL ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_menu);

        // INITIALIZE BUTTONS

        Button mobilosFull = (Button) findViewById(R.id.mobilos_full);
        mobilosFull.setOnClickListener(new FullAppClickListener(this));

        Button mobilosLite = (Button) findViewById(R.id.mobilos_lite);
        mobilosLite.setOnClickListener(new LiteAppClickListener(this));

        Button infoButton = (Button) findViewById(R.id.info);
        infoButton.setOnClickListener(new CallPhoneListener(this));

        Button kontaktButton = (Button) findViewById(R.id.email);
        kontaktButton.setOnClickListener(new EmailClickListener(this));

        Button losButton = (Button) findViewById(R.id.tickets);
        losButton.setOnClickListener(new OpenTicketsListener(this));

        Button vyhryButton = (Button) findViewById(R.id.win_tickets);
        vyhryButton.setOnClickListener(new OpenWinTicketsListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int _requestCode, String permissions[], int[] grantResults) {
        switch (_requestCode) {
            case callPermissionCode:
                // An empty results array, as when the request is interrupted, or a denial leaves
                // the pending intent unstarted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission was granted, start the pending intent
                    startActivity(pendingIntent);
                }
                break;
            default:
                break;
        }
        // The superclass is still called after handling, so fragments and the support library also
        // receive the result.
        super.onRequestPermissionsResult(_requestCode, permissions, grantResults);
    }
}

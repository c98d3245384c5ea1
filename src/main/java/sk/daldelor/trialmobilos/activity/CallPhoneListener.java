/*
 * Handles a tap on the menu's call button by storing a call Intent on the activity. If CALL_PHONE
 * is granted, the intent starts at once; otherwise the permission is requested. When the platform
 * says a rationale should be shown, an explanation dialog comes first, and its positive button
 * makes the request through CallPermissionDialogCallback.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class CallPhoneListener implements View.OnClickListener {
    final MenuActivity activity;

    CallPhoneListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is kept on the activity rather than in a local, so it is still there after
        // the permission flow returns to the activity.
        activity.pendingIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:02/55501234"));

        // any other result does nothing
        switch(ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE")) {
            case PackageManager.PERMISSION_DENIED:
                // when this check holds, an explanation dialog comes first and the permission
                // request runs from its callback; otherwise it runs directly
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CALL_PHONE")) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(view.getContext());
                    dialog.title("Povolenie na uskutočnenie hovoru");
                    dialog.content("Aby aplikácia mohla zavolať na infolinku, potrebujeme Vaše povolenie pre uskutočnenie hovoru.");
                    dialog.positiveText("Ok");
                    dialog.onPositive(new CallPermissionDialogCallback(this));
                    dialog.show();
                    return;
                }

                // The request goes straight out with no dialog here, which also covers the very
                // first time the permission is asked for.
                MenuActivity.requestCallPermission(activity);
                return;
            case PackageManager.PERMISSION_GRANTED:
                // granted falls through to default, which only returns
                activity.startActivity(activity.pendingIntent);
            default:
                return;
        }
    }
}

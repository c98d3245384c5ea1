/*
 * Click handler for the no-internet dialog's Exit button. It finishes the activity it was created
 * with. When exitOnClose is true, it first starts FirstActivity with CLEAR_TOP and the EXIT extra,
 * which makes FirstActivity finish as soon as it is created.
 */
package sk.daldelor.trialmobilos.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.activity.FirstActivity;

final class ExitDialogListener implements MaterialDialog.SingleButtonCallback {
	final Context context;
	final Boolean exitOnClose;
	
	ExitDialogListener(Context context, Boolean exitOnClose) {
		this.context = context;
		this.exitOnClose = exitOnClose;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		Intent intent;
		
		// exitOnClose is auto-unboxed, so a null value throws NullPointerException here.
		if(exitOnClose) {
			intent = new Intent(context, FirstActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("EXIT", true);
			context.startActivity(intent);
		}
		
		activity.finish();
	}
}

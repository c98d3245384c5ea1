/*
 * Input callback for a MaterialDialog that keeps a reference to the FirstActivity it was built
 * for.
 */
package sk.daldelor.trialmobilos.activity;

import com.afollestad.materialdialogs.MaterialDialog;

final class FirstActivityDialogListener implements MaterialDialog.InputCallback {

    final FirstActivity activity;

    FirstActivityDialogListener(FirstActivity activity) {
        this.activity = activity;
    }
	
}

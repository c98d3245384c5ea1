/*
 * Builds the "No Internet connection." dialog and wires its Exit button to ExitDialogListener with
 * the given exitOnClose flag.
 */
package sk.daldelor.trialmobilos.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Displayed when there is no internet connection.
 */
public final class NoInternetDialog {
	public static MaterialDialog showNoInternetDialog(Boolean exitOnClose, Context context) {
		MaterialDialog.Builder builder;
		MaterialDialog dialog;
		
		builder = new MaterialDialog.Builder(context);
		builder.onNegative(new ExitDialogListener(context, exitOnClose));
		builder.title("No Internet connection.");
		builder.content("You have no internet connection");
		builder.negativeText("Exit");
		// show() displays one dialog at once; build() then creates a second, separate instance,
		// which is returned without being shown.
		builder.show();

		dialog = builder.build();
		return dialog;
	}
	
	private static int counter = 0;
}

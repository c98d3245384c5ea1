package sk.daldelor.trialmobilos.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;

/**
 * Displayed when there is no internet connection.
 */
public final class NoInternetDialog {
	/**
	 * Only builds the dialog; the caller must show it. The listener casts context to Activity, and
	 * exitOnClose is unboxed, so it must not be null.
	 */
	public static h showNoInternetDialog(Boolean exitOnClose, Context context) {
		m builder;
		h dialog;
		
		builder = new m(context);
		builder.b(new ExitDialogListener(context, exitOnClose));
		builder.a("No Internet connection.");
		builder.b("You have no internet connection");
		builder.d("Exit");
		builder.j();

		dialog = builder.i();
		return dialog;
	}
	
	private static int counter = 0;
}

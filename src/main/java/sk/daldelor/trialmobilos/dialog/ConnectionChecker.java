/*
 * Static helpers that answer platform questions without an activity: network state is read through
 * the application-wide context, and status-bar colouring is decided by the SDK level alone.
 */
package sk.daldelor.trialmobilos.dialog;

import android.os.Build;

import sk.daldelor.trialmobilos.helper.MobilosApplication;
import sk.daldelor.trialmobilos.helper.UserSession;

/**
 * Platform and connection checks made from the application context.
 */
public final class ConnectionChecker {

	/**
	 * True when the application context has a connected network.
	 */
	public static boolean isConnected() {
		return UserSession.isNetworkAvailable(MobilosApplication.getAppContext());
	}

	/**
	 * An alias of isConnected with the same result.
	 */
	public static boolean check() {
		return isConnected();
	}

	/**
	 * The status bar can be coloured from API 21 on.
	 */
	public static boolean supportsStatusBarColor() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}
}

/*
 * Handles WebView downloads for WebViewActivity. It records the URL, then either hands it to an
 * external viewer or starts an in-app download. The in-app path depends on write storage
 * permission: it downloads at once, explains first, or requests the permission.
 */
package sk.daldelor.trialmobilos.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.DownloadListener;

import sk.daldelor.trialmobilos.dialog.ConnectionChecker;

final class DownloadStartListener implements DownloadListener {

    final WebViewActivity activity;

    DownloadStartListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {
        // Stored before any branch, so the activity holds the URL on every path, including while
        // permission is still being asked for.
        activity.pendingDownloadUrl = url;
        // When ConnectionChecker.check() fails, the URL is opened with an ACTION_VIEW intent
        // instead of being downloaded here.
        if (!ConnectionChecker.check()) {
            Intent iIntent = new Intent(Intent.ACTION_VIEW);
            iIntent.setData(Uri.parse(url));
            activity.startActivity(iIntent);
        } else {
            switch (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                case PackageManager.PERMISSION_GRANTED:
                    WebViewActivity.startDownload(activity, url);
                    break;
                case PackageManager.PERMISSION_DENIED:
                    // When denied, explain first if a rationale should be shown; otherwise ask
                    // for the permission directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        WebViewActivity.showStoragePermissionDialog(activity);
                    } else {
                        WebViewActivity.requestStoragePermission(activity);
                    }
                    break;
                // checkSelfPermission returns either granted or denied, so this branch does
                // nothing.
                default:
                    break;
            }
        }
    }
	
}

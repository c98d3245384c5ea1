/*
 * Shows a web page in a WebView under a toolbar, taking the address and title from the intent
 * extras and showing a loading dialog before the page loads. Downloads started in the page go to
 * DownloadStartListener. Static helpers let that listener and the dialog callback classes ask for
 * storage write permission or start a download. onRequestPermissionsResult downloads
 * pendingDownloadUrl once the permission is granted. downloadApk hands the file to the system
 * DownloadManager as mobilos.apk in the public Downloads folder.
 */
package sk.daldelor.trialmobilos.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.dialog.ConnectionChecker;

public class WebViewActivity extends AppCompatActivity {

    private String url;
    private String title;

    /**
     * A compile-time constant, so it can label the switch case below; it is the same code passed
     * to requestPermissions.
     */
    private final int storagePermissionCode = 123;

    MaterialDialog loadingDialog;

    private CoordinatorLayout coordinatorLayout;

    //url waiting for the storage permission
    String pendingDownloadUrl;

    /**
     * Media scanning and the completion notification are added only when
     * ConnectionChecker.isConnected() returns true. Either way the file is saved to the public
     * Downloads folder as mobilos.apk, the enqueue id is discarded, and a snackbar reports that
     * the download is running in the background.
     */
    private void downloadApk(String downloadUrl){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        if (ConnectionChecker.isConnected()) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "mobilos.apk");
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        manager.enqueue(request);
        Snackbar.make(coordinatorLayout, "Aplikácia MOBILOS sa sťahuje na pozadí", Snackbar.LENGTH_LONG).show();
    }

    /**
     * The positive button runs StoragePermissionCallback, which receives this activity; the built
     * dialog is shown and returned.
     */
    static MaterialDialog showStoragePermissionDialog(WebViewActivity activity) {
        MaterialDialog.Builder permissionDialog = new MaterialDialog.Builder(activity);
        permissionDialog.title("Povolenie na stiahnutie aplikácie");
        permissionDialog.content("Aby sa aplikácia MOBILOS mohla stiahnuť do Vášho telefónu, potrebuje aplikácia povolenie na zápis do úložiska");
        permissionDialog.positiveText("Ok");
        permissionDialog.onPositive(new StoragePermissionCallback(activity));
        return permissionDialog.show();
    }

    /**
     * Package-visible bridge to the private downloadApk for the separate listener and callback
     * classes in this package.
     */
    static void startDownload(WebViewActivity activity, String downloadUrl) {
        activity.downloadApk(downloadUrl);
    }

    static void requestStoragePermission(WebViewActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, activity.storagePermissionCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_web_view);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
        }

        // Shown before the page starts loading and kept in a package-visible field, so other
        // classes holding this activity can reach it.
        loadingDialog =
                new MaterialDialog.Builder(this)
                        .f()
                        .title(getResources().getString(R.string.loading_data))
                        .b()
                        .c()
                        .widgetColor(ContextCompat.getColor(this, R.color.mobilos_orange))
                        .show();


        // Attaching the layout to the toolbar object
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar installed just above by setSupportActionBar; the
        // up arrow and the title from the extras are set on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(title);

        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        // The on-screen zoom buttons are hidden only when isConnected is true, while pinch zoom
        // stays enabled through the built-in controls.
        if (ConnectionChecker.isConnected())
            webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setBuiltInZoomControls(true);

        // Overview mode together with a wide viewport scales the page so it fits the screen width.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebPageClient(this));
        webview.setDownloadListener(new DownloadStartListener(this));

        webview.loadUrl(url);

    }

    @Override
    public void onRequestPermissionsResult(int _requestCode, String permissions[], int[] grantResults) {
        switch (_requestCode) {
            case storagePermissionCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant with no stored URL does nothing, as does a denial or an empty result
                    // array.
                    if (pendingDownloadUrl != null) downloadApk(pendingDownloadUrl);
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(_requestCode, permissions, grantResults);
    }
}

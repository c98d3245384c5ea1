/*
 * Drives the web view screen and the menu screen under Robolectric and checks the loading dialog,
 * the permission flows for downloads and calls, and the intents the menu buttons start. Each test
 * builds its own activity and reads results through the base class helpers: the latest dialog, the
 * latest toast and the next started intent. Both permission flows run in the same order. The
 * activity requests the permission with code 123, the test grants it in the shadow application,
 * and then it calls onRequestPermissionsResult by hand, because Robolectric never delivers a
 * result by itself.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import sk.daldelor.trialmobilos.activity.MenuActivity;
import sk.daldelor.trialmobilos.activity.WebViewActivity;

/** Jobs 13, 16 and 17: the web view, the info line and the menu's pages and contact. */
public class MenuTest extends AppTestBase {

    @Test
    public void webViewShowsThePageWithLoadingDialogAndDownloadsOnceAllowed() {
        // The page address and the action bar title travel as the "url" and "title" extras, which
        // the activity reads when it is created.
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", "https://service.example/web/android.html");
        intent.putExtra("title", "Stiahni si plnú verziu aplikácie");
        WebViewActivity activity = open(intent);
        assertEquals("Stiahni si plnú verziu aplikácie", activity.getActionBar().getTitle().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://service.example/web/android.html", shadowOf(web).getLastLoadedUrl());
        // The latest dialog is already showing right after opening, so the loading dialog goes up
        // together with the first page load.
        AlertDialog loading = dialog();
        assertTrue(loading.isShowing());
        // The shadow exposes the client the activity installed, so the test can call its callbacks
        // directly, as the WebView would.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "https://service.example/web/android.html");
        assertFalse(loading.isShowing());
        // Returning true means the client handles the link itself: it loads the new address and
        // shows the loading dialog again.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://service.example/web/other.html"));
        assertTrue(loading.isShowing());
        assertEquals("https://service.example/web/other.html", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getDownloadListener().onDownloadStart("https://service.example/mobilos.apk", "", "", "application/vnd.android.package-archive", 1);
        // The loading dialog is still the latest dialog, which proves that no explanation dialog
        // came before the permission request.
        assertSame(loading, dialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);

        // The permission is granted before the result is delivered, so any later permission check
        // also finds it granted. Only then does exactly one download request for the archive
        // address get queued, and a toast confirms it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://service.example/mobilos.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("Aplikácia MOBILOS sa sťahuje na pozadí", toast());
    }

    @Test
    public void downloadExplainsFirstWhenThePlatformWantsIt() {
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", "https://service.example/web/android.html");
        WebViewActivity activity = open(intent);
        // With the rationale flag set, the download must not request the permission at once. It
        // first shows an explanation dialog, and that dialog's positive button closes it and makes
        // the request with code 123.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getDownloadListener().onDownloadStart("https://service.example/mobilos.apk", "", "", "application/vnd.android.package-archive", 1);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog why = dialog();
        assertEquals("Povolenie na stiahnutie aplikácie", title(why));
        press(why, DialogInterface.BUTTON_POSITIVE);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(why.isShowing());
    }

    @Test
    public void infoLineAsksForTheCallPermissionThenCalls() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        click(menu.findViewById(R.id.info));
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Requesting a permission starts the platform's permission request activity, and that
        // intent has to be taken off the queue before the call intent can be read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        menu.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // After the grant, the menu calls the info line number through ACTION_CALL, not a dial
        // screen.
        assertEquals("tel:02/55501234", call.getDataString());
    }

    @Test
    public void infoLineExplainsFirstWhenThePlatformWantsIt() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // Same rationale path as the download: an explanation dialog comes first, and its positive
        // button makes the request.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        click(menu.findViewById(R.id.info));
        assertNull(shadowOf(menu).getLastRequestedPermission());
        AlertDialog why = dialog();
        assertEquals("Povolenie na uskutočnenie hovoru", title(why));
        press(why, DialogInterface.BUTTON_POSITIVE);
        assertEquals(123, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertFalse(why.isShowing());
    }

    @Test
    public void fullAndLitePagesOpenInTheWebViewAndContactOpensMail() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        click(menu.findViewById(R.id.mobilos_full));
        Intent full = nextStarted();
        assertEquals(WebViewActivity.class.getName(), full.getComponent().getClassName());
        // The full-version address is checked only as a prefix, so the intent may append more text
        // to it. The lite address must match exactly.
        assertTrue(full.getStringExtra("url").startsWith("https://service.example/web/android.html"));
        click(menu.findViewById(R.id.mobilos_lite));
        Intent lite = nextStarted();
        assertEquals(WebViewActivity.class.getName(), lite.getComponent().getClassName());
        assertEquals("https://service.example/web/android-lite.html", lite.getStringExtra("url"));
        // Opening the lite intent shows that it also carries a title, because the action bar gets
        // a non-null one.
        assertNotNull(open(lite).getActionBar().getTitle());
        click(menu.findViewById(R.id.email));
        Intent mail = nextStarted();
        // Contact uses ACTION_SENDTO with a mailto address, so only mail apps can answer it.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@service.example", mail.getDataString());
    }
}

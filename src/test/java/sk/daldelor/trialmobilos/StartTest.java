/*
 * Starts the app at its launcher activity and checks the first start, the reuse of a saved token,
 * the PIN gate and the offline exit. The server object records every request as "host path", so
 * the tests can check which calls were made. Each test changes the server or the network state
 * before it builds the activity, because the start reads them at once.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sk.daldelor.trialmobilos.activity.FirstActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;

/** Jobs 1 to 3: the start, the PIN gate and the start without a network. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartSavesTokenLoadsAllAndOpensMain_laterStartReusesToken() throws Exception {
        Robolectric.buildActivity(FirstActivity.class).setup();
        // The loading dialog is showing while the data loads, before main opens.
        assertEquals("Načítavam údaje…", title(dialog()));
        assertTrue(dialog().isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The token the server returned on the first start is written to this file in the app's
        // files directory.
        File token = new File(app().getFilesDir(), "asacsqc2q0s5y0giakylq10");
        assertEquals("token-1", Files.readString(token.toPath()));
        // containsAll ignores order and any extra requests. The list is the failure message, so a
        // failing run shows what was actually requested.
        assertTrue(server.requests.toString(), server.requests.containsAll(java.util.List.of(
                "lite.service.example /api/get_token.json", "app.scratchcard.example /api/get_client.json",
                "app.scratchcard.example /api/questions/get_my_question.json", "app.scratchcard.example /api/emissions.json",
                "app.scratchcard.example /img/emissions/e1.png", "app.scratchcard.example /img/emissions/t1.png")));

        // Clearing first lets the second start's requests be checked on their own: with the token
        // already saved, no token request is made, but the client is still fetched.
        server.requests.clear();
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(server.requests.toString().contains("get_token"));
        assertTrue(server.requests.contains("app.scratchcard.example /api/get_client.json"));
    }

    @Test
    public void pinGateAsksAgainOnWrongPinAndOpensMainOnRightOne() {
        // Setting a pin on the server makes the start ask for it before main opens.
        server.pin = "1234";
        Robolectric.buildActivity(FirstActivity.class).setup();
        // The PIN dialog appears asynchronously, so the test polls for its title.
        waitUntil(() -> "Zadaj PIN".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        AlertDialog pin = dialog();
        ((android.widget.EditText) shadowOf(pin).getView()).setText("0000");
        press(pin, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = dialog();
        // A wrong PIN opens a new dialog with an error message and shows a toast, and it starts no
        // activity.
        assertNotSame(pin, again);
        assertEquals("Zadali ste zlý PIN", message(again));
        assertEquals("PIN kód bol nesprávne zadaný", toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        ((android.widget.EditText) shadowOf(again).getView()).setText("1234");
        press(again, DialogInterface.BUTTON_POSITIVE);
        assertEquals("PIN kód bol správne zadaný", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheDialogOffersExitWhichClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info makes the device count as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        AlertDialog dialog = dialog();
        assertEquals("No Internet connection.", title(dialog));
        assertEquals("You have no internet connection", message(dialog));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        // The negative button finishes the start activity, and nothing was ever requested.
        assertTrue(server.requests.isEmpty());
    }
}

/*
 * Shared setup and driving helpers for the Robolectric tests. Before each test the API server is
 * started once per JVM, its state is reset, the Volley queue singleton is stopped and cleared, and
 * the UserSession singleton is cleared through reflection, so no test sees another's queue,
 * session or server data. The static helpers run the main looper after each action so posted work
 * finishes before assertions, and nextStarted and waitUntil poll under a 20-second limit.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import sk.daldelor.trialmobilos.activity.FirstActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.helper.VolleySingleton;

/**
 * Runs the app under Robolectric against the API stand-in, which starts once and is reset before
 * each test, as are the app's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server serves every test class in the JVM; reset clears its state for each
     * test.
     */
    static ApiServer server;
    /**
     * Token used by call, fetched once per test instance when first needed.
     */
    private String testToken;

    @Before
    public void resetAppAndServer() throws Exception {
        if (server == null) server = new ApiServer().start();
        server.reset();
        // The private static instance fields are set to null so the app builds fresh singletons;
        // renaming either field breaks every test.
        Field queue = VolleySingleton.class.getDeclaredField("instance");
        queue.setAccessible(true);
        // getInstance is called only when an instance already exists, so no new queue is created
        // just to be stopped.
        if (queue.get(null) != null) VolleySingleton.getInstance().getRequestQueue().stop();
        queue.set(null, null);
        Field session = UserSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the clock run until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        // Each round runs 20 ms of looper time and sleeps 5 ms of real time so background threads
        // can deliver responses; the 20-second deadline is wall-clock time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app starts, once it has started one. */
    static Intent nextStarted() {
        // peek leaves the intent queued and get then removes it, so successive calls return the
        // started intents in order.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the activity that the intent names, as the platform would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class is taken from the intent's component, so the intent must name an explicit
            // activity.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume until it is visible; the
            // idle afterwards runs what those steps posted.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idleFor(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app at its launcher activity and follows it to the main screen. */
    static MainActivity startToMain() {
        // Only the activity that FirstActivity starts is opened and returned.
        Robolectric.buildActivity(FirstActivity.class).setup();
        return open(nextStarted());
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String title(AlertDialog dialog) {
        // String.valueOf turns a missing title into the text "null" instead of failing.
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idleFor(0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(View view) {
        // performClick returns false when no click listener is set, so a tap that does nothing
        // fails the test.
        assertTrue(view.performClick());
        idleFor(0);
    }

    /** A GET on the stand-in as the client, with a token of its own. */
    JSONObject call(String path) throws Exception {
        // The first call fetches a token without a header and reuses it for later calls on this
        // instance.
        if (testToken == null) testToken = get("get_token", null).getJSONObject("result").getString("token");
        return get(path, testToken);
    }

    private static JSONObject get(String path, String token) throws Exception {
        // The path gets ".json" appended, so callers pass names such as "get_token".
        HttpURLConnection connection = (HttpURLConnection) new URL("https://app.scratchcard.example/api/" + path + ".json").openConnection();
        if (token != null) connection.setRequestProperty("token", token);
        // An error status makes getInputStream throw, which fails the calling test; the stream is
        // closed either way.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs the app in as a first start would: a token from the stand-in, saved where the app keeps it. */
    static void signIn() throws Exception {
        String token = get("get_token", null).getJSONObject("result").getString("token");
        // Mode 0 is MODE_PRIVATE, which replaces any earlier content of the file.
        try (FileOutputStream out = app().openFileOutput("asacsqc2q0s5y0giakylq10", 0)) {
            out.write(token.getBytes(StandardCharsets.UTF_8));
        }
    }
}

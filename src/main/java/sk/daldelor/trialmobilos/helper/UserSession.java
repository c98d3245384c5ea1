/*
 * Process-wide singleton that holds the logged-in user's state and serves as the entry point for
 * authenticated API calls. requestApi queues a Volley request whose headers carry the version, a
 * device id and the saved token. loadClient and loadQuestion route responses to handlers that fill
 * the fields here and set the loaded flags; isReady checks these flags together with the image
 * flag that the emissions prefetch sets.
 */
package sk.daldelor.trialmobilos.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public final class UserSession {
    private static UserSession instance;

    // Context
    public Context context;
    /**
     * Sent as the X-Mobilos-Version header with the value "3".
     */
    final String mobilosVersion = Integer.toString(3);

    // Values
    String credit;
    String phone;
    public String password;

    int weekLimit;
    String weekLimitChangedDate;
    boolean weekLimitChanged;

    public String question;
    public JSONObject emissionsJson;

    // Booleans
    boolean hasPhone = false;
    boolean clientLoaded;
    boolean questionLoaded;
    boolean imagesLoaded;

    /**
     * Uses the context the Application published, which is null if this runs before the
     * Application's onCreate.
     */
    private UserSession() {
        context = MobilosApplication.getAppContext();
    }

    /**
     * Keeps the application context rather than the one passed in, so an activity passed here is
     * not held by the singleton.
     */
    private UserSession(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as "dd.MM.yyyy HH:mm:ss"; because d starts as
     * the current time, a parse failure formats the current time instead.
     */
    private static String formatDate(String dateOld) {
        String dateOldFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdfo = new SimpleDateFormat(dateOldFormat, Locale.ENGLISH);
        Date d = new Date();

        try {
            d = sdfo.parse(dateOld);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The output format uses the device's default locale.
        SimpleDateFormat sdfn = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return sdfn.format(d);
    }

    /**
     * The first getInstance call, of either form, creates the instance, and later calls return
     * that instance and ignore any context passed.
     */
    public static UserSession getInstance() {
        if (instance == null) instance = new UserSession();
        return instance;
    }

    public static UserSession getInstance(Context appContext) {
        if (instance == null) instance = new UserSession(appContext);
        return instance;
    }

    // Stores the formatted week limit change date, or a placeholder when none is set
    static void setWeekLimitChangedDate(UserSession session, String changedDate) {
        if (changedDate == null) {
            session.weekLimitChangedDate = "Nenastavený";
        } else {
            session.weekLimitChangedDate = formatDate(changedDate);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Joins the token file's lines without separators, and returns an empty string if the file is
     * missing or cannot be read.
     */
    static String readToken(Context context) {
        StringBuilder content = new StringBuilder();
        try {
            File fileEvents = new File(context.getFilesDir(), "asacsqc2q0s5y0giakylq10");
            BufferedReader reader = new BufferedReader(new FileReader(fileEvents));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content.toString();
    }

    static String buildDeviceId() {
        // Seven digits follow "35", each a property's length modulo 10: a BOARD of 12 characters
        // adds 2, for nine characters in all.
        String deviceId = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);

        String api = "mobilos";

        try {
            api = Build.class.getField("SERIAL").get(null).toString();
            // The hashCode of the nine-character string fills the upper 64 bits and the serial's
            // hashCode fills the lower, each int sign-extended to long. If reading SERIAL throws,
            // including when it yields null, the hash of "mobilos" is used instead.
            deviceId = new UUID(deviceId.hashCode(), api.hashCode()).toString();
        } catch (Exception e) {
            deviceId = new UUID(deviceId.hashCode(), "mobilos".hashCode()).toString();
        }

        return deviceId;
    }

    /**
     * Turns an endpoint path into a GET on the API host with ".json" appended, so "get_client"
     * requests api/get_client.json; failures go to ErrorLogListener and are only printed.
     */
    public final void requestApi(String API, Response.Listener<JSONObject> listener) {
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();

        Request apiRequest = new AuthenticatedRequest(this,
                "https://app.scratchcard.example/api/" + API + ".json", listener,
                new ErrorLogListener(this, API), API);

        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); // nastavenie timeout
        queue.add(apiRequest);
    }

    public final void loadQuestion(LoadCallback callback) {
        requestApi("questions/get_my_question", new QuestionResponseHandler(this, callback));
    }

    public final void loadClient(final LoadCallback callback) {
        requestApi("get_client", new ClientInfoHandler(this, callback));
    }

    // Vraci true, pokud vse jiz bylo nacteno a stahnuto
    public final boolean isReady() {
        String clientState = String.valueOf(clientLoaded);
        String questionState = String.valueOf(questionLoaded);
        String imagesState = String.valueOf(imagesLoaded);
        // The three flags are set by ClientInfoHandler, QuestionResponseHandler and
        // ImageLoadCallback, and none of those handlers sets them back to false.
        return imagesLoaded && questionLoaded && clientLoaded;
    }

    public final String getCredit() {
        // Gives "0" until a client response has set the credit.
        return credit == null ? "0" : credit;
    }
}

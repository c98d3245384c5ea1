/*
 * Loads data from an API path and then hands control on with an Intent for a target activity. Each
 * constructor fills the intent with its own extras. launch shows a progress dialog and sends the
 * request through the UserSession singleton; the response goes to LaunchResultCallback, which
 * stores it in the intent, closes the dialog and calls a TrialLaunchTask built around this
 * launcher. Without a network connection no request is made, and a no-internet dialog is shown
 * instead.
 */
package sk.daldelor.trialmobilos.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.dialog.NoInternetDialog;

public final class LosLauncher {
    private String apiPath;
    Context context;
    Intent intent;
    MaterialDialog progressDialog;

    boolean ticketsLoaded;
    boolean ready;

    boolean isWinPrize = false;
    boolean isAnswer = false;
    int requestCount;

    /**
     * Ticket form: carries the ticket code, id, emission id and price, and takes isWinPrize from
     * the caller's flag.
     */
    public LosLauncher(Context context, String apiPath, String losExtra, int losId, int emissionId, String losPrice, Class<? extends Activity> cls, boolean isWinnable) {
        this.context = context;
        this.apiPath = apiPath;
        this.intent = new Intent(this.context, cls);
        intent.putExtra("los_extra", losExtra);
        intent.putExtra("los_id", losId);
        intent.putExtra("emission_id", emissionId);
        intent.putExtra("los_price", losPrice);
        this.isWinPrize = isWinnable;
    }

    /**
     * Answer form: carries the prize, the answers and the answer id, and sets both isWinPrize and
     * isAnswer.
     */
    public LosLauncher(Context context, String apiPath, String winPrize, String losAnswers, int answerId, Class<? extends Activity> cls) {
        this.context = context;
        this.apiPath = apiPath;
        this.intent = new Intent(this.context, cls);
        intent.putExtra("winprice", winPrize);
        intent.putExtra("los_answers", losAnswers);
        intent.putExtra("answer_id", answerId);
        this.isWinPrize = true;
        this.isAnswer = true;
    }

    /**
     * Image form: besides los_extra and los_image, it repeats the API path, the extra and the
     * image under the it_ keys, and both flags stay false.
     */
    public LosLauncher(Context context, String apiPath, String losExtra, String losImage, Class<? extends Activity> cls) {
        this.context = context;
        this.apiPath = apiPath;
        this.intent = new Intent(context, cls);
        intent.putExtra("los_extra", losExtra);
        intent.putExtra("los_image", losImage);
        intent.putExtra("it_url", apiPath);
        intent.putExtra("it_price", losExtra);
        intent.putExtra("it_ticket_image", losImage);
    }

    /**
     * True only when both ready and ticketsLoaded have been set.
     */
    static boolean isLoaded(LosLauncher launcher) {
        return launcher.ready && launcher.ticketsLoaded;
    }

    public final void launch() {
        // Each launch call starts the count from zero.
        requestCount = 0;
        if (UserSession.isNetworkAvailable(context)) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.title(context.getResources().getString(R.string.loading_data));
            dialogBuilder.b();
            dialogBuilder.c();
            dialogBuilder.widgetColor(ContextCompat.getColor(context, R.color.mobilos_orange));
            progressDialog = dialogBuilder.build();
            progressDialog.show();
            Context appContext = MobilosApplication.getAppContext();
            final UserSession userSession = UserSession.getInstance(appContext);
            userSession.requestApi(apiPath, new LaunchResultCallback(this, intent, new TrialLaunchTask(this)));
        } else {
            NoInternetDialog.showNoInternetDialog(false, context);
        }

    }
}

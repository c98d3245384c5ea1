/*
 * Hosts the main screen: a swipeable carousel of emissions built from the emissions JSON held in
 * UserSession, with left and right arrow buttons, the current question text and a custom action
 * bar showing the user's credit and a menu button. onCreate either shows a restart dialog when
 * that JSON is absent, or wires the pager, its adapter and the listeners; onStart then fills in
 * the question text. A refresh task is scheduled five seconds after creation. Back presses use a
 * two-step exit guarded by exitPending, and stopping the activity cancels queued GET requests in
 * the shared Volley queue.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.dialog.ConnectionChecker;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.helper.VolleySingleton;

public class MainActivity extends AppCompatActivity {

    /**
     * Package-visible, so the separate listener classes that are given this activity can reach the
     * pager, the adapter and the arrow buttons.
     */
    CarouselPagerAdapter pagerAdapter;
    ViewPager pager;
    Button arrowLeft;
    Button arrowRight;

    /**
     * The last count read by countEmissions. It stays 0 until a read succeeds and keeps its
     * previous value when a later read fails.
     */
    private int emissionCount;
    //here we store logic if exit is pending, and therefore we can destroy or just go back
    private boolean exitPending = false;

    // shows the today_question_3 text in place of the question
    static void showTodayQuestionMessage(MainActivity activity) {
        // Static, taking the activity as an argument. It reuses the slusnybalik text view for the
        // message, centres it with zero margins and padding, and hides the question and dotoho
        // views so only the message remains.
        TextView balikText = (TextView) activity.findViewById(R.id.tv_slusnybalik);
        TextView questionText = (TextView) activity.findViewById(R.id.question);
        TextView dotohoText = (TextView) activity.findViewById(R.id.tv_dotoho);
        balikText.setText(activity.getResources().getString(R.string.today_question_3));
        balikText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, 0);
        balikText.setLayoutParams(params);
        balikText.setPadding(0, 0, 0, 0);
        questionText.setVisibility(View.GONE);
        dotohoText.setVisibility(View.GONE);
    }

    /**
     * Counts the entries of result.emissions in the session's emissions JSON. If either key is
     * missing, the JSONException is swallowed and the stored count is returned unchanged, so the
     * first failing call returns 0.
     */
    private int countEmissions() {
        JSONArray jArray;
        try {
            jArray = UserSession.getInstance(this).emissionsJson.getJSONObject("result").getJSONArray("emissions");
            emissionCount = jArray.length();
        } catch (JSONException ignored) {
        }
        return emissionCount;
    }

    /**
     * Two-step exit. The first press only shows a snackbar and arms exitPending. The next press,
     * if onResume has not cleared the flag in between, starts FirstActivity with CLEAR_TOP and an
     * EXIT extra set to true. CLEAR_TOP finishes the activities above an existing FirstActivity in
     * the task.
     */
    @Override
    public void onBackPressed() {
        //snackbar for (app exit/cancel)
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.drawer_layout);
        // if exit is pending -> exit, if not, give user notification
        if (exitPending) {
            // Disarmed before launching, so a return to this screen starts again from the snackbar
            // step.
            exitPending = false;
            //EXIT APP
            Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        } else {
            Snackbar.make(coordinatorLayout, "Stlačte ešte raz, ak chcete aplikáciu ukončiť", Snackbar.LENGTH_LONG).show();
            exitPending = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //LOCK TO VERTICAL ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        View view = findViewById(android.R.id.content);

        final Handler handler = new Handler();

        final MainRefreshTask mainRefreshTask = new MainRefreshTask(this);
        // The Handler binds to the main thread's looper here, so MainRefreshTask is posted once to
        // run on that thread 5000 ms after creation.
        handler.postDelayed(mainRefreshTask, 5000);


        // Without the emissions JSON the carousel cannot be built, so only an error dialog is
        // shown; its positive button runs RestartDialogCallback.
        if(UserSession.getInstance().emissionsJson == null){
            MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(this);
            errorDialog.title("Vyskytla sa chyba");
            errorDialog.f();
            errorDialog.content("Pri načítavaní údajov zo servera nastala chyba a je potrebné kvôli tomu reštartovať aplikáciu. Aplikácia sa preto po stlačení tlačidla zatvorí.");
            errorDialog.onPositive(new RestartDialogCallback(this));
            errorDialog.positiveText("Rozumiem");
            errorDialog.show();

        }else{
            pager = (ViewPager) findViewById(R.id.pager);
            // The adapter receives the root content view and loads the emissions before
            // setAdapter, so the pager sees the full page count when it is attached. The adapter
            // is also registered as a page-change listener.
            pagerAdapter = new CarouselPagerAdapter(this, getSupportFragmentManager(), view);
            pagerAdapter.loadEmissions();
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(pagerAdapter);

            // Set current item to the middle page so we can fling to both directions left and right
            pager.setCurrentItem(countEmissions() / 2);

            // Keep more pages loaded next to the current one, so the neighbouring pages can be shown
            pager.setOffscreenPageLimit(3);

            // Set margin for pages, so a part of next and previous pages will be showed
            pager.setPageMargin(Integer.parseInt(getResources().getString(R.string.main_emis_margin)));


            // Set the arrows to move back and forth to items
            arrowLeft = (Button) findViewById(R.id.arrow_left);
            arrowLeft.setOnClickListener(new PreviousPageListener(this));

            arrowRight = (Button) findViewById(R.id.arrow_right);
            arrowRight.setOnClickListener(new NextPageListener(this));

            // A second page-change listener next to the adapter; both receive every page event.
            pager.addOnPageChangeListener(new CarouselPageChangeListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action bar is built in code. The credit badge is a vertical LinearLayout with a
        // small orange label above the white credit value from UserSession. It and the burger
        // layout below each become the action view of an always-shown menu item.
        LinearLayout creditCounter = new LinearLayout(this);
        creditCounter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        creditCounter.setOrientation(LinearLayout.VERTICAL);
        creditCounter.setBackgroundResource(R.drawable.actionbar_item_credit);
        creditCounter.setGravity(Gravity.CENTER);
        creditCounter.setPadding(10, 0, 10, 0);

        TextView direction = new TextView(this);
        direction.setText("TVOJ KREDIT");
        direction.setGravity(Gravity.CENTER);
        direction.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mobilos_orange));
        direction.setTextSize(10f);
        direction.setPadding(5, 0, 5, 0);

        TextView credit = new TextView(this);
        credit.setText(UserSession.getInstance().getCredit());
        credit.setGravity(Gravity.CENTER);
        credit.setTextColor(Color.WHITE);
        credit.setTextSize(16f);

        creditCounter.addView(direction);
        creditCounter.addView(credit);

        // Both branches attach the same action view with SHOW_AS_ACTION_ALWAYS. One calls the
        // MenuItem methods directly, the other the MenuItemCompat helpers, and
        // ConnectionChecker.isConnected() picks which.
        if (ConnectionChecker.isConnected()) {
            //CREDIT
            menu.add(Menu.NONE, Menu.FIRST + 0, Menu.FIRST, "tvoj kredit").setActionView(creditCounter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            //CREDIT
            MenuItem cMenu = menu.add(Menu.NONE, Menu.FIRST + 0, Menu.FIRST, "tvoj kredit");
            MenuItemCompat.setActionView(cMenu, creditCounter);
            MenuItemCompat.setShowAsAction(cMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // The burger layout is made clickable and carries MenuOpenListener itself, because taps on
        // a custom action view go to that view.
        LinearLayout customBurgerMenu = new LinearLayout(this);
        customBurgerMenu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        customBurgerMenu.setClickable(true);

        // Horizontal padding comes from integer resources, so the spacing around the icon can be
        // tuned per configuration.
        customBurgerMenu.setPadding(getResources().getInteger(R.integer.menu_padding_left), 0, getResources().getInteger(R.integer.menu_padding_right), 0);

        ImageView burger = new ImageView(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;

        burger.setLayoutParams(params);
        burger.setBackgroundResource(R.drawable.ic_menu_black_24dp);
        customBurgerMenu.addView(burger);
        customBurgerMenu.setOnClickListener(new MenuOpenListener(this));

        // Same choice as for the credit item. Ids and orders of Menu.FIRST and Menu.FIRST + 1
        // place the credit badge before the menu button.
        if (ConnectionChecker.isConnected()) {
            //CUSTOM DRAWER MENU ITEM
            menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, "MENU").setActionView(customBurgerMenu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            //CUSTOM DRAWER MENU ITEM
            MenuItem mMenu = menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, "MENU");
            MenuItemCompat.setActionView(mMenu, customBurgerMenu);
            MenuItemCompat.setShowAsAction(mMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Returning true makes the menu with both items display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        //resetting exit back to normal state
        exitPending = false;

        super.onResume();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the question text is refreshed from UserSession each time the
        // screen comes back; a null question shows the error text instead.
        super.onStart();

        TextView noEmisQuestion = (TextView) findViewById(R.id.question);

        UserSession uSession = UserSession.getInstance(this);

        String question = uSession.question;

        if (question == null) {
            // if the question isn't available, show placeholder message
            noEmisQuestion.setText("Nastala chyba pri načítavaní otázky");
        } else {
            noEmisQuestion.setText(question);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel the queued GET requests
        RequestQueue backMain = VolleySingleton.getInstance().getRequestQueue();
        // Only GET requests match the filter, so requests with other methods in the shared queue
        // keep running after the screen stops.
        backMain.cancelAll(request -> request.getMethod() == Request.Method.GET);
    }
}

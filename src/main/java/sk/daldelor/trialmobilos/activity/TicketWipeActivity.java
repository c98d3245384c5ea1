/*
 * Builds a scratch-ticket screen. onCreate reads the ticket from the intent extras, looks up the
 * emission's field and font colours in the session's emissions JSON, picks a price badge and shows
 * the ticket code. It then fills a 3x3 table from the price in the tickets JSON, where the price
 * type decides which nine values are generated and where the winning value lands. A
 * TicketWipeView, given the tickets JSON, the ticket id and the price name, is added to the square
 * frame, and a round-stroke Paint in CLEAR mode is prepared. Back presses are ignored, and
 * onDestroy recycles the wipe view's bitmap.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.helper.TypefaceCache;
import sk.daldelor.trialmobilos.helper.UserSession;
import sk.daldelor.trialmobilos.layout.SquareFrameLayout;

public class TicketWipeActivity extends AppCompatActivity {
    TicketWipeView wipeView;
    /**
     * Set up at the end of onCreate with the CLEAR transfer mode, so strokes drawn with it remove
     * pixels instead of painting them.
     */
    Paint paint;

    private int emissionId;
    private int losId;
    private String ticketCode;
    private String losPrice;
    private String priceName;
    private String ticketsJson;
    /**
     * Hex colour strings without the leading '#', which is prepended before Color.parseColor. They
     * are filled from the emission whose id matches emissionId.
     */
    private String activeFieldColor;
    private String activeFontColor;
    private String fieldColor;
    private String fontColor;


    /**
     * Returns 0, 1 or 2. onCreate uses it as the column within each row that receives the winning
     * value.
     */
    private static int randomRow() {
        Random r = new Random();
        return r.nextInt(3) + 0;
    }

    @Override
    public void onBackPressed() {
        //back navigation is blocked during the wipe process
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //LOCK TO VERTICAL ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_draw);


        /*HERE, RECEIVE THE TICKET DATA FROM THE INTENT EXTRAS*/
        Bundle extras = getIntent().getExtras();
        // Without extras these fields keep their defaults: the ids stay 0 and the strings stay
        // null.
        if (extras != null) {
            losPrice = extras.getString("los_price");
            emissionId = extras.getInt("emission_id");
            losId = extras.getInt("los_id");
            ticketCode = extras.getString("los_extra");
            ticketsJson = extras.getString("tickets_json");
        }

        //GETTING COLORS OF THE EMISSION FROM EMISSIONS JSON
        JSONObject jObj;
        JSONArray jArray;

        try {
            jArray = UserSession.getInstance().emissionsJson
                    .getJSONObject("result")
                    .getJSONArray("emissions");
            // Every emission is scanned and the colours of the matching id are taken; if ids
            // repeat, the last match wins.
            for (int i = 0; i < jArray.length(); i++) {
                jObj = jArray.getJSONObject(i);
                if (emissionId == jObj.getInt("id")) {
                    activeFieldColor = jArray.getJSONObject(i).getString("clr_field_act");
                    fieldColor = jArray.getJSONObject(i).getString("clr_field");
                    fontColor = jArray.getJSONObject(i).getString("clr_font");
                    activeFontColor = jArray.getJSONObject(i).getString("clr_font_act");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        /*DECIDE ON PICTURE OF THE TICKET PRICE*/
        ImageView lPrice = (ImageView) findViewById(R.id.iv_price);
        // Matches the exact price string, so "0.5" selects the half badge while a string like
        // "0.50" matches no case and sets no badge.
        switch (losPrice) {
            case "0.5":
                lPrice.setBackgroundResource(R.drawable.korunka_50c);
                break;
            case "1":
                lPrice.setBackgroundResource(R.drawable.korunka_1);
                break;
            case "2":
                lPrice.setBackgroundResource(R.drawable.korunka_2);
                break;
            case "3":
                lPrice.setBackgroundResource(R.drawable.korunka_3);
                break;
            case "4":
                lPrice.setBackgroundResource(R.drawable.korunka_4);
                break;
            case "5":
                lPrice.setBackgroundResource(R.drawable.korunka_5);
                break;
        }


        /*SHOW THE TICKET CODE*/
        TextView codeText = (TextView) findViewById(R.id.tv_wipe_code);
        codeText.setText(ticketCode);
        // The ticket code and the tv_zreb_cislo label get the same font through TypefaceCache.
        Typeface road_rage = TypefaceCache.getTypeface(this, "microbrew.otf");
        codeText.setTypeface(road_rage);

        Typeface micro_brew = TypefaceCache.getTypeface(this, "microbrew.otf");
        TextView zreb_cislo = (TextView) findViewById(R.id.tv_zreb_cislo);
        zreb_cislo.setTypeface(micro_brew);


        /*INITIALIZATION OF FRAME LAYOUT */
        final SquareFrameLayout drawFrame = (SquareFrameLayout) findViewById(R.id.drawingLayout);


        try {

            // The tickets JSON must hold result.price with name, price_type_id and winprice. A
            // missing key jumps to the catch below and skips building the whole table; the wipe
            // view is still added afterwards.
            JSONObject result = new JSONObject(this.ticketsJson).getJSONObject("result");
            JSONObject los = result.getJSONObject("price");

            priceName = los.getString("name");
            int losType = los.getInt("price_type_id");

            //Price types
            double[] stringValues = {0.5, 1, 2, 3, 4, 5, 6, 10, 15, 20, 25, 30, 50, 100, 150, 250, 500, 1000, 1500, 2500, 25000};
            ArrayList<Object> prices = new ArrayList<>();
            ArrayList<Object> ticketPrices = new ArrayList<>();
            ArrayList<Object> initialTickets = new ArrayList<>();

            double winPrice = los.getDouble("winprice");
            String txtPrice = los.getString("name");


            // Each type is meant to produce nine values, which the table loop reads row by row,
            // three cells per row.
            switch (losType) {
                // Type 1, a cash win. The first 20 amounts, minus any equal to winprice, are
                // shuffled; the first three are kept and each is used twice, giving six losing
                // values in random order. Each row then puts winprice in a random column and two
                // losing values in the others, so the grid holds winprice three times and each
                // losing value twice. For example, winprice 5 might give rows 5,2,100 / 30,5,2 /
                // 100,30,5.
                case 1:
                    for (int j = 0; j < 20; j++) {
                        if (stringValues[j] != winPrice) {
                            prices.add(stringValues[j]);
                        }
                    }

                    Collections.shuffle(prices);

                    for (int k = 0; k < 3; k++) {
                        ticketPrices.add(prices.get(k));
                        ticketPrices.add(prices.get(k));
                    }

                    Collections.shuffle(ticketPrices);

                    int countPrice = 0;

                    for (int i = 0; i < 3; i++) {
                        int lucky = randomRow();
                        for (int j = 0; j < 3; j++) {
                            if (j == lucky) {
                                initialTickets.add(winPrice);
                            } else {
                                initialTickets.add(ticketPrices.get(countPrice));
                                countPrice += 1;
                            }
                        }
                    }
                    break;
                // Type 2, a non-cash win. All 21 amounts are candidates and none is excluded. The
                // layout matches type 1, but the winning cell holds the price name as a String,
                // which the table renders as an icon cell.
                case 2:
                    for (int j = 0; j < 21; j++) {
                        prices.add(stringValues[j]);
                    }

                    Collections.shuffle(prices);

                    for (int k = 0; k < 3; k++) {
                        ticketPrices.add(prices.get(k));
                        ticketPrices.add(prices.get(k));
                    }

                    Collections.shuffle(ticketPrices);

                    countPrice = 0;
                    for (int i = 0; i < 3; i++) {
                        int lucky = randomRow();
                        for (int j = 0; j < 3; j++) {
                            if (j == lucky) {
                                initialTickets.add(txtPrice);
                            } else {
                                initialTickets.add(ticketPrices.get(countPrice));
                                countPrice += 1;
                            }
                        }
                    }
                    break;
                // Type 3 uses the amounts unshuffled. k takes 0, 2, 4 and 6, each value is added
                // twice, and index 9 is added on the last pass, giving 0.5, 0.5, 2, 2, 4, 4, 6, 6,
                // 20 in that order.
                case 3:
                    for (int j = 0; j < 21; j++) {
                        prices.add(stringValues[j]);
                    }
                    int k = 0;
                    for (int i = 0; i < 4; i++) {
                        initialTickets.add(prices.get(k));
                        initialTickets.add(prices.get(k));
                        k += 2;
                        if (i == 3) {
                            initialTickets.add(prices.get(9));
                        }
                    }
                    break;
                default:
                    break;

            }

            for (int i = 0; i < initialTickets.size(); i++) {
                initialTickets.get(i);
            }

            /*
            THIS SECTION IS FOR GENERATION OF TABLE, PER RANDOM PLACING OF TICKETS ON WIPEABLE ICONS
            */

            TableLayout stk = (TableLayout) findViewById(R.id.wipe_table_layout);
            // count is the index of the row's first value and advances by three per row, so row r
            // reads entries 3r to 3r+2.
            int count = 0;
            for (int r = 0; r < 3; r++) {
                TableRow tbrow = new TableRow(this);
                tbrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                tbrow.setWeightSum(3f);
                for (int c = 0; c < 3; c++) {
                    Object wipePrice = initialTickets.get(count + c);
                    //testing object type
                    if (wipePrice instanceof String) {
                        TextView jollyJoker = new TextView(this);
                        jollyJoker.setText(R.string.icon_zrebovanie);
                        jollyJoker.setIncludeFontPadding(false);
                        jollyJoker.setBackgroundColor(Color.parseColor('#' + activeFieldColor));
                        jollyJoker.setTextColor(Color.parseColor('#' + activeFontColor));
                        Typeface icon_vector = TypefaceCache.getTypeface(this, "icons.ttf");
                        jollyJoker.setTypeface(icon_vector);
                        jollyJoker.setGravity(Gravity.CENTER);
                        jollyJoker.setPadding(1, 1, 1, 1);

                        jollyJoker.setCompoundDrawablePadding(0);
                        jollyJoker.setTextSize(getResources().getInteger(R.integer.icon_font_size));
                        jollyJoker.setSingleLine(true);

                        tbrow.post(new TicketCellLayoutTask(this, jollyJoker));

                        tbrow.addView(jollyJoker);

                    } else if (wipePrice instanceof Double) {
                        // A double equal to winprice gets the active colours and a
                        // TicketRowLayoutTask posted on the row. Any other double gets the normal
                        // colours and takes a third of the row through weight 1 out of weightSum
                        // 3.
                        if (((Double) wipePrice).doubleValue() == winPrice) {

                            TextView hiddenPrice = new TextView(this);
                            hiddenPrice.setBackgroundColor(Color.parseColor('#' + activeFieldColor));
                            hiddenPrice.setTextColor(Color.parseColor('#' + activeFontColor));

                            hiddenPrice.setIncludeFontPadding(false);
                            hiddenPrice.setPadding(0, 0, 0, 0);
                            hiddenPrice.setGravity(Gravity.CENTER);
                            hiddenPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.wipe_table_text_size));

                            tbrow.post(new TicketRowLayoutTask(this, tbrow, hiddenPrice));

                            Double doubleValue = (Double) wipePrice;
                            // A whole amount prints without decimals, so 5.0 becomes "5"; a
                            // fractional amount such as 0.5 is printed through %s and keeps its
                            // fraction.
                            boolean fullValue = doubleValue.doubleValue() == (long) doubleValue.doubleValue();
                            String priceToShow;
                            if (fullValue) {
                                priceToShow = String.format("%d", (long) doubleValue.doubleValue());
                            } else {
                                priceToShow = String.format("%s", doubleValue);
                            }

                            hiddenPrice.setText(priceToShow);

                            tbrow.addView(hiddenPrice);
                        } else {
                            TextView wcPrice = new TextView(this);
                            wcPrice.setBackgroundColor(Color.parseColor('#' + fieldColor));
                            wcPrice.setTextColor(Color.parseColor('#' + fontColor));
                            wcPrice.setIncludeFontPadding(false);

                            wcPrice.setGravity(Gravity.CENTER);
                            wcPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.wipe_table_text_size));

                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
                            params.gravity = Gravity.CENTER;
                            wcPrice.setLayoutParams(params);

                            Double doubleValue = (Double) wipePrice;
                            // The #.# pattern drops a trailing .0 and rounds to one decimal, so
                            // 100.0 shows as 100.
                            DecimalFormat df = new DecimalFormat("#.#");

                            wcPrice.setText(df.format(doubleValue));

                            tbrow.addView(wcPrice);
                        }
                    }
                }

                stk.addView(tbrow);
                count += 3;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        /*Here, we are adding view on wipable ticket available for the user, WITH PARAMETERS*/
        wipeView = new TicketWipeView(this, this, findViewById(android.R.id.content), ticketsJson, this.losId, priceName);
        wipeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        drawFrame.addView(wipeView);
        //Paint initialization
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0); //dobre je aj HEX #000
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.paint_stroke));
        // CLEAR mode makes strokes clear the destination pixels. setARGB then sets the colour to
        // opaque black, replacing the 0 passed to setColor.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setARGB(255, 0, 0, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the wipe view's bitmap memory when the activity is destroyed; the bitmap must
        // not be drawn after this.
        this.wipeView.getmBitmap().recycle();
        return;
    }
}

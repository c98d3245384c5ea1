/*
 * Question screen for a scratched ticket. onCreate reads ticket_json and los_id, fills the prize
 * and question text, and adds one styled button per answer with fixed ids btn_1 to btn_3. Each
 * button gets its own listener class. showConfirmButton binds the confirm button to the chosen
 * answer, and markAnswered sets the flag that stops the confirm button from being revealed again.
 * Back is disabled, so the screen can only be left through those listeners.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;

public class LosQuestionActivity extends AppCompatActivity {
    String ticketJson;
    int losId;
    int[] answerIds;
    boolean answered;
    String winPrice;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;

    /**
     * Binds the confirm button to the given answer and reveals it
     * unless the question was already answered.
     */
    static void showConfirmButton(LosQuestionActivity activity, int answer) {
        // Every call replaces the confirm listener, so the answer picked last is the one
        // confirmed.
        Button confirm = (Button) activity.findViewById(R.id.confirm_question);
        confirm.setOnClickListener(new AnswerQuestionListener(activity, answer));
        // After an answer, the listener is still rebound, but the button is not shown or animated
        // again.
        if (!activity.answered) {
            confirm.setVisibility(View.VISIBLE);
            confirm.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_up));
        }
    }

    /**
     * Sets answered and always returns true, so callers can use it as a consumed result.
     */
    static boolean markAnswered(LosQuestionActivity activity) {
        activity.answered = true;
        return true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_los_question);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	ticketJson = extras.getString("ticket_json");
        	losId = extras.getInt("los_id");
        }

        // On a JSONException, parsing stops where it failed: answerIds may stay null and fewer
        // buttons (or none) are added.
        try {
        	 JSONObject jsonObj = new JSONObject(ticketJson);
        	 JSONObject jsonResult = jsonObj.getJSONObject("result");
        	 JSONObject jsonPrice = jsonResult.getJSONObject("price");
        	 JSONObject jsonQuestion = jsonResult.getJSONObject("question");
        	 JSONArray jsonAnswers = jsonQuestion.getJSONArray("answers");
        	 
        	 TextView price = (TextView) findViewById(R.id.price);
       		 
        	 // The name is compared case-insensitively. For the draw prize the name is lowercased
        	 // and a second line with the credit amount is appended. Any other name is shown
        	 // unchanged.
        	 if (jsonPrice.getString("name").equalsIgnoreCase("žrebovanie")) {
        		 price.setText(getResources().getString(R.string.tv_question_play,(jsonPrice.getString("name").toLowerCase())+ "\n" +"o 1000 kreditov"));
        		 
        	 } else {
        		 price.setText(getResources().getString(R.string.tv_question_play,(jsonPrice.getString("name"))));
        	 }
        	 
        	 // winPrice is kept as text for the confirm step.
        	 winPrice = jsonPrice.getString("winprice");
        	 ((TextView) findViewById(R.id.question)).setText(jsonQuestion.getString("question"));

        	 String[] answerLetters = {"A)","B)","C)"};
        	 int[] resBtnId = { R.id.btn_1, R.id.btn_2, R.id.btn_3 };
        	 
        	 // ak by našla viac než 3 odpovede, tak sa appka zrúti.
        	 answerIds = new int[jsonAnswers.length()];

        	 // Index i picks the letter, the view id and the answerIds slot, so answer order in
        	 // the JSON sets the button order.
        	 for(int i = 0; i < jsonAnswers.length(); i++) {
        		 JSONObject answer = jsonAnswers.getJSONObject(i);
        		 answerIds[i] = answer.getInt("id");

        		 Button btn = new Button(this);
        		 btn.setText(Html.fromHtml("<b>" + (answerLetters[i]) + "</b>       " + (answer.getString("text"))));
        		 btn.setTypeface(Typeface.SANS_SERIF);
    			 btn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    			 btn.setTextSize(18.0f);
    			 
    			 
    			 // MATCH_PARENT height with weight 1.0 splits the answers container evenly among
    			 // the buttons.
    			 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                 params.setMargins(0, 0, 0, getResources().getInteger(R.integer.btn_question_margin_bottom));
                 btn.setLayoutParams(params);
                 btn.setBackgroundResource(R.drawable.question_answer);
                 
                 // Fixed ids let the findViewById calls below find the dynamically added buttons.
                 btn.setId(resBtnId[i]);
                 
                 ((LinearLayout) findViewById(R.id.answers)).addView(btn);
        	 }
        	 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        Arrays.toString(answerIds);
        
        answerButton1 = (Button) findViewById(R.id.btn_1);
        answerButton2 = (Button) findViewById(R.id.btn_2);
        answerButton3 = (Button) findViewById(R.id.btn_3);
    
        // Each answer button has its own listener class. A button is missing when the question has
        // fewer answers or the ticket could not be read.
        if (answerButton1 != null) answerButton1.setOnClickListener(new Answer1Listener(this));
        if (answerButton2 != null) answerButton2.setOnClickListener(new Answer2Listener(this));
        if (answerButton3 != null) answerButton3.setOnClickListener(new Answer3Listener(this));
        
    }
    
    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}

/*
 * Result screen after answering. onCreate reads the ticket JSON, the answers JSON, the chosen
 * answer id and winPrice from the extras. From result.result it takes the outcome code "no" and
 * the correct answer id, which pick the lose, win or default layout. The lose and default layouts
 * get a return button and a read-only answer list built by buildAnswers. The win layout gets
 * download, home and prize-text handlers, and its text depends on winPrice. openFullVersion opens
 * WebViewActivity with a fixed url and title.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.daldelor.trialmobilos.R;
import sk.daldelor.trialmobilos.dialog.ConnectionChecker;

public class LosResultActivity extends AppCompatActivity {
	
	private String ticketsJson, losAnswers, winPrice;
	private int chosenAnswerId, correctAnswerId;
	private int[] answerIds;

	/**
	 * Static and takes the activity, so listener classes can start the web view on its behalf.
	 */
	static void openFullVersion(LosResultActivity activity) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url",
				"https://service.example/web/android.html?utm_source=android-lite&utm_medium=backlink&utm_campaign=android-lite");
		intent.putExtra("title", "Stiahni si plnú verziu aplikácie");
		activity.startActivity(intent);
	}

	/**
	 * Builds buttons from los_answers, not tickets_json, and needs correctAnswerId already set by
	 * onCreate.
	 */
	private void buildAnswers() {
	
	try {
		JSONObject jsonObj = new JSONObject(losAnswers);
		JSONObject jsonResult = jsonObj.getJSONObject("result");
		JSONObject jsonQuestion = jsonResult.getJSONObject("question");
		JSONArray jsonAnswers = jsonQuestion.getJSONArray("answers");
		
		String[] answerLetters = {"A)","B)","C)"};

		answerIds = new int[jsonAnswers.length()];
		for(int i = 0; i < jsonAnswers.length(); i++) {
			JSONObject answer = jsonAnswers.getJSONObject(i);
			answerIds[i] = answer.getInt("id");
		
			Button btn = new Button(this);
		
			btn.setText(Html.fromHtml("<b>" + (answerLetters[i]) + "</b>       " + (answer.getString("text"))));
		
			btn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			btn.setTextSize(18.0f);
		
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

			// The 15 px bottom margin only separates buttons; the last one gets none.
			if (!(i == jsonAnswers.length() - 1)) {
				params.setMargins(0, 0, 0, 15);
			}
			btn.setPadding(55,0,0,0);
			btn.setCompoundDrawablePadding(20);
			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.question_answer);
			
			// Checked on each pass. When the first answer is the correct one, the answers
			// container turns transparent.
			if(answerIds[0]==correctAnswerId) {
				((LinearLayout) findViewById(R.id.answers)).setBackgroundColor(android.graphics.Color.TRANSPARENT);
			}
		
			// The correct answer is checked first, so a correct pick shows green only. For
			// example, chosen 7 and correct 7 gives a green button, while chosen 5 and correct 7
			// gives orange on 5 and green on 7.
			if(answerIds[i]==correctAnswerId) {
				btn.setBackgroundColor(ContextCompat.getColor(this, R.color.mobilos_neongreen));
				Animation fadeAnim = AnimationUtils.loadAnimation(LosResultActivity.this, R.anim.fade);
				btn.startAnimation(fadeAnim);
			} else if(answerIds[i] == chosenAnswerId) {
				btn.setBackgroundColor(ContextCompat.getColor(this, R.color.mobilos_orange));
			}
			
			// The buttons only display the outcome; taps do nothing.
			btn.setClickable(false);
			
			((LinearLayout) findViewById(R.id.answers)).addView(btn);
			}
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The status bar is recolored only where ConnectionChecker reports support.
		if(ConnectionChecker.supportsStatusBarColor()) {
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// finally change the color
			window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_dark));
		}
		
		Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
        	ticketsJson = extras.getString("tickets_json");
        	losAnswers = extras.getString("los_answers");
        	chosenAnswerId = extras.getInt("answer_id");
        	winPrice = extras.getString("winprice");
        	// The error dialog is shown, but onCreate still continues with the default layout.
        	if (ticketsJson == null) {
        		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        		builder.title(getResources().getString(R.string.error))
        		.content("Ak ste si zakúpili tento los a nepodarilo sa Vám ho zotrieť alebo zodpovedať, prejdite do obrazovky nezodpovedané otázky")
        		.show();
        	}
		}
		
		// Set before the try so the catch path still has a layout to inflate.
		int layout = R.layout.activity_los_result; // = choose between win and lose layout
		int buttonId;
		try {
			JSONObject jsonObj = new JSONObject(ticketsJson);
			JSONObject jsonResult = jsonObj.getJSONObject("result");
			JSONObject jsonResultSummary = jsonResult.getJSONObject("result");
			// The outcome code and the correct answer id both come from result.result.
			int resultCode = jsonResultSummary.getInt("no");
			JSONObject jsonCorrect = jsonResult.getJSONObject("result");
			correctAnswerId = jsonCorrect.getInt("correct");

			// For example, no=1 gives the win layout with buttonId 1, no=0 gives the lose layout,
			// and any other code gives the default layout; all but the win layout take the
			// answer-list path.
			switch(resultCode) {
				case 0: {
					layout = R.layout.activity_los_result_lose;
					buttonId = 0;
					break;
				}
				case 1: {
					layout = R.layout.activity_los_result_win;
					buttonId = 1;
					break;
				}
				default: {
					layout = R.layout.activity_los_result;
					buttonId = 0;
					break;
				}
			}
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
			// After a parse error, or without tickets_json, the default layout gets the answer-list
			// handling.
			buttonId = 0;
		}

		// Inflated only after parsing, so every findViewById below works on the chosen layout.
		setContentView(layout);

		// hides toolbar
		getSupportActionBar().hide();
		
		// btn_next_game must exist in all three layouts, because both switch cases use it.
		Button button = (Button) findViewById(R.id.btn_next_game);
		
		switch(buttonId) {
			case 0: {
				button.setOnClickListener(new ReturnToMainListener(this));
				
				buildAnswers();
				
				break;
			}
			case 1: {
				/* Listeners for the win layout */
				((TextView) findViewById(R.id.tv_download)).setOnClickListener(new DownloadTextListener(this));
				button.setOnClickListener(new ResultHomeListener(this));
				// "0" means a draw entry rather than a credited prize, so the text names the month
				// of the draw.
				if (winPrice.equals("0")) {
					TextView text = (TextView) findViewById(R.id.tv_win_text);
					text.setOnClickListener(new DrawTextListener(this));
					Calendar cal = Calendar.getInstance();
					int month;

					// Number (1-12) of the next month.
					// December (11) wraps around to January (1)
					if (cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
						month = 1;
					} else {
						// MONTH is 0-based, so adding 2 gives next month's 1-based number, e.g.
						// March (2) gives 4 for April.
						month = (cal.get(Calendar.MONTH) + 2);
					}

					// Using string format function to build the text
					text.setText(getResources().getString(R.string.result_zrebovanie, month));
					// In the draw case the button is resized to the button_play_next height and
					// the full width.
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.button_play_next)));
					button.setLayoutParams(lp);
				} else {
					TextView text = (TextView) findViewById(R.id.tv_win_text);
					text.setOnClickListener(new WinTextListener(this));
					// A winPrice of 1 uses its own string. Values 2 to 4 use the do5 text and 5
					// and up the nad5 text. parseInt throws on a non-numeric value.
					if (winPrice.equals("1")) {
						text.setText(getResources().getString(R.string.result_pripisanie_vyhry_1, winPrice));
					} else if (Integer.parseInt(winPrice) < 5) {
						text.setText(getResources().getString(R.string.result_pripisanie_vyhry_do5, winPrice));
					} else if(Integer.parseInt(winPrice) >= 5) {
						text.setText(getResources().getString(R.string.result_pripisanie_vyhry_nad5, winPrice));
					}
				}
				break;
			}
		}
	}
}

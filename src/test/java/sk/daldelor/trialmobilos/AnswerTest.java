/*
 * Robolectric tests of the question and result screens. A ticket bought through ScratchTest leads
 * to the question screen, where the tests check answer highlighting, the confirm button, the
 * answer request the server receives and the result screen that is started. Result intents are
 * then built directly from the QUESTION fixture to check the lost, won and missing-ticket screens.
 * AppTestBase resets the server and singletons before each test, and its click, open and
 * nextStarted helpers run the main looper between steps.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;

import sk.daldelor.trialmobilos.activity.LosQuestionActivity;
import sk.daldelor.trialmobilos.activity.LosResultActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;
import sk.daldelor.trialmobilos.activity.TicketWipeActivity;
import sk.daldelor.trialmobilos.activity.WebViewActivity;

/** Jobs 11 and 12: the question screen and the result screen. */
public class AnswerTest extends AppTestBase {
    /**
     * A question with three answers, ids 121 to 123, and win price "3". One test removes the third
     * answer by exact string replacement, so that text must stay as written.
     */
    private static final String QUESTION = "{\"result\":{\"price\":{\"name\":\"3 kredity\",\"price_type_id\":1,\"winprice\":\"3\"},"
            + "\"question\":{\"question\":\"Koľko je 2 + 2?\",\"answers\":[{\"id\":121,\"text\":\"4\"},{\"id\":122,\"text\":\"5\"},{\"id\":123,\"text\":\"6\"}]}}}";

    /**
     * Works only when the background is a plain colour; any other drawable throws
     * ClassCastException, which is why unselected buttons are checked with instanceof instead.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void answerTapHighlightsAndConfirmSendsItThenOpensTheResult() throws Exception {
        // Buys through ScratchTest and reuses the tickets JSON that the scratch screen was started
        // with as the question screen's input.
        TicketWipeActivity wipe = ScratchTest.buy(startToMain(), 0, 0);
        Intent intent = new Intent(app(), LosQuestionActivity.class);
        intent.putExtra("ticket_json", wipe.getIntent().getStringExtra("tickets_json"));
        // Ticket id 12 must show up in the answer request path asserted below.
        intent.putExtra("los_id", 12);
        LosQuestionActivity question = open(intent);
        assertEquals("Hráš o 3 kredity", ((TextView) question.findViewById(R.id.price)).getText().toString());
        assertEquals("Koľko je 2 + 2?", ((TextView) question.findViewById(R.id.question)).getText().toString());
        Button first = question.findViewById(R.id.btn_1), second = question.findViewById(R.id.btn_2);
        View confirm = question.findViewById(R.id.confirm_question);
        // The confirm button stays hidden until an answer is chosen.
        assertEquals(View.GONE, confirm.getVisibility());

        // Tapping the second answer and then the first checks that the selection moves: the first
        // turns neon green and the second loses its colour background.
        click(second);
        assertEquals(question.getColor(R.color.mobilos_neongreen), color(second));
        assertEquals(View.VISIBLE, confirm.getVisibility());
        click(first);
        assertEquals(question.getColor(R.color.mobilos_neongreen), color(first));
        assertFalse(second.getBackground() instanceof ColorDrawable);

        // Requests are cleared just before confirming, so index 0 is the first request caused by
        // the confirm tap.
        server.requests.clear();
        click(confirm);
        Intent result = nextStarted();
        assertEquals(LosResultActivity.class.getName(), result.getComponent().getClassName());
        // The path holds ticket 12 and then answer 121, the first answer, which was tapped last.
        assertEquals("app.scratchcard.example /api/tickets/answer_question/12/121.json", server.requests.get(0));
        // The client and question reloads may arrive in either order, so only their presence is
        // checked.
        assertTrue(server.requests.containsAll(java.util.List.of("app.scratchcard.example /api/get_client.json",
                "app.scratchcard.example /api/questions/get_my_question.json")));
        // The outcome sits two levels deep, under result.result.
        JSONObject outcome = new JSONObject(result.getStringExtra("tickets_json")).getJSONObject("result").getJSONObject("result");
        assertEquals(1, outcome.getInt("no"));
        assertEquals(121, result.getIntExtra("answer_id", 0));
        // The win price comes from the question's price block, not from the chosen answer.
        assertEquals("3", result.getStringExtra("winprice"));
        assertTrue(question.isFinishing());
    }

    @Test
    public void questionWithTwoAnswersOrABrokenTicketStillOpens() {
        Intent intent = new Intent(app(), LosQuestionActivity.class);
        // Dropping the third answer leaves two buttons, so the screen has to work without a third
        // one.
        intent.putExtra("ticket_json", QUESTION.replace(",{\"id\":123,\"text\":\"6\"}", ""));
        LosQuestionActivity two = open(intent);
        assertEquals(2, ((ViewGroup) two.findViewById(R.id.answers)).getChildCount());
        click(two.findViewById(R.id.btn_2));
        assertEquals(View.VISIBLE, two.findViewById(R.id.confirm_question).getVisibility());
        // An empty JSON object has no question, yet the screen must still open, with no answer
        // buttons.
        intent.putExtra("ticket_json", "{}");
        assertEquals(0, ((ViewGroup) open(intent).findViewById(R.id.answers)).getChildCount());
    }

    @Test
    public void resultWithoutTheTicketsShowsTheMessageAndNextGameGoesHome() {
        // There is no tickets_json extra, so the screen shows a dialog instead of a result.
        Intent intent = new Intent(app(), LosResultActivity.class);
        intent.putExtra("answer_id", 121);
        LosResultActivity result = open(intent);
        assertTrue(message(dialog()).startsWith("Ak ste si zakúpili tento los"));
        click(result.findViewById(R.id.btn_next_game));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * won becomes the "no" field (1 in the won test, 0 in the lost test), the correct answer is
     * always 121, and chosen is the picked answer id.
     */
    static Intent result(int won, int chosen, String winPrice) {
        Intent intent = new Intent(app(), LosResultActivity.class);
        intent.putExtra("tickets_json", "{\"result\":{\"result\":{\"no\":" + won + ",\"correct\":121}}}");
        intent.putExtra("los_answers", QUESTION);
        intent.putExtra("answer_id", chosen);
        intent.putExtra("winprice", winPrice);
        return intent;
    }

    @Test
    public void lostTicketMarksTheRightAndChosenAnswersAndNextGameGoesHome() {
        // Picks 122 while 121 is correct: child 0 turns neon green, child 1 orange, and child 2
        // keeps a non-colour background.
        LosResultActivity lost = open(result(0, 122, "3"));
        ViewGroup answers = lost.findViewById(R.id.answers);
        assertEquals(3, answers.getChildCount());
        assertEquals(lost.getColor(R.color.mobilos_neongreen), color(answers.getChildAt(0)));
        assertEquals(lost.getColor(R.color.mobilos_orange), color(answers.getChildAt(1)));
        assertFalse(answers.getChildAt(2).getBackground() instanceof ColorDrawable);
        click(lost.findViewById(R.id.btn_next_game));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home carries returned=true and finishes the result screen.
        assertTrue(home.getBooleanExtra("returned", false));
        assertTrue(lost.isFinishing());
    }

    @Test
    public void wonTicketShowsThePrizeTextWhoseTextsOpenTheFullVersion() {
        // Calendar months start at 0, so the current index plus 2 is next month's 1-based number;
        // December (11) would give 13 and wraps to 1.
        int month = Calendar.getInstance().get(Calendar.MONTH) == 11 ? 1 : Calendar.getInstance().get(Calendar.MONTH) + 2;
        // Price "0" expects result_zrebovanie with that month, "1" result_pripisanie_vyhry_1, "3"
        // the do5 string, and both "5" and "10" the nad5 string.
        String[][] prizes = {{"0", app().getString(R.string.result_zrebovanie, month)},
                {"1", app().getString(R.string.result_pripisanie_vyhry_1, "1")},
                {"3", app().getString(R.string.result_pripisanie_vyhry_do5, "3")},
                {"5", app().getString(R.string.result_pripisanie_vyhry_nad5, "5")},
                {"10", app().getString(R.string.result_pripisanie_vyhry_nad5, "10")}};
        for (String[] prize : prizes) {
            // A fresh result screen for each price; tapping its prize text must open the web view
            // with the full-version page and title.
            LosResultActivity won = open(result(1, 121, prize[0]));
            TextView text = won.findViewById(R.id.tv_win_text);
            assertEquals(prize[1], text.getText().toString());
            click(text);
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").startsWith("https://service.example/web/android.html"));
            assertEquals("Stiahni si plnú verziu aplikácie", page.getStringExtra("title"));
        }
        LosResultActivity won = open(result(1, 121, "1"));
        // The download text opens the same web view; next game then returns to the main screen and
        // finishes the activity.
        click(won.findViewById(R.id.tv_download));
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(won.findViewById(R.id.btn_next_game));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(won.isFinishing());
    }
}

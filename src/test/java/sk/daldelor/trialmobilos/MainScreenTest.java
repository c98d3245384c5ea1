/*
 * Robolectric tests of the main screen: the emission pager and its arrows, the error dialog shown
 * without emissions, the two-step back exit and the menu button. startToMain enters through the
 * launcher activity so the server's data is loaded, while the error test builds MainActivity
 * directly to skip that path. withText finds views by their text where the tests use no id.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import sk.daldelor.trialmobilos.activity.FirstActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;
import sk.daldelor.trialmobilos.activity.MenuActivity;

/** Jobs 4 to 7: the main screen, its error dialog, back and the menu button. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsEmissionsQuestionCreditArrowsAndLaterTheMessage() {
        MainActivity main = startToMain();
        ViewPager pager = main.findViewById(R.id.pager);
        // Three pages, starting at item 1: page 0 shows the skuskabg image without a price, and
        // page 1 shows the price and the maximum win.
        assertEquals(3, pager.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        View imagePage = pager.getChildAt(0);
        assertNotNull(imagePage.findViewById(R.id.skuskabg));
        assertNull(imagePage.findViewById(R.id.frag_price));
        View plainPage = pager.getChildAt(1);
        assertEquals(View.VISIBLE, plainPage.getVisibility());
        assertEquals("2 €", ((TextView) plainPage.findViewById(R.id.frag_price)).getText().toString());
        assertEquals("100 €", ((TextView) plainPage.findViewById(R.id.frag_max_win)).getText().toString());
        TextView question = main.findViewById(R.id.question);
        assertEquals("Ktorá rieka preteká Bratislavou?", question.getText().toString());

        // The credit value is the second child of the group that holds the "TVOJ KREDIT" label.
        ViewGroup credit = (ViewGroup) withText(main.getWindow().getDecorView(), "TVOJ KREDIT").getParent();
        assertEquals("5", ((TextView) credit.getChildAt(1)).getText().toString());

        View left = main.findViewById(R.id.arrow_left), right = main.findViewById(R.id.arrow_right);
        // Right moves from 1 to 2, the last page, and hides the right arrow; two lefts reach 0,
        // hiding the left arrow and showing the right one again.
        click(right);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, right.getVisibility());
        click(left);
        click(left);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // After 5 seconds of looper time the question and tv_dotoho are hidden, and tv_slusnybalik
        // shows today_question_3.
        idleFor(5000);
        assertEquals(main.getString(R.string.today_question_3),
                ((TextView) main.findViewById(R.id.tv_slusnybalik)).getText().toString());
        assertEquals(View.GONE, question.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_dotoho).getVisibility());
    }

    @Test
    public void withoutEmissionsTheErrorDialogRestartsTheApp() {
        // Built without the launcher, so no emissions are loaded and the error path runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Nastala chyba pri načítavaní otázky", ((TextView) main.findViewById(R.id.question)).getText().toString());
        AlertDialog dialog = dialog();
        assertEquals("Vyskytla sa chyba", title(dialog));
        // The dialog cannot be cancelled; its positive button restarts at FirstActivity with
        // exactly the new-task and clear-task flags.
        assertFalse(shadowOf(dialog).isCancelable());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent restart = nextStarted();
        assertEquals(FirstActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void firstBackGivesAHintAndTheSecondLeavesTheApp() {
        MainActivity main = startToMain();
        // The first back only shows a hint toast and starts nothing; the second starts
        // FirstActivity with EXIT set, and that activity finishes on creation.
        main.onBackPressed();
        assertEquals("Stlačte ešte raz, ak chcete aplikáciu ukončiť", toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        main.onBackPressed();
        Intent exit = nextStarted();
        assertEquals(FirstActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue(Robolectric.buildActivity(FirstActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void menuButtonOpensTheMenu() {
        MainActivity main = startToMain();
        ViewGroup credit = (ViewGroup) withText(main.getWindow().getDecorView(), "TVOJ KREDIT").getParent();
        ViewGroup items = (ViewGroup) credit.getParent();
        // The menu button is the sibling right after the credit group in its parent.
        click(items.getChildAt(items.indexOfChild(credit) + 1));
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The text view in the tree that shows that text. */
    static TextView withText(View view, String text) {
        // Depth-first search that returns the first match in child order, or null. contentEquals
        // compares characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

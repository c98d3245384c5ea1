/*
 * Sets up bought and answered tickets through direct API calls, opens a ticket list from the menu
 * and checks the rows, their colours and the detail dialog behind a tap. openList builds a fresh
 * menu, clicks the button and waits until the list's adapter appears, because the tickets load
 * asynchronously. Rows are built with getView and a null convertView, so each one is a fresh view
 * for its position.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import sk.daldelor.trialmobilos.activity.MenuActivity;
import sk.daldelor.trialmobilos.activity.TicketWipeActivity;

/** Jobs 14 and 15: the bought and the won tickets from the menu. */
public class TicketListTest extends AppTestBase {

    /** Opens the list behind that menu button and waits for its tickets. */
    static ListView openList(int button) {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        click(menu.findViewById(button));
        ListView list = open(nextStarted()).findViewById(R.id.listView);
        // The adapter is set only after the tickets have loaded, so the list is empty until then.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void boughtTicketsShowDateAndCodeInTheirColoursAndReopenAnUnansweredOne() throws Exception {
        startToMain();
        // call sends an API request directly, which sets up the state without going through the
        // screens: tickets 11 and 12 are bought, and 11 is answered with answer 111.
        call("tickets/buy_ticket/11");
        call("tickets/buy_ticket/12");
        call("tickets/answer_question/11/111");
        ListView list = openList(R.id.tickets);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 is the answered ticket 11 and position 1 is the open ticket 12.
        View answered = list.getAdapter().getView(0, null, list), open = list.getAdapter().getView(1, null, list);
        assertEquals("A-0011", text(answered, R.id.id));
        assertTrue(text(answered, R.id.date).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Color.GREEN, ((TextView) answered.findViewById(R.id.id)).getCurrentTextColor());
        // An answered ticket shows its code in green, and an unanswered one shows its date in red.
        assertEquals(Color.RED, ((TextView) open.findViewById(R.id.date)).getCurrentTextColor());

        list.performItemClick(answered, 0, 0);
        assertEquals("Žreb č. A-0011", title(dialog()));
        assertTrue(message(dialog()).contains("Otázka zodpovedaná správne\nVýhra : 1 kredit"));
        // An answered ticket's dialog hides the negative button, because there is nothing left to
        // answer.
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        list.performItemClick(open, 1, 1);
        AlertDialog details = dialog();
        assertTrue(message(details).endsWith("Zodpovedané: Nie"));
        assertEquals("Zodpovedať žreb", details.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // For the unanswered ticket the negative button reopens the scratch screen, passing its
        // code and a tickets JSON that holds its question.
        press(details, DialogInterface.BUTTON_NEGATIVE);
        Intent wipe = nextStarted();
        assertEquals(TicketWipeActivity.class.getName(), wipe.getComponent().getClassName());
        assertEquals("A-0012", wipe.getStringExtra("los_extra"));
        assertTrue(wipe.getStringExtra("tickets_json").contains("Koľko je 2 + 2?"));
        TicketWipeActivity reopened = open(wipe);
        assertEquals("A-0012", ((TextView) reopened.findViewById(R.id.tv_wipe_code)).getText().toString());
    }

    @Test
    public void wonTicketsKeepOnlyTheWonOnesWithPrizeAndCode() throws Exception {
        // Only sign-in is needed here, because the list is reached from a freshly built menu.
        signIn();
        for (int id : new int[]{11, 12, 13, 22}) call("tickets/buy_ticket/" + id);
        call("tickets/answer_question/11/111");
        call("tickets/answer_question/12/122");
        call("tickets/answer_question/22/221");
        ListView list = openList(R.id.win_tickets);
        // Of four bought tickets with three answers, only ticket 11 counts as won, so the other
        // answers given here produce no win.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1 kredit", text(row, R.id.win));
        assertEquals("A-0011", text(row, R.id.id));
        list.performItemClick(row, 0, 0);
        assertEquals("Žreb č. A-0011", title(dialog()));
        assertTrue(message(dialog()).endsWith("Výhra : 1 kredit"));
    }
}

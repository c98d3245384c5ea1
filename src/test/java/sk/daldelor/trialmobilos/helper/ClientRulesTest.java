/*
 * Feeds client JSON straight into ClientInfoHandler and sets the session flags by hand, to check
 * how the client fields are read and when the session counts as ready. The handler writes into the
 * shared UserSession and runs its callback once per response. One test chains three responses
 * through the same session, so each step sees what the previous one left.
 */
package sk.daldelor.trialmobilos.helper;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;

import sk.daldelor.trialmobilos.AppTestBase;

/** The rules by which the start reads the client and counts the session ready. */
public class ClientRulesTest extends AppTestBase {

    @Test
    public void clientWithNullsHasNoPhoneAndNoWeekLimitAndAMissingKeyLoadsNothing() throws Exception {
        // A fresh session starts with credit "0".
        UserSession session = UserSession.getInstance(app());
        assertEquals("0", session.getCredit());
        // A one-element array serves as a counter that the lambda can change.
        int[] calls = {0};
        new ClientInfoHandler(session, () -> calls[0]++).onResponse(new JSONObject("{\"result\":{\"client\":{\"credit\":\"3\","
                + "\"phone\":null,\"password\":null,\"week_limit\":20,\"week_limit_changed\":null}}}"));
        assertEquals(1, calls[0]);
        assertEquals("3", session.getCredit());
        // A null password becomes the text "null" and a null phone means no phone. With a null
        // change date, the week limit reads as 0 even though the JSON has 20, and the date text
        // becomes "Nenastavený".
        assertEquals("null", session.password);
        assertFalse(session.hasPhone);
        assertEquals(0, session.weekLimit);
        assertEquals("Nenastavený", session.weekLimitChangedDate);

        new ClientInfoHandler(session, () -> calls[0]++).onResponse(new JSONObject("{\"result\":{\"client\":{\"credit\":\"4\","
                + "\"phone\":\"0900123456\",\"password\":\"1234\",\"week_limit\":20,\"week_limit_changed\":\"2026-11-02 10:00:00\"}}}"));
        assertTrue(session.hasPhone);
        assertEquals(20, session.weekLimit);
        // The change date is reformatted from year-month-day with a dash to day.month.year with
        // dots, keeping the time.
        assertEquals("02.11.2026 10:00:00", session.weekLimitChangedDate);

        session.clientLoaded = false;
        // With keys missing, the callback still runs, raising the count to 2, but clientLoaded
        // stays false.
        new ClientInfoHandler(session, () -> calls[0]++).onResponse(new JSONObject("{\"result\":{\"client\":{\"credit\":\"9\"}}}"));
        assertEquals(2, calls[0]);
        assertFalse(session.clientLoaded);
    }

    @Test
    public void sessionIsReadyOnlyWithClientQuestionAndImages() {
        UserSession session = UserSession.getInstance(app());
        session.clientLoaded = true;
        session.questionLoaded = true;
        // Ready needs all three flags. Clearing any one of them, here the question flag, makes it
        // false again.
        assertFalse(session.isReady());
        session.imagesLoaded = true;
        assertTrue(session.isReady());
        session.questionLoaded = false;
        assertFalse(session.isReady());
    }
}

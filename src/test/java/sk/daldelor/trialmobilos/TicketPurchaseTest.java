/*
 * Opens an emission's ticket carousel from the main screen and checks its contents, buying with
 * enough and with too little credit, the offline tap and the reload menu item. openEmission and
 * buyButton are shared with the scratch tests and set the order of steps: tap the emission, open
 * the carousel, idle until the buy button shows, then click it. The server's credit value, set
 * before the start, decides whether a purchase goes through.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

import sk.daldelor.trialmobilos.activity.LosCarouselActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;
import sk.daldelor.trialmobilos.activity.TicketWipeActivity;

/** Jobs 8 and 9: an emission's tickets, buying one, and reloading them. */
public class TicketPurchaseTest extends AppTestBase {

    /** Taps the emission on that page of the main screen and opens the ticket carousel it leads to. */
    static LosCarouselActivity openEmission(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager's child at the page index holds that emission's tappable background.
        click(pager.getChildAt(page).findViewById(R.id.skuskabg));
        Intent carousel = nextStarted();
        assertEquals(LosCarouselActivity.class.getName(), carousel.getComponent().getClassName());
        return open(carousel);
    }

    /** The buy button, once it has appeared on the selected ticket. */
    static Button buyButton(LosCarouselActivity carousel) {
        Button buy = carousel.findViewById(R.id.btn_buy_los);
        assertEquals(View.GONE, buy.getVisibility());
        // The buy button stays gone until 1100 ms of idling have passed, so callers must not click
        // before this returns.
        idleFor(1100);
        assertEquals(View.VISIBLE, buy.getVisibility());
        return buy;
    }

    @Test
    public void emissionOpensItsTicketsAndEnoughCreditBuysTheSelectedOne() throws Exception {
        LosCarouselActivity carousel = openEmission(startToMain(), 0);
        ViewPager tickets = carousel.findViewById(R.id.myviewpager);
        // The carousel holds three ticket pages and selects the middle one, which is ticket 12.
        assertEquals(3, tickets.getChildCount());
        assertEquals(1, tickets.getCurrentItem());
        assertEquals("A-0012", ((TextView) tickets.getChildAt(1).findViewById(R.id.tv_code)).getText().toString());

        Button buy = buyButton(carousel);
        assertEquals("Kúpiť žreb", buy.getText().toString());
        click(buy);
        Intent wipe = nextStarted();
        assertEquals(TicketWipeActivity.class.getName(), wipe.getComponent().getClassName());
        assertEquals("A-0012", wipe.getStringExtra("los_extra"));
        assertEquals(12, wipe.getIntExtra("los_id", 0));
        assertEquals(1, wipe.getIntExtra("emission_id", 0));
        assertEquals("1", wipe.getStringExtra("los_price"));
        // The scratch screen gets the ticket's code, ids, price and the tickets JSON, including
        // each ticket's price type, which drives the grid.
        assertTrue(wipe.getStringExtra("tickets_json").contains("\"price_type_id\""));
        assertTrue(carousel.isFinishing());
        // The carousel finishes, and the server then reports a credit of "4", showing that the
        // purchase reached it.
        assertEquals("4", call("get_client").getJSONObject("result").getJSONObject("client").getString("credit"));
    }

    @Test
    public void tooLittleCreditShowsTheCreditDialogAndBuysNothing() throws Exception {
        // A credit of 0.5 is below the price of "1". The tap shows the credit dialog instead,
        // starts nothing and never sends a buy request.
        server.credit = "0.5";
        LosCarouselActivity carousel = openEmission(startToMain(), 0);
        click(buyButton(carousel));
        AlertDialog dialog = dialog();
        assertEquals("Tvoj aktuálny kredit: 0.5€", title(dialog));
        assertEquals(carousel.getString(R.string.dialog_content), message(dialog));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(server.requests.toString().contains("buy_ticket"));
    }

    @Test
    public void withoutNetworkAnEmissionTapShowsTheDialogAndRequestsNothing() {
        MainActivity main = startToMain();
        // Clearing after the start counts only the requests that the tap might send.
        server.requests.clear();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(((ViewPager) main.findViewById(R.id.pager)).getChildAt(1).findViewById(R.id.skuskabg));
        assertEquals("No Internet connection.", title(dialog()));
        // Idling gives any delayed work a chance to send a request before the test checks that
        // none was sent.
        idleFor(1000);
        assertTrue(server.requests.isEmpty());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void reloadLoadsTheTicketsAgain() {
        LosCarouselActivity carousel = openEmission(startToMain(), 0);
        android.view.Window window = carousel.getWindow();
        server.requests.clear();
        // The first selection installs the item's listener, which every later selection runs.
        assertTrue(window.performPanelIdentifierAction(android.view.Window.FEATURE_OPTIONS_PANEL, R.id.reload, 0));
        // The first selection starts nothing; only the second one reloads.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue(window.performPanelIdentifierAction(android.view.Window.FEATURE_OPTIONS_PANEL, R.id.reload, 0));
        Intent reloaded = nextStarted();
        assertEquals(LosCarouselActivity.class.getName(), reloaded.getComponent().getClassName());
        // The reload makes exactly one request, for emission 1's available tickets, and restarts
        // the carousel with that path and the fresh tickets JSON.
        assertEquals(java.util.List.of("app.scratchcard.example /api/tickets/get_available/1.json"), server.requests);
        assertEquals("tickets/get_available/1", reloaded.getStringExtra("it_url"));
        assertTrue(reloaded.getStringExtra("tickets_json").contains("A-0012"));
    }
}

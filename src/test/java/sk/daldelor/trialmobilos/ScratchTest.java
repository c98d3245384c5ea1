/*
 * Buys tickets through the main screen and the ticket carousel, then inspects the scratch screen:
 * its 3×3 grid of prize cells, the cell colours and what appears after the cover layer is
 * scratched off. buy reuses the purchase test's helpers, so it inherits their timing: the buy
 * button only appears after 1100 ms of idling. cells reads the grid row by row, so list index i is
 * row i/3 and column i%3, the same indexing background uses. Tickets are chosen by emission page
 * and by offset from the carousel's middle ticket.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import sk.daldelor.trialmobilos.activity.LosCarouselActivity;
import sk.daldelor.trialmobilos.activity.LosQuestionActivity;
import sk.daldelor.trialmobilos.activity.MainActivity;
import sk.daldelor.trialmobilos.activity.TicketWipeActivity;
import sk.daldelor.trialmobilos.activity.TicketWipeView;

/** Job 10: the scratch screen. */
public class ScratchTest extends AppTestBase {

    /** Buys the ticket that many steps right of the middle one of the emission on that page. */
    static TicketWipeActivity buy(MainActivity main, int page, int steps) {
        // The sign of steps picks the arrow and its absolute value the number of clicks. For
        // example, -1 clicks left once and selects the ticket before the middle one.
        LosCarouselActivity carousel = TicketPurchaseTest.openEmission(main, page);
        for (int i = 0; i < Math.abs(steps); i++) {
            click(carousel.findViewById(steps > 0 ? R.id.btn_carousel_right : R.id.btn_carousel_left));
        }
        click(TicketPurchaseTest.buyButton(carousel));
        return open(nextStarted());
    }

    static List<String> cells(TicketWipeActivity wipe) {
        List<String> cells = new ArrayList<>();
        ViewGroup table = wipe.findViewById(R.id.wipe_table_layout);
        // The grid must be exactly three rows of three cells, otherwise the index arithmetic in
        // the other helper would point at the wrong cell.
        assertEquals(3, table.getChildCount());
        for (int r = 0; r < 3; r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            assertEquals(3, row.getChildCount());
            for (int c = 0; c < 3; c++) cells.add(((TextView) row.getChildAt(c)).getText().toString());
        }
        return cells;
    }

    static int background(TicketWipeActivity wipe, int cell) {
        // For cell 5: row 5/3 = 1, column 5%3 = 2. The cell backgrounds are plain colour
        // drawables, which the cast relies on.
        TableRow row = (TableRow) ((ViewGroup) wipe.findViewById(R.id.wipe_table_layout)).getChildAt(cell / 3);
        return ((ColorDrawable) row.getChildAt(cell % 3).getBackground()).getColor();
    }

    @Test
    public void gridFollowsThePriceTypeInTheEmissionsColours() {
        MainActivity main = startToMain();
        // Ticket 12: price type 1 with a prize of 3, once in each row, in the active colours.
        TicketWipeActivity typeOne = buy(main, 0, 0);
        assertEquals("A-0012", ((TextView) typeOne.findViewById(R.id.tv_wipe_code)).getText().toString());
        assertEquals(R.drawable.korunka_1, shadowOf(typeOne.findViewById(R.id.iv_price).getBackground()).getCreatedFromResId());
        List<String> cells = cells(typeOne);
        // Each row's three cells contain the prize value "3" exactly once.
        for (int r = 0; r < 3; r++) assertEquals(1, Collections.frequency(cells.subList(3 * r, 3 * r + 3), "3"));
        for (int i = 0; i < 9; i++) {
            assertEquals(cells.get(i).equals("3") ? 0xFFFF8800 : 0xFFCCCCCC, background(typeOne, i));
            // Every non-prize value appears exactly twice in the whole grid, so no other value
            // forms three of a kind.
            if (!cells.get(i).equals("3")) assertEquals(2, Collections.frequency(cells, cells.get(i)));
        }

        // Ticket 22: price type 3, the fixed grid without three of a kind.
        TicketWipeActivity typeThree = buy(main, 1, 0);
        assertEquals(R.drawable.korunka_2, shadowOf(typeThree.findViewById(R.id.iv_price).getBackground()).getCreatedFromResId());
        // For price type 3 the grid is fixed, listed row by row, and its first cell has the plain
        // grey background.
        assertEquals(List.of("0.5", "0.5", "2", "2", "4", "4", "6", "6", "20"), cells(typeThree));
        assertEquals(0xFFDDDDDD, background(typeThree, 0));

        // Ticket 21: price type 2, the draw icon once in each row.
        TicketWipeActivity typeTwo = buy(main, 1, -1);
        cells = cells(typeTwo);
        for (int r = 0; r < 3; r++) {
            assertEquals(1, Collections.frequency(cells.subList(3 * r, 3 * r + 3), typeTwo.getString(R.string.icon_zrebovanie)));
        }
        // The first cell holding the draw icon has the blue highlight.
        assertEquals(0xFF0066CC, background(typeTwo, cells.indexOf(typeTwo.getString(R.string.icon_zrebovanie))));
    }

    @Test
    public void scratchingRevealsTheTextsThenTheAnswerButtonWhichOpensTheQuestion() {
        TicketWipeActivity wipe = buy(startToMain(), 0, 0);
        // Child 1 of the drawing layout is the scratch layer that sits over the grid.
        TicketWipeView layer = (TicketWipeView) ((ViewGroup) wipe.findViewById(R.id.drawingLayout)).getChildAt(1);
        TextView text = wipe.findViewById(R.id.tv_wipe_text);
        View answer = wipe.findViewById(R.id.btn_to_question);
        // All events share one timestamp, because only their order and coordinates matter here.
        long time = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= layer.getHeight(); y += 20) {
            // The moves zigzag every 20 px: y = 0 goes to the left edge, y = 20 to the right edge,
            // y = 40 back to the left, and so on to the bottom.
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, y % 40 == 0 ? 0 : layer.getWidth(), y, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, layer.getHeight(), 0));
        // Touching alone does not change the text; the check of how much has been scratched
        // happens only when the layer draws.
        assertEquals("Zotri žreb", text.getText().toString());
        // Drawing into an off-screen bitmap runs that check, after which the text shows the prize
        // of 3 credits.
        layer.draw(new Canvas(Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888)));

        assertEquals("Hráš o 3 kredity", text.getText().toString());
        // After 2.5 s the text asks for an answer, but the answer button stays gone until 2.5 s
        // more have passed.
        idleFor(2500);
        assertEquals(wipe.getString(R.string.wipe_answer_question), text.getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
        idleFor(2500);
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(answer);
        Intent question = nextStarted();
        assertEquals(LosQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(12, question.getIntExtra("los_id", 0));
        // The question screen gets ticket 12 and the same tickets JSON, but under the singular key
        // "ticket_json", and the scratch screen finishes.
        assertEquals(wipe.getIntent().getStringExtra("tickets_json"), question.getStringExtra("ticket_json"));
        assertTrue(wipe.isFinishing());
    }
}

/*
 * Walks the real start path once and prints what it reaches instead of asserting. The start
 * activity either goes on to the next screen or stops at the PIN dialog. waitUntil polls until one
 * of the two happens; on the PIN path it types the server's pin and confirms, then opens whatever
 * activity was started. print writes the screen's class name and walks the decor view tree,
 * printing every visible non-empty text in layout order.
 */
package sk.daldelor.trialmobilos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sk.daldelor.trialmobilos.activity.FirstActivity;

/**
 * The start, not part of the plain test run: the API stand-in, then the app at its launcher
 * activity, followed as far as the main screen, printing each screen and dialog it reaches.
 * Run it with: mvn test -Dtest=StartApp (-Dstub.pin=1234 and -Dstub.credit=0 set the stand-in).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        print(first);
        print(dialog());
        // Either outcome ends the wait, whichever comes first.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null
                || "Zadaj PIN".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        // peek leaves the intent in the queue, so nextStarted below can still take it.
        if (shadowOf(app()).peekNextStartedActivity() == null) {
            AlertDialog pin = dialog();
            print(pin);
            ((EditText) shadowOf(pin).getView()).setText(server.pin);
            System.out.println("  typed the PIN " + server.pin + " and pressed " + pin.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            press(pin, DialogInterface.BUTTON_POSITIVE);
            System.out.println("Message: " + toast());
        }
        print(open(nextStarted()));
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    static void print(AlertDialog dialog) {
        String message = message(dialog);
        // A dialog without a message gives either an empty text or the literal text "null", and in
        // both cases only the title is printed.
        System.out.println("Dialog: " + title(dialog) + (message.isEmpty() || message.equals("null") ? "" : " | " + message));
    }

    private static void texts(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}

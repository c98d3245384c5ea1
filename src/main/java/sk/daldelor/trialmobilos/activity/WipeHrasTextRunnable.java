/*
 * One step of the wipe view's timed text sequence. It shows a fixed prefix, then the owner's
 * scratchText in lower case and in bold, rendered as HTML. It then posts the next step 2500 ms
 * later.
 */
package sk.daldelor.trialmobilos.activity;

import android.os.Handler;
import android.text.Html;
import android.widget.TextView;

import sk.daldelor.trialmobilos.R;

final class WipeHrasTextRunnable implements Runnable {

    final TicketWipeView owner;
    final Handler handler;
    final Runnable callback;

    WipeHrasTextRunnable(TicketWipeView owner, Handler handler, Runnable callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TextView mText = (TextView) owner.parentView.findViewById(R.id.tv_wipe_text);

        String textLos = owner.getResources().getString(R.string.wipe_hras_o) + "<b> " +
            owner.scratchText.toLowerCase();
        // When scratchText matches this name, ignoring case, a fixed credit phrase goes inside the
        // bold part. The bold tag is closed in both branches.
        if(owner.scratchText.equalsIgnoreCase("\u017erebovanie"))textLos += " o 1000 kreditov</b>";
        else textLos += "</b>";
        mText.setText(Html.fromHtml(textLos));
        handler.postDelayed(callback, 2500);
    }
	
}

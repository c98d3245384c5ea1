/*
 * One step of the wipe view's timed text sequence. It sets the wipe text to the
 * answer-the-question string, then posts the next runnable 2500 ms later on the same handler.
 */
package sk.daldelor.trialmobilos.activity;

import android.os.Handler;
import android.widget.TextView;

import sk.daldelor.trialmobilos.R;

final class WipeAnswerTextRunnable implements Runnable {

    final TicketWipeView owner;
    final Handler handler;
    final Runnable callback;

    WipeAnswerTextRunnable(TicketWipeView owner, Handler handler, Runnable callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        TextView mText = (TextView) owner.parentView.findViewById(R.id.tv_wipe_text);
        mText.setText(R.string.wipe_answer_question);
        handler.postDelayed(callback, 2500);
    }
	
}

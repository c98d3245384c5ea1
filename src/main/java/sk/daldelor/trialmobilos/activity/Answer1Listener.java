/*
 * Reacts to a tap on the first answer by restyling all answer buttons through the activity's
 * shared button fields, then handing index 0 to the activity's static confirm and answered
 * helpers.
 */
package sk.daldelor.trialmobilos.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import sk.daldelor.trialmobilos.R;

/**
 * Handler for the first answer button. It highlights this button, resets the other two, binds the
 * confirm button to index 0 and then marks the question answered.
 */
final class Answer1Listener implements View.OnClickListener {
    final LosQuestionActivity activity;

    Answer1Listener(LosQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.answerButton1.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.mobilos_neongreen));
        // The chosen button stays in the pressed state while the others go back to the plain
        // answer drawable and are unpressed, so only one answer looks selected.
        activity.answerButton1.setPressed(true);
        activity.answerButton2.setBackgroundResource(R.drawable.question_answer);
        activity.answerButton2.setPressed(false);
        // A question with two answers has no third button.
        if (activity.answerButton3 != null) {
            activity.answerButton3.setBackgroundResource(R.drawable.question_answer);
            activity.answerButton3.setPressed(false);
        }
        // The confirm button is bound before the question is marked answered, and it always gets
        // index 0 here.
        LosQuestionActivity.showConfirmButton(activity, 0);
        LosQuestionActivity.markAnswered(activity);
    }
}

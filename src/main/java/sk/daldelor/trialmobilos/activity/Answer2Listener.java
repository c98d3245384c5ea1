package sk.daldelor.trialmobilos.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import sk.daldelor.trialmobilos.R;

/**
 * Highlights the second answer and resets the other two buttons to the default drawable. It then
 * binds the confirm button to the zero-based index 1, which sends the answer when tapped.
 */
final class Answer2Listener implements View.OnClickListener {
    final LosQuestionActivity activity;

    Answer2Listener(LosQuestionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.answerButton2.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.mobilos_neongreen));
        activity.answerButton2.setPressed(true);
        activity.answerButton1.setBackgroundResource(R.drawable.question_answer);
        activity.answerButton1.setPressed(false);
        // A question with two answers has no third button.
        if (activity.answerButton3 != null) {
            activity.answerButton3.setBackgroundResource(R.drawable.question_answer);
            activity.answerButton3.setPressed(false);
        }
        LosQuestionActivity.showConfirmButton(activity, 1);
        LosQuestionActivity.markAnswered(activity);
    }
}

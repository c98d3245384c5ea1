package sk.daldelor.trialmobilos.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import sk.daldelor.trialmobilos.R;

/**
 * Highlights the third answer and resets the other two buttons to the default drawable. It then
 * binds the confirm button to the zero-based index 2, which sends the answer when tapped.
 */
final class Answer3Listener implements View.OnClickListener {
    final LosQuestionActivity activity;

    Answer3Listener(LosQuestionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.answerButton3.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.mobilos_neongreen));
        activity.answerButton3.setPressed(true);
        activity.answerButton2.setBackgroundResource(R.drawable.question_answer);
        activity.answerButton2.setPressed(false);
        activity.answerButton1.setBackgroundResource(R.drawable.question_answer);
        activity.answerButton1.setPressed(false);
        LosQuestionActivity.showConfirmButton(activity, 2);
        LosQuestionActivity.markAnswered(activity);
    }
}

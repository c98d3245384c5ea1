/*
 * Clicking an answer option at the stored position launches LosLauncher with the
 * tickets/answer_question path, built from the activity's los id and that answer's id. It also
 * passes the win price, the ticket JSON and the answer id, with LosResultActivity as the target.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.View;

import sk.daldelor.trialmobilos.helper.LosLauncher;

final class AnswerQuestionListener implements View.OnClickListener {
    final LosQuestionActivity activity;
    final int position;

    AnswerQuestionListener(LosQuestionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        new LosLauncher(
                view.getContext(),
                "tickets/answer_question/"+Integer.toString(activity.losId)+"/"+Integer.toString(activity.answerIds[position]),
                activity.winPrice,
                activity.ticketJson,
                activity.answerIds[position],
                LosResultActivity.class
        ).launch();
    }
}

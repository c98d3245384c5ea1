/*
 * Leaves the wipe screen for LosQuestionActivity, passing the owner's title as ticket_json and its
 * sizeIndex as los_id, then finishes the owner's activity.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class QuestionButtonListener implements View.OnClickListener {

    final TicketWipeView owner;

    QuestionButtonListener(TicketWipeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Recycled first, so the bitmap must not be drawn again afterwards.
        owner.bitmap.recycle();
        Intent iIntent = new Intent(owner.context, LosQuestionActivity.class);
        iIntent.putExtra("ticket_json", owner.title);
        iIntent.putExtra("los_id", owner.sizeIndex);
        owner.context.startActivity(iIntent);
        owner.activity.finish();
    }
	
}

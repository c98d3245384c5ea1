/*
 * Gives a ticket cell TextView TableRow parameters: width 0 with weight 1.0 so cells share the row
 * width equally, full parent height and centred content. It is a Runnable so it can be posted.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;

final class TicketCellLayoutTask implements Runnable {
    final TicketWipeActivity activity;
    final TextView view;

    TicketCellLayoutTask(TicketWipeActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
    }
}

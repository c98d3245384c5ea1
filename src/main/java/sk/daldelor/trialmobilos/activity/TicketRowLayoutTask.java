/*
 * Like the cell task, but the height is read from the row when the task runs. Posted after layout,
 * it gets the row's measured height, since getHeight is 0 before the row is laid out.
 */
package sk.daldelor.trialmobilos.activity;

import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

final class TicketRowLayoutTask implements Runnable {
    final TicketWipeActivity activity;
    final TableRow row;
    final TextView view;

    TicketRowLayoutTask(TicketWipeActivity activity, TableRow row, TextView view) {
        this.activity = activity;
        this.row = row;
        this.view = view;
    }

    @Override
    public final void run() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, row.getHeight(), 1.0F);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
    }

}

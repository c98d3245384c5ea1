/*
 * Caches a winning ticket row's code and prize text views for reuse in getView.
 */
package sk.daldelor.trialmobilos.activity;

import android.widget.TextView;

final class WinViewHolder {

    TextView idView;
    TextView winView;
    final WinTicketsAdapter adapter;

    WinViewHolder(WinTicketsAdapter adapter) {
        this.adapter = adapter;
    }
	
}

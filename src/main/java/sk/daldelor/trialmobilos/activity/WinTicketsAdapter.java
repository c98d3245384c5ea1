/*
 * Lists winning tickets in a ListView, each row showing the prize name and ticket code through a
 * recycled WinViewHolder. A click opens a detail dialog with purchase time, cost, emission, answer
 * state and prize. Its only button is OK, which uses WinDismissCallback.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.afollestad.materialdialogs.MaterialDialog;

import sk.daldelor.trialmobilos.R;

public final class WinTicketsAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<WinTicket> tickets;
    final ListWinTicketsActivity activity;

    public WinTicketsAdapter(ListWinTicketsActivity activity, Context c, ArrayList objects) {
        super(c, R.layout.item_list_win_ticket, objects);
        this.activity = activity;
        // The list passed in is used directly, so getCount and getTicket read the same items that
        // ArrayAdapter holds.
        tickets = objects;
    }

    /**
     * Reformats yyyy-MM-dd HH:mm:ss text as dd.MM.yyyy HH:mm:ss. On a parse failure, the error is
     * logged and the current time is shown instead.
     */
    private static String formatDate(String temp){
        SimpleDateFormat parserSDF=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        try {
            date = parserSDF.parse(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat df2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return df2.format(date);
    }


    private WinTicket getTicket(int position){
        return tickets.get(position);
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int pos){
        return getTicket(pos);
    }

    @Override
    public long getItemId(int pos){
        // The row position is returned as the id.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        WinTicket ticket = getTicket(pos);
        WinViewHolder holder;

        // On first use the row is inflated and its two text views are cached in a holder set as
        // the tag. Recycled rows read that holder back.
        if(convertView == null){
            holder = new WinViewHolder(this);
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_win_ticket, parent, false);
            holder.winView = (TextView) convertView.findViewById(R.id.win);
            holder.idView = (TextView) convertView.findViewById(R.id.id);
            convertView.setTag(holder);
        }else{
            holder = (WinViewHolder)convertView.getTag();
        }
        holder.winView.setText(ticket.priceName);
        holder.idView.setText(ticket.ticketCode);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        WinTicket ticket = getTicket(pos);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(view.getContext());
        String message = activity.getResources().getString(R.string.ticket_number) + " " + ticket.ticketCode;
        dialog.title(message);
        // The purchase time appears only here in the dialog, not in the row.
        message = "Dátum kúpy: " + formatDate(ticket.bought) + "\n";
        message += "Cena : " + ticket.cost +
            " " + activity.getResources().getString(R.string.kredit) + "\n";
        message += "Emisia : " + ticket.emission + "\n";
        Boolean answered = ticket.answered;
        message += "Zodpovedané: " + (answered == null ? "Null" : answered ? "Áno" : "Nie");
        // parseAll keeps only answered, correctly answered tickets, so for lists it built this
        // branch runs and adds the correct-answer line and the prize name.
        if(ticket.answered){message += "\n";
        message +=  (ticket.correctAnswer ? "Otázka zodpovedaná správne" : "Otázka zodpovedaná nesprávne");
        message += "\n";
        message += "Výhra : " + ticket.priceName;}
        dialog.content(message);

        // No answer button is offered for winning tickets, only OK.
        dialog.positiveText("OK");
        dialog.onPositive(new WinDismissCallback(this));
        dialog.show();
    }

}

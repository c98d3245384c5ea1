/*
 * Shows the user's tickets in a ListView and opens a detail dialog on click. getView fills a
 * recycled row through a TicketViewHolder with the formatted purchase time and the ticket code,
 * colored by answer state. onItemClick builds the dialog text from the same ticket. For unanswered
 * tickets it adds a button whose TicketPurchaseCallback launches that ticket's wipe screen.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.graphics.Color;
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

public final class TicketListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<Ticket> tickets;
    private ArrayList<Ticket> allTickets;
    final ListTicketsActivity activity;

    public TicketListAdapter(ListTicketsActivity activity, Context c, ArrayList objects) {
        super(c, R.layout.item_list_ticket, objects);
        this.activity = activity;
        // tickets is the list passed in, used directly by getCount and getTicket.
        tickets = objects;
        allTickets = objects;
    }

    /**
     * Reorders yyyy-MM-dd HH:mm:ss text into dd.MM.yyyy HH:mm:ss. If parsing fails, the error is
     * logged and the current time is formatted instead.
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


    private Ticket getTicket(int position){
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
        // The row position doubles as the item id.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        Ticket ticket = getTicket(pos);
        TicketViewHolder holder;

        // A new row is inflated, and its two text views are cached in a holder stored as the view
        // tag. A recycled row reads that holder back.
        if(convertView == null){
            holder = new TicketViewHolder(this);
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_ticket, parent, false);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.idView = (TextView) convertView.findViewById(R.id.id);
            convertView.setTag(holder);
        }else{
            holder = (TicketViewHolder)convertView.getTag();
        }
        // Colors are set in both branches because a recycled row keeps its previous ticket's
        // color: red for unanswered, green for answered.
        if(ticket.answered == false)
        {
            holder.dateView.setTextColor(Color.RED);
            holder.idView.setTextColor(Color.RED);
        }
        else
        {
            holder.dateView.setTextColor(Color.GREEN);
            holder.idView.setTextColor(Color.GREEN);
        }


        holder.dateView.setText(formatDate(ticket.bought));
        holder.idView.setText(ticket.ticketCode);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Ticket ticket = getTicket(pos);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(view.getContext());
        String message = activity.getResources().getString(R.string.ticket_number) + " " + ticket.ticketCode;
        dialog.title(message);
        message = "Cena : " + ticket.cost +
            " " + activity.getResources().getString(R.string.kredit) + "\n";
        message += "Emisia : " + ticket.emission + "\n";
        Boolean answered = ticket.answered;
        message += "Zodpovedané: " + (answered == null ? "Null" : answered ? "Áno" : "Nie");
        // Answered tickets also get the correctness line and the prize name. correctAnswer is
        // unboxed here and is false when the JSON value was null.
        if(ticket.answered){message += "\n";
        message +=  (ticket.correctAnswer ? "Otázka zodpovedaná správne" : "Otázka zodpovedaná nesprávne");
        message += "\n";
        message += "Výhra : " + ticket.priceName;}
        dialog.content(message);

        // Only unanswered tickets get the negative button, which launches the ticket through
        // TicketPurchaseCallback.
        if(!ticket.answered)
        {
            dialog.negativeText("Zodpovedať žreb");
            dialog.onNegative(new TicketPurchaseCallback(this, ticket));
        }

        dialog.positiveText("OK");
        dialog.onPositive(new DismissDialogCallback(this));
        dialog.show();
    }

}

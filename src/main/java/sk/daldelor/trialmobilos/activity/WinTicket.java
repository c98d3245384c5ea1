/*
 * Holds one winning ticket from server JSON. parseAll keeps only tickets that are answered,
 * answered correctly and have a price other than "0", and builds a WinTicket for each.
 */
package sk.daldelor.trialmobilos.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WinTicket {

    private int ticketId;
    String ticketCode;
    String cost;
    String priceName;
    private String price;
    String bought;
    boolean answered;
    Boolean correctAnswer;
    String emission;
    private int emissionId;

    /**
     * A missing or wrongly typed key is only logged, and that field and all later ones keep their
     * Java defaults.
     */
    private WinTicket(JSONObject json){
        try {
            ticketId = json.getInt("ticket_id");
            ticketCode = json.getString("ticket_code");
            cost= json.getString("cost");
            priceName = json.getString("price_name");
            price = json.getString("price");
            bought = json.getString("bought");
            answered = json.getBoolean("is_answered");
            correctAnswer = json.getBoolean("correct_answer");
            emission = json.getString("emission");
            emissionId = json.getInt("emission_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<WinTicket> parseAll(JSONArray jsonArray){
        ArrayList<WinTicket> temp = new ArrayList<WinTicket>();
        for(int i = 0; i < jsonArray.length(); i++){
            try {
                JSONObject t = jsonArray.getJSONObject(i);
                // The test compares exact text. For example, price "0.5" or "10" is kept and "0"
                // is dropped. is_answered is read first, so an unanswered ticket is skipped before
                // correct_answer or price are read.
                if((t.getBoolean("is_answered") &&
                    t.getBoolean("correct_answer") &&
                    t.getString("price").equals("0.5")) ||
                    (t.getBoolean("is_answered") &&
                        t.getBoolean("correct_answer") &&
                        !t.getString("price").equals("0")
                    ))
                    temp.add(new WinTicket(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                // A missing or non-boolean flag or a missing price in the filter lands here, and
                // the element is skipped.
                e.printStackTrace();
            }
        }
        return temp;
    }

}

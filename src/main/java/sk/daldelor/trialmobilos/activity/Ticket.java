/*
 * Holds one purchased ticket parsed from server JSON. parseAll turns a JSON array into a list with
 * one Ticket per readable element.
 */
package sk.daldelor.trialmobilos.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Ticket {

    int ticketId;
    String ticketCode;
    String cost;
    String priceName;
    String bought;
    boolean answered;
    Boolean correctAnswer;
    String emission;
    int emissionId;

    /**
     * Fields are read in order inside one try block. If a key is missing, the exception is only
     * logged, and that field and all later ones keep their Java defaults.
     */
    private Ticket(JSONObject json){
        try {
            ticketId = json.getInt("ticket_id");
            ticketCode = json.getString("ticket_code");
            cost= json.getString("cost");
            priceName = json.getString("price_name");
            bought = json.getString("bought");
            answered = json.getBoolean("is_answered");
            emission = json.getString("emission");
            emissionId = json.getInt("emission_id");
            // A JSON null correct_answer becomes false, so a full parse never leaves correctAnswer
            // null.
            if(!json.isNull("correct_answer"))
            {
                correctAnswer = json.getBoolean("correct_answer");
            }
            else
            {
                correctAnswer = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<Ticket> parseAll(JSONArray jsonArray){
        ArrayList<Ticket> temp = new ArrayList<Ticket>();
        for(int i = 0; i < jsonArray.length(); i++){
            // An element that is not a JSON object is logged and skipped, so the list can be
            // shorter than the array.
            try {
                temp.add(new Ticket(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

}

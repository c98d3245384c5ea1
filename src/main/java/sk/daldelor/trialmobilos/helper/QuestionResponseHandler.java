/*
 * Takes the user's question text from result.question.question in the get_my_question response,
 * stores it on the session, marks it as loaded and notifies the callback if one was given. A
 * missing key is only printed and leaves questionLoaded false.
 */
package sk.daldelor.trialmobilos.helper;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class QuestionResponseHandler implements Response.Listener {
    final UserSession session;
    final LoadCallback callback;

    QuestionResponseHandler(UserSession session, LoadCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            JSONObject result = json.getJSONObject("result");
            JSONObject question = result.getJSONObject("question");
            session.question = question.getString("question");
            session.questionLoaded = true;
            if (callback != null) callback.onLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Once loading finishes, it starts two requests on the activity's session. One is the question
 * load, with a FirstActivityCountCallback; the other is the emissions API call, whose
 * EmissionsResponseHandler gets a FirstActivityRetryCallback. Both callbacks wrap this object to
 * reach the activity.
 */
package sk.daldelor.trialmobilos.activity;

import sk.daldelor.trialmobilos.helper.LoadCallback;
import sk.daldelor.trialmobilos.helper.EmissionsResponseHandler;
import sk.daldelor.trialmobilos.helper.UserSession;

final class FirstActivityLoadCallback implements LoadCallback {
    final FirstActivity activity;

    FirstActivityLoadCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        activity.session.loadQuestion(new FirstActivityCountCallback(this));
        UserSession session = activity.session;
        FirstActivityRetryCallback retryCallback = new FirstActivityRetryCallback(this);
        session.requestApi("emissions", new EmissionsResponseHandler(session, retryCallback));
    }
}

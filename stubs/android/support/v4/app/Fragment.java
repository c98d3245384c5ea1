/* Stand-in for the support library's Fragment: a page whose view the pager adapter builds. */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Its arguments. */
    public Bundle i;
    /** Its view, once built. */
    public View J;
    private Activity activity;

    /** Creates the fragment of that class with those arguments. */
    public static Fragment a(Context context, String className, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.activity = (Activity) context;
            fragment.i = args;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Its activity. */
    public final Activity a() {
        return activity;
    }

    /** Its resources. */
    public final Resources b() {
        return activity.getResources();
    }

    /** Builds its view. */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}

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
    private Bundle arguments;
    View view;
    private Activity activity;

    /** Creates the fragment of that class with those arguments. */
    public static Fragment instantiate(Context context, String className, Bundle arguments) {
        try {
            Fragment fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            // The context becomes the fragment's activity at once, so getActivity works right
            // away; the support library's instantiate attaches nothing, and getActivity stays null
            // until the fragment is added.
            fragment.activity = (Activity) context;
            fragment.arguments = arguments;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** Its view, once built. */
    public final View getView() {
        return view;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}

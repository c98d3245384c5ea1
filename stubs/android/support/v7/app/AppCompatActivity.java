/* Stand-in for the support library's AppCompatActivity: hands on to android.app.Activity. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public ActionBar getSupportActionBar() {
        // This always returns a wrapper, even when getActionBar gives null, whereas the support
        // library returns null when the window has no action bar.
        return new ActionBar(getActionBar());
    }

    /** Makes the toolbar this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

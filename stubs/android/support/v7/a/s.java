/* Stand-in for the support library's compat activity (shortened name): hands on to android.app.Activity. */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.y;
import android.support.v7.widget.Toolbar;

public class s extends Activity {
    private final y fragments = new y();

    /** The fragment manager. */
    public y d() {
        return fragments;
    }

    /** The action bar's holder. */
    public Delegate e() {
        return new Delegate();
    }

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final class Delegate {
        /** The action bar. */
        public Bar a() {
            return new Bar(getActionBar());
        }
    }

    public static final class Bar {
        private final android.app.ActionBar bar;

        Bar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Hides the bar. */
        public void b() {
            bar.hide();
        }

        /** Shows the up arrow. */
        public void a(boolean showUp) {
            bar.setDisplayHomeAsUpEnabled(showUp);
        }

        /** Sets the title. */
        public void a(CharSequence title) {
            bar.setTitle(title);
        }
    }
}

/* Stand-in for the support library's ActionBar: hands on to the framework's action bar. */
package android.support.v7.app;

public final class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}

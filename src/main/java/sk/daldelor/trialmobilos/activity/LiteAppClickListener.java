/*
 * Opens the lite version's page inside WebViewActivity from the menu, with the page and its title
 * passed as the extras "url" and "title".
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class LiteAppClickListener implements View.OnClickListener {
    final MenuActivity activity;

    LiteAppClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // opens the lite version's page in the web view over the menu
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        // Unlike the full-version link, this page carries no query parameters.
        intent.putExtra("url", "https://service.example/web/android-lite.html");
        intent.putExtra("title", "Lite verzia aplikácie");
        activity.startActivity(intent);
    }
}

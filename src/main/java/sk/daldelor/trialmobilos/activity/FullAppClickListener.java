/*
 * Opens the full version's page inside WebViewActivity from the menu, passing the page and its
 * title as the intent extras "url" and "title".
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Intent;
import android.view.View;

final class FullAppClickListener implements View.OnClickListener {
    final MenuActivity activity;

    FullAppClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // opens the full version's page in the web view over the menu
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        // The query parameters label the visit as coming from the lite app's menu.
        intent.putExtra("url", "https://service.example/web/android.html?utm_source=android-lite&utm_medium=menu&utm_campaign=android-lite");
        intent.putExtra("title", "Stiahni si plnú verziu aplikácie");
        activity.startActivity(intent);
    }
}

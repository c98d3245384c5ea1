/*
 * Keeps WebViewActivity's loading dialog in step with navigation: shown when a link is followed,
 * dismissed when a page finishes.
 */
package sk.daldelor.trialmobilos.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//Pageclient for WebView
final class WebPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.loadingDialog.show();
        view.loadUrl(url);
        // Loading in the same view and returning true keeps navigation inside the WebView.
        return true;
    }

}

/*
 * Picasso callback for an emission image prefetch that flags the session's images as loaded and
 * fires the emissions handler's callback on each success.
 */
package sk.daldelor.trialmobilos.helper;

final class ImageLoadCallback implements com.squareup.picasso.Callback {
    final EmissionsResponseHandler handler;

    ImageLoadCallback(EmissionsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess() {
        handler.session.imagesLoaded = true;
        handler.callback.onLoaded();
    }

    /** An image that fails to load notifies nothing. */
    @Override
    public final void onError() {
    }
}

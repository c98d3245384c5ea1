package sk.daldelor.trialmobilos.helper;

/**
 * Runs per loaded image. It sets imagesLoaded before notifying.
 */
final class ImageLoadCallback implements com.squareup.a.m {
    final EmissionsResponseHandler handler;

    ImageLoadCallback(EmissionsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void a() {
        handler.session.imagesLoaded = true;
        handler.callback.onLoaded();
    }
}

/* Stand-in for the image library's loader (shortened name): hands on to Picasso. */
package com.squareup.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ak {
    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    /** One image request. */
    public static final class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Prefetches the image; the callback, if any, runs when it has loaded. */
        public void a(m callback) {
            creator.fetch(callback(callback));
        }

        /** Loads the image into the view; the callback, if any, runs when it has loaded. */
        public void a(ImageView view, m callback) {
            creator.into(view, callback(callback));
        }

        private static Callback callback(m callback) {
            return callback == null ? null : new Callback() {
                @Override
                public void onSuccess() {
                    callback.a();
                }

                @Override
                public void onError() {
                }
            };
        }
    }
}

/* Stand-in for the network library's queue factory (shortened name): a started queue over the given stack. */
package com.a.a.a;

import android.content.Context;

import com.a.a.u;
import com.android.volley.toolbox.BasicNetwork;

import java.io.File;

public final class p {
    public static u a(Context context, i stack) {
        u queue = new u(new File(context.getCacheDir(), "volley"), new BasicNetwork(stack));
        queue.start();
        return queue;
    }
}

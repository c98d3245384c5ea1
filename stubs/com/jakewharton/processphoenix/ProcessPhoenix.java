/* Stand-in for process-phoenix: restarts the app at its launcher activity in a fresh task. */
package com.jakewharton.processphoenix;

import android.content.Context;
import android.content.Intent;

public final class ProcessPhoenix {
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current process is not ended here, whereas process-phoenix also kills it so the app
        // starts afresh.
        context.startActivity(intent);
    }
}

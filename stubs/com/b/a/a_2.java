/* Stand-in for the view animation helper (shortened name): moves a view sideways. */
package com.b.a;

import android.view.View;

public final class a_2 {
    public static void a(View view, float translationX) {
        view.setTranslationX(translationX);
    }
}

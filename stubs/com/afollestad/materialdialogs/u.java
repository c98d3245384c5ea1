/* Stand-in for the dialog library's button callback (shortened name). */
package com.afollestad.materialdialogs;

public interface u {
    void a(h dialog);
}

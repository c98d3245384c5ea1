/* Stand-in for the dialog library's input callback (shortened name); it declares no methods. */
package com.afollestad.materialdialogs;

public interface o {
}

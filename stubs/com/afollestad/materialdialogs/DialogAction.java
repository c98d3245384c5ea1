/* Stand-in for the dialog library's DialogAction: which button was pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * There is no NEUTRAL here, unlike the dialog library's enum.
     */
    POSITIVE, NEGATIVE
}

/* Stand-in for the dialog library's MaterialDialog: an android.app.AlertDialog, built by its Builder. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * This is an AlertDialog, whereas the dialog library's class builds its own Dialog layout.
 */
public class MaterialDialog extends AlertDialog {
    EditText input;

    MaterialDialog(Context context) {
        super(context);
    }

    /** Its input field, or null when it has none. */
    public final EditText getInputEditText() {
        return input;
    }

    /** Told when a button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** The input's callback; the callers define no methods on it. */
    public interface InputCallback {
    }

    /** Builds the dialog. The options with no arguments are the shortened calls the sources make;
        each does the one thing its callers' dialogs need. */
    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText, inputHint;
        private SingleButtonCallback positiveCallback, negativeCallback;
        private Integer widgetColor;
        private boolean progress, keepOnOutsideTouch, inputRequired, numberInput, cancelable = true,
                maskedInput, showKeyboard, hasInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder positiveText(CharSequence positiveText) { this.positiveText = positiveText; return this; }

        public Builder negativeText(CharSequence negativeText) { this.negativeText = negativeText; return this; }

        public Builder onPositive(SingleButtonCallback callback) { positiveCallback = callback; return this; }

        public Builder onNegative(SingleButtonCallback callback) { negativeCallback = callback; return this; }

        /** Colour of the progress spinner. */
        public Builder widgetColor(int color) { widgetColor = color; return this; }

        /** A text input with that hint. */
        public Builder input(CharSequence hint, InputCallback callback) { inputHint = hint; hasInput = true; return this; }

        /** An indeterminate progress spinner. */
        public Builder b() { progress = true; return this; }

        /** A touch outside does not close it. */
        public Builder c() { keepOnOutsideTouch = true; return this; }

        /** The positive button waits for some input. */
        public Builder d() { inputRequired = true; return this; }

        /** The input takes numbers. */
        public Builder e() { numberInput = true; return this; }

        /** Not cancelable: back does not close it. */
        public Builder f() { cancelable = false; return this; }

        /** The input is masked. */
        public Builder g() { maskedInput = true; return this; }

        /** The keyboard shows when it opens. */
        public Builder h() { showKeyboard = true; return this; }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            if (title != null) dialog.setTitle(title);
            if (content != null) dialog.setMessage(content);
            if (progress) {
                ProgressBar spinner = new ProgressBar(context);
                spinner.setIndeterminate(true);
                // Only the spinner takes widgetColor here, whereas the dialog library also tints
                // its other widgets, the input among them.
                if (widgetColor != null) spinner.setIndeterminateTintList(ColorStateList.valueOf(widgetColor));
                dialog.setView(spinner);
            }
            // The callback given to input is dropped, so none ever runs, whereas the dialog
            // library calls it with the text when the positive button is pressed.
            if (hasInput) {
                dialog.input = new EditText(context);
                dialog.input.setHint(inputHint);
                dialog.input.setInputType(numberInput ? InputType.TYPE_CLASS_NUMBER
                        | (maskedInput ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0)
                        : InputType.TYPE_CLASS_TEXT | (maskedInput ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
                dialog.setView(dialog.input);
            }
            if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                if (positiveCallback != null) positiveCallback.onClick(dialog, DialogAction.POSITIVE);
            });
            if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, which) -> {
                if (negativeCallback != null) negativeCallback.onClick(dialog, DialogAction.NEGATIVE);
            });
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable && !keepOnOutsideTouch);
            if (showKeyboard) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (inputRequired) dialog.setOnShowListener(d -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (dialog.input != null && positive != null) {
                    positive.setEnabled(dialog.input.length() > 0);
                    dialog.input.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                        @Override public void afterTextChanged(Editable s) { positive.setEnabled(s.length() > 0); }
                    });
                }
            });
            return dialog;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

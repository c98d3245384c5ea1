/* Stand-in for the dialog library's builder (shortened name): builds an android.app.AlertDialog. */
package com.afollestad.materialdialogs;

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

public class m {
    private final Context context;
    private CharSequence title, content, positiveText, negativeText, inputHint;
    private u positiveCallback, negativeCallback;
    private Integer accentColor;
    private boolean progress, keepOnOutsideTouch, inputRequired, numberInput, cancelable = true,
            maskedInput, showKeyboard, hasInput;

    public m(Context context) {
        this.context = context;
    }

    public m a(CharSequence title) { this.title = title; return this; }

    public m b(CharSequence content) { this.content = content; return this; }

    public m c(CharSequence positiveText) { this.positiveText = positiveText; return this; }

    public m d(CharSequence negativeText) { this.negativeText = negativeText; return this; }

    public m a(u callback) { positiveCallback = callback; return this; }

    public m b(u callback) { negativeCallback = callback; return this; }

    /** Accent colour of the progress spinner. */
    public m a(int color) { accentColor = color; return this; }

    /** A text input with that hint. */
    public m a(CharSequence hint, o callback) { inputHint = hint; hasInput = true; return this; }

    /** An indeterminate progress spinner. */
    public m b() { progress = true; return this; }

    /** A touch outside does not close it. */
    public m c() { keepOnOutsideTouch = true; return this; }

    /** The positive button waits for some input. */
    public m d() { inputRequired = true; return this; }

    /** The input takes numbers. */
    public m e() { numberInput = true; return this; }

    /** Not cancelable: back does not close it. */
    public m f() { cancelable = false; return this; }

    /** The input is masked. */
    public m g() { maskedInput = true; return this; }

    /** The keyboard shows when it opens. */
    public m h() { showKeyboard = true; return this; }

    /** Builds the dialog. */
    public h i() {
        h dialog = new h(context);
        if (title != null) dialog.setTitle(title);
        if (content != null) dialog.setMessage(content);
        if (progress) {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            if (accentColor != null) spinner.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
            dialog.setView(spinner);
        }
        if (hasInput) {
            dialog.input = new EditText(context);
            dialog.input.setHint(inputHint);
            dialog.input.setInputType(numberInput ? InputType.TYPE_CLASS_NUMBER
                    | (maskedInput ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0)
                    : InputType.TYPE_CLASS_TEXT | (maskedInput ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
            dialog.setView(dialog.input);
        }
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
            if (positiveCallback != null) positiveCallback.a(dialog);
        });
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, which) -> {
            if (negativeCallback != null) negativeCallback.a(dialog);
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
    public h j() {
        h dialog = i();
        dialog.show();
        return dialog;
    }
}

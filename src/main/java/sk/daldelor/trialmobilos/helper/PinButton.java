/*
 * Button that carries an integer PIN value, read from the first PinButton styleable attribute in
 * layout XML and changeable at run time.
 */
package sk.daldelor.trialmobilos.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import sk.daldelor.trialmobilos.R;

public class PinButton extends Button {

    private int pinValue;

    public PinButton(Context context) {
        super(context);
    }

    /**
     * Index 0 is the first entry of R.styleable.PinButton. A missing attribute gives 0, as does
     * the one-argument constructor, and the TypedArray is recycled in finally even if reading
     * fails.
     */
    public PinButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PinButton,
                0, 0);

        try {
            pinValue = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    public int getPinValue() {
        return pinValue;
    }

    public void setPinValue(int pinValue) {
        this.pinValue = pinValue;
        invalidate();
        requestLayout();
    }
}

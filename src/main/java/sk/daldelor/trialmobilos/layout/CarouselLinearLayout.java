/*
 * A LinearLayout that scales its canvas about its centre before drawing, by a factor set through
 * setScaleBoth, which triggers a redraw.
 */
package sk.daldelor.trialmobilos.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public class CarouselLinearLayout extends LinearLayout {
    private float scale = 1.0f;

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = this.getWidth();
        final int height = this.getHeight();

        // The pivot uses integer halves, so a 101 px width pivots at 50; 0.5 shrinks toward the
        // centre and 1.0 leaves drawing unchanged.
        canvas.scale(scale, scale, width / 2, height / 2);
        super.onDraw(canvas);
    }

    /**
     * Sets scale both.
     *
     * @param scale the scale
     */
    public void setScaleBoth(float scale) {
        this.scale = scale;
        // Only a redraw is requested, so the view's measured size and layout bounds stay the same.
        invalidate();
    }
}

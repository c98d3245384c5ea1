package sk.daldelor.trialmobilos.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

@SuppressWarnings("unused")
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width == 0 && height == 0) {
            //If there are no constraints on size, let FrameLayout measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Children keep the sizes measured above; only this layout's own size is cut to the
            // smaller side.
            int min = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
            //Now that FrameLayout is measured, set it to be square
            setMeasuredDimension(min, min);

        } else {
            //If there are constraints then base the largest square that can fit in the content area
            if (width != 0 && height != 0) {
                // Both sides are bounded, so the largest fitting square uses the smaller one, e.g.
                // 300×500 gives 300×300.
                width = Math.min(width, height);
            } else {
                // Exactly one side is 0, so the larger value is the non-zero one, e.g. 0×400 gives
                // 400×400.
                width = Math.max(width, height);
            }

            // EXACTLY overrides the incoming modes, so children are measured against the square
            // size on both axes.
            final int size = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            //Do the measuring of the children as usual
            super.onMeasure(size, size);
        }
    }
}

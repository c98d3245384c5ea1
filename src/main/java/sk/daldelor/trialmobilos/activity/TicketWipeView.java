/*
 * Draws a scratch-off cover over a ticket and tracks how much of it has been wiped. onSizeChanged
 * decodes the zotretie drawable, scales it to the view and wraps it in its own Canvas.
 * onTouchEvent draws finger strokes into that canvas with the activity's paint in CLEAR mode,
 * turning pixels transparent. Each onDraw samples the cover on a grid; past the threshold, it
 * saves the "draw" flag in the default shared preferences and starts a chain of wipe runnables.
 * The flag keeps the chain from starting twice.
 */
package sk.daldelor.trialmobilos.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import sk.daldelor.trialmobilos.R;

public final class TicketWipeView extends View {
    final TicketWipeActivity activity;
    View parentView;
    String title;
    Bitmap bitmap;
    String scratchText;
    int sizeIndex;
    Button answerButton;
    Context context;
    private Canvas canvas;
    private Path wipePath;
    private Paint bitmapPaint;
    private Paint wipePaint;
    private float lastX;
    private float lastY;
    private boolean drawn;
    private Path brushPath;

    public TicketWipeView(TicketWipeActivity activity, Context context, View parentView, String title, int sizeIndex, String scratchText) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.scratchText = scratchText;

        this.wipePath = new Path();
        // Flag 4 is Paint.DITHER_FLAG; this paint draws the cover bitmap.
        this.bitmapPaint = new Paint(4);
        this.wipePaint = new Paint();
        this.brushPath = new Path();
        this.wipePaint.setAntiAlias(true);
        this.wipePaint.setColor(Color.TRANSPARENT);
        this.wipePaint.setStyle(Paint.Style.FILL);
        this.wipePaint.setStrokeJoin(Paint.Join.MITER);

        // setLayerType only exists from API 11
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, activity.paint);
        }

        this.parentView = parentView;
        this.title = title;
        this.sizeIndex = sizeIndex;
        this.answerButton = new Button(context);
        bindButtonClick();

        // A flag left true from an earlier ticket is reset, so the reveal chain can run for this
        // view.
        if (isDrawSaved()) {
            PreferenceManager.getDefaultSharedPreferences(
                    getContext()
            ).edit().putBoolean("draw", false).commit();
        }

        // From here on, answerButton is the parent layout's btn_to_question, which gets its
        // listener in showAnswerButton.
        this.answerButton = (Button) this.parentView.findViewById(R.id.btn_to_question);
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still exceed the
     * request. Example: 1200x1600 bounds and a 300x400 request give halves of 600x800; at size 2
     * they equal the request, so 2 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;

            for(int halfWidth = width / 2; halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth; inSampleSize *= 2) {
                ;
            }
        }

        return inSampleSize;
    }

    final void bindButtonClick() {
        answerButton.setOnClickListener(new QuestionButtonListener(this));
    }

    /**
     * Reads the "draw" flag, caches it in drawn and returns it; the result is false when the flag
     * was never written.
     */
    private boolean isDrawSaved() {
        drawn = PreferenceManager.getDefaultSharedPreferences(
                getContext()
        ).getBoolean("draw", false);
        return drawn;
    }

    // shows the answer button with an animation and binds its click again
    static void showAnswerButton(TicketWipeView view) {
        view.answerButton.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(view.context, R.anim.push_up);
        view.answerButton.startAnimation(animation);
        view.bindButtonClick();
    }

    public final Bitmap getmBitmap() {
        return this.bitmap;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        // sample the bitmap on a 10x10 grid and count the wiped (transparent) points
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The steps are a tenth of each side, and sampling starts half a step in. For a 500-pixel
        // width the step is 50 and columns fall at 25, 75 ... 475, ten in all.
        int maxX = bitmapWidth / 10;
        int maxY = bitmapHeight / 10;
        int startX = maxX / 2;
        int startY = maxY / 2;
        int endX = bitmapWidth - startX;
        int endY = bitmapHeight - startY;
        int transparentPixels = 0;
        for(int px = startX; px <= endX; px += maxX) {
            for(int py = startY; py <= endY; py += maxY) {
                if(bitmap.getPixel(px, py) == Color.TRANSPARENT) {
                    transparentPixels++;
                }
            }
        }
        // The count is divided by 100, the sample count for a 10x10 grid, so more than 0.855 means
        // at least 86 transparent points.
        Float fl = Float.valueOf(transparentPixels / 100.0F);
        if (fl.floatValue() > 0.855 && !isDrawSaved()) {
            // uncover all
            PreferenceManager.getDefaultSharedPreferences(
                    getContext()
            ).edit().putBoolean("draw", true).commit();
            // The runnables are built in reverse so each holds the next: WipeHrasTextRunnable gets
            // WipeAnswerTextRunnable, which gets WipeRunnable. All share one Handler, and only the
            // first is run here.
            Handler handler = new Handler();
            Runnable wipe;
            Runnable wipeAnswerText;
            Runnable wipeHrasText;
            wipe = new WipeRunnable(this);
            wipeAnswerText = new WipeAnswerTextRunnable(
                    this,
                    handler,
                    wipe
            );
            wipeHrasText = new WipeHrasTextRunnable(
                    this,
                    handler,
                    wipeAnswerText
            );
            wipeHrasText.run();
        }
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, bitmapPaint);
        super.onDraw(canvas);
        canvas.drawPath(this.wipePath, activity.paint);
        canvas.drawPath(brushPath, this.wipePaint);
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Resources resources = this.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, R.drawable.zotretie, options);
        // The first decode only reads the bounds; the sample size then lets the second decode load
        // a reduced bitmap for the view size.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap tmpZotretieBmp = BitmapFactory.decodeResource(resources, R.drawable.zotretie, options);
        Bitmap zotretieBmp = Bitmap.createScaledBitmap(
                tmpZotretieBmp,
                width,
                height,
                true
        );
        float originalWidth = tmpZotretieBmp.getWidth();
        float originalHeight = tmpZotretieBmp.getHeight();
        Canvas tmpCanvas = new Canvas(zotretieBmp);
        // Fits the width and centres vertically: a 300x300 decode in a 600x800 view gives
        // scaleRatio 2 and yTranslation (800 - 600) / 2 = 100.
        float scaleRatio = width / originalWidth;
        float xTranslation = 0.0F;
        float yTranslation = (height - originalHeight * scaleRatio) / 2.0F;
        Matrix transformationMatrix = new Matrix();
        transformationMatrix.postTranslate(xTranslation, yTranslation);
        transformationMatrix.preScale(scaleRatio, scaleRatio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        tmpCanvas.drawBitmap(tmpZotretieBmp, transformationMatrix, paint);
        // Replacing bitmap and canvas on every size change restarts the cover, discarding any
        // wiping done so far.
        bitmap = zotretieBmp;
        canvas = new Canvas(bitmap);
        canvas.setBitmap(bitmap);
        canvas.drawBitmap(
                tmpZotretieBmp,
                width,
                height,
                null
        );
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // CLEAR mode makes each stroke drawn with the activity's paint set pixels to
                // transparent, which onDraw then counts.
                activity.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.wipePath.reset();
                this.wipePath.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger commits the stroke up to the last point into the cover bitmap
                // and clears the brush circle.
                this.wipePath.lineTo(this.lastX, this.lastY);
                this.brushPath.reset();
                this.canvas.drawPath(this.wipePath, activity.paint);
                this.wipePath.reset();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - this.lastX);
                float dy = Math.abs(y - this.lastY);
                // Moves under 4 pixels on both axes do not advance the curve; the segment still
                // ends at the last accepted point.
                if(dx >= 4.0F || dy >= 4.0F) {
                    // The quadratic curve ends at the midpoint between the last point and the new
                    // one, which smooths the stroke.
                    this.wipePath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0F, (this.lastY + y) / 2.0F);
                    this.lastX = x;
                    this.lastY = y;
                    this.brushPath.reset();
                    this.brushPath.addCircle(this.lastX, this.lastY, 30.0F, Path.Direction.CW);
                }

                this.wipePath.lineTo(this.lastX, this.lastY);
                // Each move draws its segment into the cover at once and restarts the path at the
                // current touch point.
                this.canvas.drawPath(this.wipePath, activity.paint);
                this.wipePath.reset();
                this.wipePath.moveTo(x, y);
                invalidate();
        }
        return true;
    }
}

package com.torlalin.fishpond.InternalLibs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image cut to the shape of a drawable, e.g. an oval for a round profile
 * photo. Without a shape it draws like a plain ImageView.
 */
public class ImageShape extends ImageView {

    private Drawable shapeDrawable;
    private final Paint maskPaint = new Paint();

    {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public ImageShape(Context context) {
        super(context);
    }

    public ImageShape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeDrawable(Drawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeDrawable == null) {
            super.onDraw(canvas);
            return;
        }
        // Draw the image on its own layer, then keep only the pixels that the shape covers.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        shapeDrawable.setBounds(0, 0, getWidth(), getHeight());
        shapeDrawable.draw(canvas);
        canvas.restoreToCount(layer);
    }
}

/*
 * Clips each draw to a rounded rectangle covering the view, then lets ImageView paint the picture
 * inside it.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture with rounded corners.
 */
public class RoundedImageView extends ImageView {
    private final Path path = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt each draw to follow the current size; reset drops the last draw's rectangle.
        // Corner radius is 50 px.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), 50, 50, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

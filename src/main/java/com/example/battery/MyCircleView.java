/*
 * Draws a ring that shows progress: a full light gray circle, then a coloured arc that starts at
 * the top and sweeps clockwise by percent × 3.6 degrees. Each setter stores its value and calls
 * invalidate, so the next onDraw uses it. Until setColor is called, the colour is 0, which is
 * transparent.
 */
package com.example.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gray ring with an arc over it that covers percent/100 of the circle in the given colour.
 */
public class MyCircleView extends View {
    private float percent;
    private int color;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. The oval is inset by that width so the
        // stroke, which is centred on the path, stays inside the view. For 100×100 the stroke is
        // 10 and the oval spans 10 to 90.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color);
        // -90 degrees is twelve o'clock. At 30 percent the sweep is 108 degrees.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}

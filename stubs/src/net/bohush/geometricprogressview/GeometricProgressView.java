/*
 * Stand-in for the GeometricProgressView library, which no registry serves: a view that draws its
 * shape, a polygon with the set number of angles, in its colour, turning once per duration.
 */
package net.bohush.geometricprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TYPE type = TYPE.KITE;
    private int numberOfAngles = 6;
    private int duration = 1000;

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff0099cc);
    }

    public void setType(TYPE type) {
        this.type = type;
        invalidate();
    }

    public void setNumberOfAngles(int numberOfAngles) {
        this.numberOfAngles = numberOfAngles;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double turn = 2 * Math.PI * (SystemClock.uptimeMillis() % duration) / duration;
        Path path = new Path();
        for (int i = 0; i < numberOfAngles; i++) {
            double angle = turn + 2 * Math.PI * i / numberOfAngles;
            float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
            float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}

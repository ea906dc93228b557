package vn.calmeren.messengerinone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button drawn on a filled circle. The circle fills the largest round area inside the
 * padding, centred, and is painted before the image, so the image sits on top of it.
 */
public class CircleButton extends ImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context) {
        super(context);
        init();
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.TRANSPARENT);
        setClickable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    /** Sets the colour of the circle behind the image. */
    public void setColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(innerWidth, innerHeight) / 2f;
        if (radius > 0) {
            float centreX = getPaddingLeft() + innerWidth / 2f;
            float centreY = getPaddingTop() + innerHeight / 2f;
            canvas.drawCircle(centreX, centreY, radius, circlePaint);
        }
        super.onDraw(canvas);
    }
}

// Stand-in for CircleMenu's CircleLayout, which no registry serves here. Written from
// ChatHeadService and the view_launchers layout: a ViewGroup made from XML that lays its visible
// children out evenly on a circle around its centre, the first child at the top and the rest
// clockwise. The radius is the largest that keeps every child inside the padded bounds. A lone
// child sits at the centre.
package com.szugyi.circlemenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CircleLayout extends ViewGroup {

    public CircleLayout(Context context) {
        super(context);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int largestChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            largestChild = Math.max(largestChild,
                    Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // Without a size from the parent, room for a ring three children across.
        int desired = 3 * largestChild;
        int width = resolveSize(Math.max(desired + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(desired + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int innerWidth = right - left - getPaddingLeft() - getPaddingRight();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        float centreX = getPaddingLeft() + innerWidth / 2f;
        float centreY = getPaddingTop() + innerHeight / 2f;

        int count = 0;
        int largestHalf = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            count++;
            largestHalf = Math.max(largestHalf,
                    Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()) / 2);
        }
        if (count == 0) {
            return;
        }

        float radius = count == 1 ? 0 : Math.max(0, Math.min(innerWidth, innerHeight) / 2f - largestHalf);
        double step = 2 * Math.PI / count;
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Angle 0 is the top of the circle; angles grow clockwise.
            double angle = position * step;
            float x = centreX + (float) (radius * Math.sin(angle));
            float y = centreY - (float) (radius * Math.cos(angle));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = Math.round(x - childWidth / 2f);
            int childTop = Math.round(y - childHeight / 2f);
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            position++;
        }
    }
}

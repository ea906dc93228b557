// Stand-in for the bottom-bar library's BottomBar, which no registry serves here. Written from
// MainActivity's calls: a horizontal bar whose tabs are the child views declared in the layout,
// each known by its own id. A tap on a tab selects it and reports its id to the listener (every
// tap, a reselection too); setting the listener reports the selected tab (the first one, until a
// tap) at once. The selected tab is marked selected and drawn at full opacity, the others dimmed.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.TabSelectListener;

public class BottomBar extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.5f;

    private TabSelectListener listener;
    private int selectedPosition;

    public BottomBar(Context context) {
        super(context);
        init();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            setUpTab(getChildAt(i));
        }
        updateTabStates();
    }

    private void setUpTab(View tab) {
        // Tabs share the bar's width, unless the layout gave them weights of its own.
        ViewGroup.LayoutParams params = tab.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight == 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
            lp.width = 0;
            lp.weight = 1;
            tab.setLayoutParams(lp);
        }
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(v);
                if (position >= 0) {
                    select(position);
                }
            }
        });
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(selectedPosition).getId());
        }
    }

    private void select(int position) {
        selectedPosition = position;
        updateTabStates();
        if (listener != null) {
            listener.onTabSelected(getChildAt(position).getId());
        }
    }

    private void updateTabStates() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
        }
    }
}

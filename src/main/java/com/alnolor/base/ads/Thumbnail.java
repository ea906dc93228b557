package com.alnolor.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnolor.base.BaseApplication;
import com.alnolor.base.dao.BaseConfig;

import vn.calmeren.messengerinone.R;

public class Thumbnail extends RelativeLayout {
    private View bannerView;
    private LinearLayout bannerContainer;
    private BaseConfig config = new BaseConfig();
    private boolean initialized = false;
    private ImageView imageView = null;

    public Thumbnail(Context context) {
        super(context);
        initView();
    }

    public Thumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Thumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so the layout's root parameters are not
        // applied.
        bannerView = inflate(getContext(), R.layout.ads_banner, null);
        addView(bannerView);
        bannerContainer = bannerView.findViewById(R.id.ads_banner_ll);
        // Clears any children declared in the layout, so the container starts empty.
        bannerContainer.removeAllViews();

        // Uses the application's shared config, which requires the application to be a
        // BaseApplication.
        config = ((BaseApplication) getContext().getApplicationContext()).config;
    }
}

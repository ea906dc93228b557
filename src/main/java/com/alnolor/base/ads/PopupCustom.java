package com.alnolor.base.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alnolor.base.BaseActivity;
import com.alnolor.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import unnamed.AppUtils;
import vn.calmeren.messengerinone.R;

public class PopupCustom extends BaseActivity {

    private BaseConfig.more_apps moreApp = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_custom);

        final ImageView ivPopup = findViewById(R.id.ivPopup);
        // The launching intent must carry extras; the popup data is read from the "more_app" key.
        moreApp = (BaseConfig.more_apps) getIntent().getExtras().getSerializable("more_app");
        if(moreApp == null) {
            // Without popup data the screen closes at once.
            onBackPressed();
            return;
        }

        // An empty popup address skips image loading, so the layout's own image stays.
        if (!moreApp.getPopup().equals("")) {
            Picasso.with(this)
                    .load(moreApp.getPopup())
                    .into(ivPopup);
        }

        ivPopup.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the image opens the store address of the same entry.
                AppUtils.openUrl(PopupCustom.this, moreApp.getUrl_store());
            }
        });

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

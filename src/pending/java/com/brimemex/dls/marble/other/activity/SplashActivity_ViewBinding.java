/*
 * Binds a SplashActivity to its view tree: the constructor fills imageView, llJump and time. For
 * each, it passes Utils.c the source view, the id from R, a field description and the expected
 * ImageView, ViewGroup or TextView class. unbind leaves all three fields as they are.
 */
package com.brimemex.dls.marble.other.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.imageView = Utils.c(source, R.id.img_image, "field 'imageView'", ImageView.class);
        target.llJump = Utils.c(source, R.id.ll_jump, "field 'llJump'", ViewGroup.class);
        target.time = Utils.c(source, R.id.tv_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Unbinder whose constructor passes the root view, the tv_userName id, a field description and
 * TextView.class to c.c; unbind does nothing.
 */
package com.brimemex.dls.marble.moudle.homepage.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import u2.b.c;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(MineFragment mineFragment, View view) {
        TextView userNameView = c.c(view, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Page listener for the detail pager. Given a page index, it writes the n/total image counter and
 * makes the counter, close and detail views visible. It holds the TimeAxisInvoker only to reach
 * its activity, and the loaded TimeAxis for the total image count.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.brimemex.dls.marble.AppResources.Ids;
import com.brimemex.dls.marble.moudle.timeaxis.model.bean.TimeAxis;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TimeAxisInvoker invoker;
    final TimeAxis timeAxis;

    PageChangeListener(TimeAxisInvoker timeAxisInvoker, TimeAxis timeAxis) {
        this.invoker = timeAxisInvoker;
        this.timeAxis = timeAxis;
    }

    @Override
    public final void a(int i) {
        TextView textView = (TextView) this.invoker.activity.findView(Ids.tv_num_pic);
        Intrinsics.a((Object) textView, "tv_num_pic");
        StringBuilder sb = new StringBuilder();
        // Treats i as zero-based: with i = 2 and 5 images the counter reads 3/5. setVisibility(0)
        // is View.VISIBLE, and it is applied to tv_detail as well, whatever TimeAxisInvoker set
        // earlier.
        int i2 = i + 1;
        sb.append(i2);
        sb.append('/');
        sb.append(this.timeAxis.getImageList().size());
        textView.setText(sb.toString());
        TextView textView2 = (TextView) this.invoker.activity.findView(Ids.tv_num_pic);
        Intrinsics.a((Object) textView2, "tv_num_pic");
        textView2.setVisibility(0);
        TextView textView3 = (TextView) this.invoker.activity.findView(Ids.tv_close);
        Intrinsics.a((Object) textView3, "tv_close");
        textView3.setVisibility(0);
        TextView textView4 = (TextView) this.invoker.activity.findView(Ids.tv_detail);
        Intrinsics.a((Object) textView4, "tv_detail");
        textView4.setVisibility(0);
    }
}

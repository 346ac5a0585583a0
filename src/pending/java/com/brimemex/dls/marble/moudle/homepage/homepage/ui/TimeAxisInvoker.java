/*
 * Receives the TimeAxis emitted by the view model and builds the detail screen from it. A null
 * value changes nothing, so the loading state stays. For a non-null item it shows the content and
 * attaches a PageChangeListener and a DetailClickListener bound to that item. It then decides
 * whether the detail label is shown, builds a TimeAxisAdapter from the image list and the three
 * overlay views, and sets the counter to 1/total.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import c.e.a.Function1;
import kotlin.jvm.internal.Intrinsics;
import c.e.b.Lambda;

import com.brimemex.dls.marble.AppResources.Ids;
import com.brimemex.dls.marble.common.view.ViewPagerFixWindowInset;
import com.brimemex.dls.marble.moudle.timeaxis.model.bean.TimeAxis;
import com.brimemex.dls.marble.moudle.timeaxis.ui.adapter.TimeAxisAdapter;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;

import java.util.List;

final class TimeAxisInvoker extends Lambda implements Function1 {
    final HomeTimeLineDetailActivity activity;

    TimeAxisInvoker(HomeTimeLineDetailActivity homeTimeLineDetailActivity) {
        super(1);
        this.activity = homeTimeLineDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TimeAxis timeAxis = (TimeAxis) obj;
        // Null is skipped; Unit is still returned.
        if (timeAxis != null) {
            this.activity.showContent();
            ViewPagerFixWindowInset viewPagerFixWindowInset = (ViewPagerFixWindowInset) this.activity.findView(Ids.view_pager);
            // Each emission creates a new listener that holds that emission's item and reaches the
            // activity through this invoker.
            PageChangeListener pageChangeListener = new PageChangeListener(this, timeAxis);
            viewPagerFixWindowInset.a(pageChangeListener);
            ((TextView) this.activity.findView(Ids.tv_detail)).setOnClickListener(new DetailClickListener(timeAxis));
            // The two-argument call is used only for its boolean result. True gives VISIBLE (0);
            // false gives INVISIBLE (4), which hides the label but keeps its layout space.
            boolean handleInboundLinks = SchemeHandler.getInstance().handleInboundLinks(timeAxis.getUrl(), false);
            TextView textView = (TextView) this.activity.findView(Ids.tv_detail);
            Intrinsics.a((Object) textView, "tv_detail");
            textView.setVisibility(handleInboundLinks ? 0 : 4);
            List imageList = timeAxis.getImageList();
            Intrinsics.a((Object) imageList, "timeAxis.imageList");
            TextView textView2 = (TextView) this.activity.findView(Ids.tv_num_pic);
            Intrinsics.a((Object) textView2, "tv_num_pic");
            View view = textView2;
            TextView textView3 = (TextView) this.activity.findView(Ids.tv_close);
            Intrinsics.a((Object) textView3, "tv_close");
            View view2 = textView3;
            TextView textView4 = (TextView) this.activity.findView(Ids.tv_detail);
            Intrinsics.a((Object) textView4, "tv_detail");
            // The adapter receives the counter, close and detail views along with the images.
            TimeAxisAdapter timeAxisAdapter = new TimeAxisAdapter(imageList, view, view2, textView4);
            ViewPagerFixWindowInset viewPagerFixWindowInset2 = (ViewPagerFixWindowInset) this.activity.findView(Ids.view_pager);
            Intrinsics.a((Object) viewPagerFixWindowInset2, "view_pager");
            viewPagerFixWindowInset2.setAdapter(timeAxisAdapter);
            TextView textView5 = (TextView) this.activity.findView(Ids.tv_num_pic);
            Intrinsics.a((Object) textView5, "tv_num_pic");
            // Uses the same format PageChangeListener writes for index 0, so 4 images give "1/4"
            // and an empty list gives "1/0".
            StringBuilder sb = new StringBuilder("1/");
            sb.append(timeAxis.getImageList().size());
            textView5.setText(sb.toString());
        }
        return Unit.a;
    }
}

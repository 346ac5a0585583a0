package com.bratelor.dls.marble.baseui.viewgroup.topbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopbarLayoutRightImageTest {

    /** The A-B path page's bar names its share picture with topbar_rightImage; the code only shows or hides it. */
    @Test
    public void showsTheRightImageItsLayoutNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = activity.getLayoutInflater().inflate(R.layout.activity_ab_path, null, false);
        TopbarLayout bar = page.findViewById(R.id.topbar_abpath);
        assertNotNull(bar.getImg_right().getDrawable());
    }

    /** The book page's bar names its share picture; nothing in its code shows it, so the bar shows it from the start. */
    @Test
    public void showsTheBookPagesShareFromTheStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = activity.getLayoutInflater().inflate(R.layout.activity_book_detail, null, false);
        TopbarLayout bar = page.findViewById(R.id.top_bar);
        assertNotNull(bar.getImg_right().getDrawable());
        assertEquals(View.VISIBLE, bar.getImg_right().getVisibility());
    }
}

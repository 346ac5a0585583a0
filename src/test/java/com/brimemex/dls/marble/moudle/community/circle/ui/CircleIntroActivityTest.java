package com.brimemex.dls.marble.moudle.community.circle.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import viewmodel.CircleDetailViewModel;

/** The circle intro started with its CircleDetailInfo extra lays its fields out one under another, each with room. */
@RunWith(RobolectricTestRunner.class)
public class CircleIntroActivityTest {

    @Test
    public void loadedCircleFieldsAreStackedAndVisible() {
        CircleInfo circle = new CircleInfo();
        circle.setName("Painters");
        circle.setDescription("About painting");
        circle.setCompereUserName("Host");
        CircleDetailInfo info = new CircleDetailInfo();
        info.setCircleDetail(circle);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CircleIntroActivity.class)
                .putExtra("circleInfo", info);
        CircleIntroActivity screen = Robolectric.buildActivity(CircleIntroActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // As the loaded answer does: detail first, then page status 0 (content shown).
        CircleDetailViewModel model = new ViewModelProvider(screen).get(CircleDetailViewModel.class);
        model.getCircleDetail().setValue(info);
        model.getPageStatus().setValue(0);

        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View title = screen.findViewById(R.id.tv_title);
        View compere = screen.findViewById(R.id.tv_compere_name);
        View intro = screen.findViewById(R.id.tv_intro);
        assertTrue(title.getWidth() > 0 && compere.getWidth() > 0 && intro.getWidth() > 0);
        assertTrue(title.getBottom() <= compere.getTop() && compere.getBottom() <= intro.getTop());
    }
}

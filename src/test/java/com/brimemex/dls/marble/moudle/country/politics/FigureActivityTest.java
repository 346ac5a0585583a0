package com.brimemex.dls.marble.moudle.country.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import app.country.figure.FigureListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FigureActivityTest {

    @Test
    public void politicalGroupOpensItsFigureListInsideTheRefreshLayout() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FigureActivity.class)
                .putExtra("sourceActivity", "PoliticalFigureActivity").putExtra("mainTitle", "Ministers")
                .putExtra("subTitle", "China").putExtra("groupName", "Ministers")
                .putExtra("selectedPeriodId", "p1").putExtra("tag", "political");
        FigureActivity activity = Robolectric.buildActivity(FigureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment list = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(FigureListFragment.class, list.getClass());
        View root = list.requireView();
        assertSame(root.findViewById(R.id.srl_fragment_figurelist), root.findViewById(R.id.recyclerview_fragment_figurelist).getParent());
    }
}

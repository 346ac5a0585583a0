package com.brimemex.dls.marble.moudle.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.R;

import app.search.article.SearchArticleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BigSearchActivityTest {

    @Test
    public void searchesTheGivenTextAndOpensTheArticleTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigSearchActivity.class)
                .putExtra("searchContent", "tang");
        BigSearchActivity activity = Robolectric.buildActivity(BigSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ResultFragment result = activity.getResultFragment();
        assertTrue(result.isVisible());

        result.requireView().findViewById(R.id.tv_article).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment articles = null;
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            if (f instanceof SearchArticleFragment && f.isVisible()) articles = f;
        }
        assertTrue(articles != null && articles.isResumed());
        assertEquals("tang", articles.requireArguments().getString("keyword"));
    }
}

package com.brimemex.dls.marble.moudle.allPainting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingBillboardActivity;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The painting screens started with their callers' extras hold their lists inside the refresh layouts. */
@RunWith(RobolectricTestRunner.class)
public class PaintingScreensStartTest {

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void artistFromItsRoute() {
        Activity artist = start(ArtistActivity.class, new Intent().putExtra("boardItemId", "12").putExtra("paintingId", (String) null));
        assertSame(artist.findViewById(R.id.srl_refresh), artist.findViewById(R.id.rv_all).getParent());
    }

    @Test
    public void billboardFromItsRoute() {
        Activity board = start(PaintingBillboardActivity.class, new Intent().putExtra("boardId", "12").putExtra("strongRank", false));
        assertSame(board.findViewById(R.id.srl_painterBillboard), board.findViewById(R.id.rv_painterBillboard).getParent());
    }

    @Test
    public void paintingDetailFromActionStart() {
        Activity detail = start(PaintingDetailActivity.class, new Intent().putExtra("paintingId", "12"));
        assertSame(detail.findViewById(R.id.srl_painting), detail.findViewById(R.id.rv_painting_info).getParent());
        assertSame(detail.findViewById(R.id.overScrollLayout), detail.findViewById(R.id.srl_painting).getParent());
    }
}

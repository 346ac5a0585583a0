package com.brimemex.dls.marble.moudle.community.circle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleCommentEditImageActivityTest {

    @Test
    public void showsThePendingCommentAndThePickedPictures() {
        ArrayList<PhotoInfo> pictures = new ArrayList<>();
        pictures.add(new PhotoInfo("content://media/external/images/1", 100, 80));
        pictures.add(new PhotoInfo("content://media/external/images/2", 100, 80));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CircleCommentEditImageActivity.class)
                .putExtra(CircleImageCommentBean.class.getSimpleName(), new CircleImageCommentBean("Nice picture", pictures));
        CircleCommentEditImageActivity activity = Robolectric.buildActivity(CircleCommentEditImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Nice picture", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(grid.getWidth() > 0);
    }
}

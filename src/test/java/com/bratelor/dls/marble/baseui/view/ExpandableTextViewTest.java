package com.bratelor.dls.marble.baseui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void showsItsTextInTheViewItsAttributesName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View panel = activity.getLayoutInflater().inflate(R.layout.layout_bottom_flower_relation_desc, null, false);
        ExpandableTextView summary = panel.findViewById(R.id.tv_summary);
        summary.setText("summary text");
        assertEquals("summary text", ((TextView) panel.findViewById(R.id.expandable_text)).getText().toString());
        assertEquals(View.VISIBLE, summary.getVisibility());
    }
}

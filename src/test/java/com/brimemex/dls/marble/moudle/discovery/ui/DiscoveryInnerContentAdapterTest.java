package com.brimemex.dls.marble.moudle.discovery.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.column.HomeColumns;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A CONTENT group's cell binds: its image and title share the cell's height by the weights the tab gives (the cell threw ClassCastException when they stood in a ConstraintLayout). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DiscoveryInnerContentAdapterTest {

    @Test
    public void contentCellSplitsImageAndTitleByWeight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        HomeColumns.ColumnGroup.ColumnItem.ItemContent content = new HomeColumns.ColumnGroup.ColumnItem.ItemContent();
        content.setTitle("DiscInner Qin Story");
        content.setImageUrl("");
        content.setLinkUrl("marble:///top100");
        DiscoveryInnerContentAdapter adapter = new DiscoveryInnerContentAdapter(R.layout.item_discovery_innercontent,
                Collections.singletonList(content), 300, 166, 117f, 49f, activity, "3");

        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView title = holder.itemView.findViewById(R.id.txt_title);
        assertEquals("DiscInner Qin Story", title.getText().toString());
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
        assertEquals(49f, ((LinearLayout.LayoutParams) title.getLayoutParams()).weight, 0f);
        assertEquals(117, holder.itemView.findViewById(R.id.img_innerContent).getHeight());
        assertEquals(49, title.getHeight());
    }
}

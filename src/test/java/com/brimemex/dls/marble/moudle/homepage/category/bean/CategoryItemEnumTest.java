package com.brimemex.dls.marble.moudle.homepage.category.bean;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import com.brimemex.dls.marble.R;

import home.category.CategoryItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemEnumTest {

    /** The philosophy link gives its own tile, not a second music history one. */
    @Test
    public void philosophyTileIsPhilosophy() {
        ComponentActivity page = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        CategoryItemModel item = CategoryItemEnum.getCategoryItem(CategoryItemEnum.Philosophy, page, CategoryItemEnum.FROM_HOME_PAGE);

        assertEquals(page.getString(R.string.philosophy), item.getMainName());
        assertEquals(Integer.valueOf(R.drawable.category_philosophy), item.getDefaultIcon());
    }
}

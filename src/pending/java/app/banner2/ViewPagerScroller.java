/*
 * Swaps a ViewPager2's inner RecyclerView layout manager for a ScrollDurationManger built from the
 * old manager and the given duration. Reflection then points the old manager, ViewPager2's field
 * h, and the objects held in its fields p and m at the new manager, so they all work through it.
 * Missing fields or access failures are only printed, which can leave the swap partly applied.
 */
package app.banner2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.ScrollDurationManger;

import java.lang.reflect.Field;

public class ViewPagerScroller {

    public static void setScrollDuration(ViewPager2 viewPager, int scrollDuration) {
        try {
            // The cast requires the pager's first child to be its RecyclerView.
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            LinearLayoutManager recyclerLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Without a layout manager nothing is replaced; only the overscroll mode has changed.
            if (recyclerLayoutManager == null) {
                return;
            }
            ScrollDurationManger smoothScroller = new ScrollDurationManger(viewPager, scrollDuration, recyclerLayoutManager);
            recyclerView.setLayoutManager(smoothScroller);
            Field fieldRecyclerView = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
            fieldRecyclerView.setAccessible(true);
            // setLayoutManager above detaches the old manager. This puts the RecyclerView back
            // into the old manager's mRecyclerView, since the old manager is still held by the new
            // one.
            fieldRecyclerView.set(recyclerLayoutManager, recyclerView);
            Field fieldLayoutManager = ViewPager2.class.getDeclaredField("h");
            fieldLayoutManager.setAccessible(true);
            fieldLayoutManager.set(viewPager, smoothScroller);
            Field fieldPageTransformerAdapter = ViewPager2.class.getDeclaredField("p");
            fieldPageTransformerAdapter.setAccessible(true);
            Object object = fieldPageTransformerAdapter.get(viewPager);
            // A null helper is skipped rather than failing the whole swap.
            if (object != null) {
                Field fieldLayoutManager2 = object.getClass().getDeclaredField("mLayoutManager");
                fieldLayoutManager2.setAccessible(true);
                fieldLayoutManager2.set(object, smoothScroller);
            }
            Field fieldScrollEventAdapter = ViewPager2.class.getDeclaredField("m");
            fieldScrollEventAdapter.setAccessible(true);
            Object object2 = fieldScrollEventAdapter.get(viewPager);
            if (object2 != null) {
                Field fieldLayoutManager3 = object2.getClass().getDeclaredField("mLayoutManager");
                fieldLayoutManager3.setAccessible(true);
                fieldLayoutManager3.set(object2, smoothScroller);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}

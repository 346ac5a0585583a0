/*
 * Computes on-screen rectangles that BrowseImageBuilder writes into each BrowseImageInfo before
 * launching the image browser. visibleThumbnailBounds walks a RecyclerView from its first visible
 * position and keeps the global rect of a chosen child ImageView when it overlaps the list's
 * visible area, keyed by adapter position. viewBounds returns a view's visible rect shrunk by its
 * padding. imageBounds goes further, narrowing that rect to the area the drawable covers under the
 * image matrix and recording its scale. All methods are static and keep no state.
 */
package app.browseimage;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimemex.dls.marble.moudle.browseImage.bean.BaseImageBounds;

import androidx.annotation.IdRes;

import java.util.Arrays;

public class BrowseBoundsUtil {

    /**
     * 记录画面中可见的列表项中的位置以及坐标
     */
    public static SparseArray<Rect> visibleThumbnailBounds(RecyclerView view, @IdRes int viewIdRes) {
        // Returns null, not an empty array, when the list, its adapter or the id is missing, so
        // callers must null-check; an array with no entries means nothing was visible.
        if (view == null || view.getAdapter() == null || viewIdRes == 0) {
            return null;
        }
        int firstVisiblePos;
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if (manager instanceof LinearLayoutManager){
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            // A staggered grid reports one first-visible position per span, for example [5, 3] for
            // two spans, which becomes 3 after sorting.
            int [] pos = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(pos);
            // Sorting makes pos[0] the smallest first visible position.
            Arrays.sort(pos);
            firstVisiblePos = pos[0];
        }else {
            // Other layout managers are scanned from position 0.
            firstVisiblePos = 0;
        }
        Rect listBounds = new Rect();
        view.getGlobalVisibleRect(listBounds);
        SparseArray<Rect> array = new SparseArray<>();
        // The scan runs to the end of the adapter; findViewByPosition returns null for positions
        // without an attached view, so those are skipped.
        for (int i = firstVisiblePos; i < view.getAdapter().getItemCount(); i++) {
            View itemView = manager.findViewByPosition(i);
            if (itemView != null) {
                // If an item lacks a view with this id, findViewById returns null; the resulting
                // exception is caught and the item is simply left out.
                try {
                    ImageView ivThumbnail = itemView.findViewById(viewIdRes);
                    Rect thumbRect = new Rect();
                    ivThumbnail.getGlobalVisibleRect(thumbRect);
                    //判定所获取的view是否处于画面中(横向和竖向的行标都能获取,但是仅处于屏幕上的项有坐标)
                    if (thumbRect.bottom > listBounds.top && thumbRect.top < listBounds.bottom && thumbRect.right > listBounds.left && thumbRect.left < listBounds.right) {
                        array.put(i, thumbRect);
                    }
                } catch (Exception e) {

                }
            }
        }
        return array;
    }

    public static BaseImageBounds viewBounds(View view) {
        if (view == null) {
            return null;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The global visible rect is moved inward by the padding, so left 100 with paddingLeft 8
        // becomes 108; a partly clipped view yields only its visible part.
        rect.set(rect.left + view.getPaddingLeft(), rect.top + view.getPaddingTop(), rect.right - view.getPaddingRight(), rect.bottom - view.getPaddingBottom());
        BaseImageBounds bounds = new BaseImageBounds();
        bounds.setBounds(rect);
        return bounds;
    }

    /**
     * 获取图片在view中显示的边框和缩放比例
     */
    public static BaseImageBounds imageBounds(ImageView image) {
        if (image == null) {
            return null;
        }
        BaseImageBounds bounds = new BaseImageBounds();
        Rect rect = new Rect();
        image.getGlobalVisibleRect(rect);
        rect.set(rect.left + image.getPaddingLeft(), rect.top + image.getPaddingTop(), rect.right - image.getPaddingRight(), rect.bottom - image.getPaddingBottom());
        // Without a drawable there is no matrix to apply, so the padded rect is returned and no
        // scale is set.
        if (image.getDrawable() == null) {
            bounds.setBounds(rect);
            return bounds;
        }
        // Android matrix values hold scale X at index 0, translate X at 2, scale Y at 4 and
        // translate Y at 5.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        float sx = values[0];
        float sy = values[4];
        bounds.setScale(sx, sy);
        Rect drawable = image.getDrawable().getBounds();
        int l, t, r, b;
        l = (int) values[2];
        t = (int) values[5];
        // Example: a 200x100 drawable at scale 1.5 translated by (10, 20) gives l=10, t=20, r=310,
        // b=170, relative to the padded box.
        r = (int) (l + drawable.width() * sx);
        b = (int) (t + drawable.height() * sy);
        Log.d("20180831", "图片：" + l + "," + t + "," + r + "," + b);
        Log.d("20180831", "View：" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        // The drawable edges are clamped to the padded box; with a box width of 300, r=310 becomes
        // 300. The box origin is then added to get global coordinates.
        l = l < 0 ? 0 : l;
        t = t < 0 ? 0 : t;
        r = r > rect.width() ? rect.width() : r;
        b = b > rect.height() ? rect.height() : b;
        rect.set(rect.left + l, rect.top + t, rect.left + r, rect.top + b);
        bounds.setBounds(rect);
        return bounds;
    }
}

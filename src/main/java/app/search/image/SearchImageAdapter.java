/*
 * Binds image search results into cells that all share one column width, with each cell's height
 * taken from the item's own aspect ratio. That height is clamped to between two thirds of the
 * column width and twice the column width. The item's default color fills each cell until its
 * image has loaded, and a label is shown or hidden according to the item type.
 */
package app.search.image;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image3.ImageLoader;
import listener.ImageLoadListener;

public class SearchImageAdapter extends PreloadingRecyclerAdapter<SearchImageInfo> {

    public Context context;
    /**
     * Half the screen's short side minus 22.5 dp, computed once when the adapter is created.
     */
    public int columnWidth = (int) (BarUtils.getScreenShortSide() * 0.5f) - DisplayUtils.dpToPx(22.5f);


    public SearchImageAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, SearchImageInfo itemData, int position) {
        final RoundImageView imageView = (RoundImageView) holder.getView(R.id.img_searchImage);

        // Widths or heights of 1 or less fall back to 100 and 200.
        int width = itemData.getWidth() <= 1 ? 100 : itemData.getWidth();
        float height = itemData.getHeight() <= 1 ? 200 : itemData.getHeight();
        // For example, with columnWidth 500 and a 1000 by 3000 image, scale is 2 and h is 1500,
        // which is clamped to 1000; the lower bound uses integer division, so 500 gives 333.
        float scale = width * 1f / columnWidth;
        int h = (int) (height / scale);
        if (h > columnWidth * 2) {//最长的2倍
            h = columnWidth * 2;
        } else if (h < columnWidth * 2 / 3) {//最短是2/3
            h = columnWidth * 2 / 3;
        }


        ViewUtils.setViewSize(imageView, h, columnWidth);
        // The color stays visible if loading fails, since only onLoadSuccess clears the
        // background.
        imageView.setBackgroundColor(itemData.getDefaultColor());

        ImageLoader.newRequest(context)
                .url(itemData.getUrl())
                .into(imageView)
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadFail(@Nullable Drawable e) {
                    }

                    @Override
                    public void onLoadSuccess(@NonNull Drawable image) {
                        imageView.setBackground(null);
                        imageView.setImageDrawable(image);
                    }
                }).start();
        // Types other than these two leave the label's visibility unchanged.
        switch (itemData.getType()) {
            case "image":
                holder.setVisibility(R.id.label_painting, View.GONE);
                break;
            case "painting":
                holder.setVisibility(R.id.label_painting, View.VISIBLE);
                break;
        }
        holder.setText(com.folioreader.R.id.tv_title, itemData.getTitle());


    }
}

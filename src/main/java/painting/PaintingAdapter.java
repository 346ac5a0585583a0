/*
 * Binds painting entries to list rows by sizing each image to a fixed column width with its source
 * aspect ratio kept. It then loads the image at that size and sets the title's visibility.
 */
package painting;

import app.util.BarUtils;
import app.util.DisplayUtils;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingInfo;

import image3.ImageLoader;

public class PaintingAdapter extends PreloadingRecyclerAdapter<PaintingInfo> {

    public int itemWidth;

    public PaintingAdapter(int layoutId) {
        super(layoutId);
        // Half the screen's short side minus 29dp, e.g. 540 - 87 = 453 if the short side is 1080
        // and dpToPx(29) gives 87.
        itemWidth = (int) ((BarUtils.getScreenShortSide() * 0.5F)) - DisplayUtils.dpToPx(29.0F);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, PaintingInfo data, int position) {
        ImageView imgPainting = holder.getView(R.id.img_painting);
        // Sizes of 0 or 1 fall back to 100 by 200, so the division below never divides by zero.
        int width = data.getWidth() <= 1 ? 100 : data.getWidth();
        int height = data.getHeight() <= 1 ? 200 : data.getHeight();
        // Height scales by itemWidth/width: a 100x200 source with itemWidth 453 gives 200 /
        // (100/453), about 906.
        height = (int) (height / (width * 1.0f / itemWidth));
        ViewGroup.LayoutParams layoutParams = imgPainting.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = height;
        imgPainting.setLayoutParams(layoutParams);
        imgPainting.setBackgroundColor(data.getDefaultColor());
        ImageLoader.newRequest(holder.getContext())
                .load(data.getImageUrl())
                .setSize(itemWidth, height)
                .into(imgPainting)
                .start();
        holder.setTextVisible(com.folioreader.R.id.tv_title, data.getShowTitle());
    }
}

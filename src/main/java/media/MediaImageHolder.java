/*
 * A recycler adapter that gives each image cell a fixed width, half the screen's short side minus
 * 29 dp, and a height scaled from the item's own aspect ratio. Binding sizes the image view,
 * paints the item's default color behind it, then loads the original URL and sets the title.
 */
package media;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.widget.ImageView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;

public class MediaImageHolder extends PreloadingRecyclerAdapter<SingleImageInfo> {

    public int imageWidth;

    public MediaImageHolder(int layoutId) {
        super(layoutId);

        int maxW = BarUtils.getScreenShortSide();
        // This is computed once per adapter instance, so the cell width stays fixed after
        // construction.
        imageWidth = (int) (maxW * 0.5f) - DisplayUtils.dpToPx(29);
    }

    @Override
    public void viewBindData(RecyclerViewHolder helper, SingleImageInfo item, int p) {
        ImageView mediaBackImg = helper.getView(R.id.img_mediaImage);

        // A width or height of 0 or 1 falls back to 100 wide or 200 tall, which keeps scale above
        // zero.
        int thumW = item.getWidth() <= 1 ? 100 : item.getWidth();
        float thumH = item.getHeight() <= 1 ? 200 : item.getHeight();
        //防止宽度为0
        float scale = thumW * 1.0f / imageWidth;
        // Example: with imageWidth 150, a 300×600 item gives scale 2.0 and height 300; the cast
        // drops any fraction.
        int imageHeight = (int) (thumH / scale);
        ViewUtils.setViewSize(mediaBackImg, imageHeight, imageWidth);

        mediaBackImg.setBackgroundColor(item.getDefaultColor());

        helper.setImageUrlVisible(R.id.img_mediaImage, item.getOriginalUrl());
        helper.setText(com.folioreader.R.id.tv_title, item.getTitle());
    }
}

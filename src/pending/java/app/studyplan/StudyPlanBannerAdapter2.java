/*
 * Feeds certificate items to a banner: each page uses item_study_plan_banner and loads the item's
 * certificate URL into its image view with loadBigPic. A null holder or a missing image view skips
 * the page, and a null item passes a null URL to the loader.
 */
package app.studyplan;

import android.widget.ImageView;

import app.annotation2.Nullable;
import app.study.CertificateItem;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.im.extensions.ImageViewKt;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class StudyPlanBannerAdapter2 extends BaseBannerAdapter<CertificateItem> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_study_plan_banner;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<CertificateItem> holder, @Nullable CertificateItem data, int position, int pageSize) {
        if (holder != null) {
            ImageView imageView = (ImageView) holder.findViewById(R.id.iv_item_banner);
            if (imageView != null) {
                String certificateUrl = data != null ? data.getCertificateUrl() : null;
                ImageViewKt.loadBigPic(imageView, certificateUrl);
            }
        }
    }
}

/*
 * Binds each BlackUserInfo row of the blocked-user list. A row shows the name, a round avatar with
 * a default placeholder and a badge shown only for grade 1. It also gets two click listeners, one
 * on the txt_blackUser_remove view and one on the whole row. BlackUserActivity creates the adapter
 * with the item layout and hands it to both list handlers, which fill it with setNewData or
 * addAll.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.R;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import common.app.core.impl.base.recycler.BaseViewHolder;
import common.app.core.impl.base.recycler.SimpleRecyclerAdapter;
import common.app.core.impl.module.user.adapter.BlackUserItemClickListener;
import common.app.core.impl.module.user.adapter.FavoriteViewModel;
import common.app.core.impl.module.user.black.model.BlackUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BlackUserAdapter extends SimpleRecyclerAdapter {
    public final BlackUserActivity activity;

    public BlackUserAdapter(BlackUserActivity blackUserActivity, int i) {
        super(i);
        this.activity = blackUserActivity;
    }

    /**
     * Listeners are created on each bind because RecyclerView reuses holders; if they were not
     * replaced, a recycled row would act on its earlier user. A null holder or null item throws.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int position) {
        BlackUserInfo blackUserInfo = (BlackUserInfo) obj;
        if (baseViewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        } else if (blackUserInfo != null) {
            View view = baseViewHolder.getView(R.id.txt_blackUser_name);
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.getView<TextView>(R.id.txt_blackUser_name)");
            ((TextView) view).setText(blackUserInfo.getName());
            ImageView avatarView = (ImageView) baseViewHolder.getView(R.id.img_blackUser);
            // The avatar request uses the holder's context, shows default_user_head until the
            // image arrives and crops the image to a circle.
            ImageRequestBuilder builder = ImageLoader.newRequest(baseViewHolder.context);
            String avatar = blackUserInfo.getAvatar();
            builder.url(avatar);
            builder.placeholder(R.drawable.default_user_head);
            builder.circleCrop();
            builder.target = avatarView;
            builder.load();
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.img_blackUser_master);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "master");
            // 0 and 8 are View.VISIBLE and View.GONE. Grade 1 shows the master badge, and any
            // other grade removes it from the layout.
            imageView.setVisibility(blackUserInfo.getGrade() == 1 ? 0 : 8);
            ((TextView) baseViewHolder.getView(R.id.txt_blackUser_remove)).setOnClickListener(new FavoriteViewModel(this, baseViewHolder, blackUserInfo));
            BlackUserItemClickListener itemClickListener = new BlackUserItemClickListener(baseViewHolder, blackUserInfo);
            baseViewHolder.itemView.setOnClickListener(itemClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("blackUserInfo");
            throw null;
        }
    }
}

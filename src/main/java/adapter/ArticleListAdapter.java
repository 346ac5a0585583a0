package adapter;

import android.app.Activity;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import java.util.List;

/**
 * Article rows (item_articlelist): cover, title, summary, author and time. A tap opens the
 * article page.
 */
public class ArticleListAdapter extends PreloadingRecyclerAdapter<ArticleInfo> {

    public final Activity activity;

    public ArticleListAdapter(Activity activity, int layoutId, List<ArticleInfo> datas) {
        super(layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, ArticleInfo item, int pos) {
        holder.setImageUrlVisible(R.id.img_articlePic, item.getThumb());
        holder.setText(R.id.tv_articleTitle, item.getTitle());
        holder.setText(R.id.tv_articleContent, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
        if (item.getAuthorInfo() != null) {
            holder.setText(R.id.tv_userName, item.getAuthorInfo().getName());
            holder.setImageUrlVisible(R.id.img_userIcon, item.getAuthorInfo().getAvatar());
        } else {
            holder.setText(R.id.tv_userName, "");
            holder.setImageUrlVisible(R.id.img_userIcon, null);
        }
        if (item.getArticleRefer() != null) {
            holder.setText(R.id.tv_articleSource, item.getArticleRefer().getWebsiteName());
        } else {
            holder.setText(R.id.tv_articleSource, "");
        }
        holder.setOnClickListener(v -> H5Builder.from(activity).id(H5Builder.ARTICLE_DETAIL, item.getId()).start());
    }
}

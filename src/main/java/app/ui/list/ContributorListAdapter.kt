/*
 * Binds each row of a ranked contributor list: name, intro text, score, rank, avatar and VIP mark.
 * The first three positions show a rank image, and every later position shows its 1-based number
 * as text. One adapter-wide flag hides both the certificate badge and the intro text on every row.
 */
package app.ui.list

import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import contribution.UserContribution
import image3.ImageLoader

class ContributorListAdapter(list: List<UserContribution>) :
    PreloadingRecyclerAdapter<UserContribution>(R.layout.item_contributor_list, list) {

    // When set, both the certificate badge and the intro text are hidden
    private var hideCertificate: Boolean = false

    fun setHideCertificate(hideCertificate: Boolean) {
        this.hideCertificate = hideCertificate
    }

    fun getHideCertificate(): Boolean {
        return hideCertificate
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: UserContribution?, position: Int) {
        if (holder == null) return
        if (item == null) return
        holder.setText(R.id.tv_nickname, item.authorName)
        // Identification wins over signature, so the signature appears only when identification is
        // null or blank.
        val text = if (!item.identification.isNullOrBlank()) {
            item.identification
        } else {
            item.signature
        }
        holder.setText(R.id.tv_intro, text)
        holder.setText(R.id.tv_score, item.score.toString())
        holder.setText(R.id.tv_rank, (position + 1).toString())
        // Positions 0 to 2 show the image and hide the number; position 3 shows the text "4"
        // instead.
        holder.setVisible(R.id.iv_rank, position < 3)
        holder.setVisible(R.id.tv_rank, position > 2)
        holder.setVisible(R.id.tv_certificate, !hideCertificate && !item.identification.isNullOrBlank())
        // Every position above 1 gets the third image, but from position 3 on that image is
        // hidden.
        holder.setImageResource(R.id.iv_rank, when (position) {
            0 -> R.drawable.contributor_l_rank1
            1 -> R.drawable.contributor_l_rank2
            else -> R.drawable.contributor_l_rank3
        })
        holder.setVisible(R.id.tv_intro, !hideCertificate && !text.isNullOrBlank())
        ImageLoader.newRequest(holder.context)
            .load(item.authorAvatar)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.iv_avatar))
            .start()
        // Any non-zero grade, negative included, shows the VIP mark.
        holder.setVisible(R.id.iv_vip, item.grade != 0)

    }
}

/*
 * Binds one row per circle inside a hot-circle card and keeps each row's join state current. Each
 * bind stores ID, orManMade and isJoin params on the row holder, and those params go with show and
 * click events reported through the outer card holder. The join button opens the circle, sends a
 * join request, or leads to sign-in, depending on login and join state. Join state lives in
 * CircleItem and is changed by a successful request or by StringFlagEvents from EventBus, which
 * the adapter receives only between attachment to a RecyclerView and detachment or owner
 * destruction.
 */
package community.hotcircle

import app.view.inflateView
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.core.UserSession

import app.util.ResUtils

import app.community.tip.formatCount


import com.bratelor.dls.marble.basesdk.common.request
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.event.StringFlagEvents
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity

import circle.CirclePresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotCircleItemAdapter(val lifecycleOwner: LifecycleOwner, private val outHolder: CardViewHolder) : PreloadingRecyclerAdapter<CircleItem>(R.layout.history_item_square_community_hot_circle) {

  /**
   * The avatar is loaded at 210 by 122 dp, converted to pixels once per adapter.
   */
  private val cardWidth = ResUtils.dpToPxInt(210f)
  private val cardHeight = ResUtils.dpToPxInt(122f)

  override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
    super.onViewAttachedToWindow(holder)
    // Params come from viewBindData; if none are set, an empty array is spread so the event
    // carries no extra pairs.
    AnalysisApi.showHolderItem(lifecycleOwner, outHolder, "itemCircle", *(holder as ModuleItemHolder).params ?: arrayOf())
  }

  override fun viewBindData(holder: RecyclerViewHolder?, data: CircleItem?, position: Int) {
    if (holder == null) return
    if (data == null) return

    holder as ModuleItemHolder
    // Keys and values alternate; isJoin is "1" for a joined circle and "0" otherwise.
    holder.params = arrayOf("ID", data.id.toString(), "orManMade", data.orManMade ?: "", "isJoin", if (data.isHasJoin) "1" else "0")

    holder.setImageVisibleWithPlaceHolderAndSize(R.id.img_avatar, data.avatar, R.drawable.image_loading, cardWidth, cardHeight)
    // The format string gets the member count first, then the content count, both passed through
    // formatCount.
    holder.setText(R.id.tv_members_posts, String.format(ResUtils.getString(R.string.square_circle_members_posts), formatCount(data.memberCount), formatCount(data.contentCount)))
    holder.setText(R.id.tv_name, data.name)

    (holder.getView(R.id.tv_join) as TextView).apply {
      // Label and color follow isHasJoin, so a notifyItemChanged after the flag changes redraws
      // the button.
      if (data.isHasJoin) {
        text = ResUtils.getString(R.string.already_join)
        setTextColor(ResUtils.getColor(R.color.text_color_hint))
      } else {
        text = ResUtils.getString(R.string.square_join_circle)
        setTextColor(ResUtils.getColor(R.color.text_color_important))
      }
      setOnClickListener {
        AnalysisApi.clickHolderItem(lifecycleOwner, outHolder, "join", *(holder as ModuleItemHolder).params ?: arrayOf())
        // A joined circle opens its page; an unjoined one sends joinCircle with the id and 1,
        // shows the error message as a toast on failure, and on success marks the item joined and
        // redraws its current index, found by indexOf, skipping it if the item is gone.
        if (UserSession.getInstance().isLoggedIn) {
          if (data.isHasJoin) {
            CircleMainActivity.start(holder.context, data.id.toString())
          } else {
            CirclePresenter().joinCircle(data.id.toString(), 1).request(onError = { AHToastUtils.showPlainToast(it.message) }, onSuccess = {
              data.isHasJoin = true
              val index = mDatas.indexOf(data)
              if (index >= 0) notifyItemChanged(index)
            })
          }
        } else {
          // Signed-out users go to the auth screen and nothing is joined.
          AuthActivity.startAuthTransparent(holder.context)
        }
      }
    }

    holder.setOnClickListener {
      AnalysisApi.clickHolderItem(lifecycleOwner, outHolder, "itemCircle", *(holder as ModuleItemHolder).params ?: arrayOf())
      CircleMainActivity.start(holder.context, data.id.toString())
    }
  }

  override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    // The holder must be a ModuleItemHolder, since the params casts in bind and the click handlers
    // depend on it.
    return ModuleItemHolder(parent.inflateView(R.layout.history_item_square_community_hot_circle), parent.context, "", LinkedHashMap())
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Registration here is undone either on detach or, through destroyObserver, when the lifecycle
    // owner is destroyed.
    EventBus.getDefault().register(this)
    lifecycleOwner.lifecycle.addObserver(destroyObserver)
  }

  /**
   * Unregisters the adapter if the owner is destroyed while the RecyclerView is still attached.
   */
  private val destroyObserver = object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      EventBus.getDefault().unregister(this@HotCircleItemAdapter)
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    EventBus.getDefault().unregister(this)
    lifecycleOwner.lifecycle.removeObserver(destroyObserver)
  }

  /**
   * Events arrive on the main thread; each item whose id string equals event.text takes isEnabled
   * as its join state. For example, text "42" with isEnabled true marks an unjoined item 42 joined
   * and redraws it, while an already joined one is left untouched.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  internal fun refreshJoin(event: StringFlagEvents.StringFlagEvent) {
    data?.forEachIndexed { index, it ->
      if (it.id.toString() == event.text) {
        if (it.isHasJoin != event.isEnabled) {
          it.isHasJoin = event.isEnabled
          notifyItemChanged(index)
        }
      }
    }
  }
}

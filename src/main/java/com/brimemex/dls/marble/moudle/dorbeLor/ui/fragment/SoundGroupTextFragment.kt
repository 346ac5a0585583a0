/*
 * Shows an optional text with a single dismiss button that returns home. newInstance stores the
 * sound group name and the text in the arguments. initViews uses the name to pick the click
 * listener's sound pool and replaces the layout's text only when a text was given.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.StarUnderConstructionBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import teen.fragment.BaseTeenFragment

/**
 * 通用显示文字的fragment
 */
public class SoundGroupTextFragment :
    BaseTeenFragment<StarUnderConstructionBinding>() {

  /**
   * Only the exact value "dorbeLor" selects the ladder pool; any other value, including the empty
   * default, uses the other pool.
   */
  private val soundGroupName by typedPropertyKeyWithValue("soundGroupName", "")
  private val text by typedPropertyKeyWithValue("text", "")

  private fun onLadderCloseClick(v:View) {
    openHome()
  }

  /**
   * 点击退出按钮
   */
  private fun onSoundGroupCloseClick(v:View) {
    openHome()
  }

  override fun loadData(savedInstanceState: Bundle?) {
  }

  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    // 如果名字是"dorbeLor",则使用梯子音效池,否则使用WS_LADDER_SOUND_POOL_NAME音效池
    when(soundGroupName) {
      "dorbeLor" -> bind.gotItButton.setOnClickListener(ClickTrackingListener("dorbeLor",
          R.raw.sound_click,this::onLadderCloseClick))
      else -> bind.gotItButton.setOnClickListener(
          ClickTrackingListener(
              "WS_LADDER_SOUND_POOL_NAME",
              R.raw.sound_click,
              this::onSoundGroupCloseClick
          ))
    }
    // With no text argument the property is empty, so the layout's own text stays visible.
    if(!text.isNullOrEmpty()) {
      bind.txt.text = text
    }
  }

  public companion object {
    @JvmStatic fun newInstance(
        soundGroupName: String,
        text: String? = null
    ): SoundGroupTextFragment = SoundGroupTextFragment().apply {
        arguments = Bundle().apply {
            putString("soundGroupName", soundGroupName)
            // A null text is not stored, which leaves the property at its empty default.
            text?.let {
                putString("text", it)
            }
        }
    }
  }
}

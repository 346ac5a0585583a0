/*
 * Shows a rule text passed in through create and returns home when OK is pressed; the text travels
 * in the arguments Bundle under "ruleStr" and is read back by the delegated property.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.BoardRulesBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import teen.fragment.BaseTeenFragment

/**
 * 梯子规则描述页面
 */
public class RuleFragment :
    BaseTeenFragment<BoardRulesBinding>() {

  /**
   * Empty when the fragment was not built by create, and the text view then shows an empty string.
   */
  public val ruleStr by typedPropertyKeyWithValue("ruleStr", "")

  private fun onCloseClick(v:View) {
    openHome()
  }

  override fun loadData(savedInstanceState: Bundle?) {
  }

  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    bind.txt.text = ruleStr
    bind.btnOk.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onCloseClick
        ))
  }

  public companion object {
    fun create(ruleStr: String): RuleFragment = RuleFragment().apply {
        arguments = Bundle().apply {
            putString("ruleStr", ruleStr)
        }
    }
  }
}

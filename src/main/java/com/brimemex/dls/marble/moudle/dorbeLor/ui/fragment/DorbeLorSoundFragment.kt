/*
 * Shows a single prompt text with a "got it" button whose click calls openHome. The text comes
 * from the "text" argument when it is non-empty. Otherwise it comes from a ViewModel scoped to the
 * activity and chosen by soundGroupName: HomePageViewModel.ladderInfo, which yields a LadderInfo,
 * or CustomHomePageViewModel.homePageLiveData, which yields a LadderPlanInfo. Two
 * bindAddWechatPrompt overloads take those two types, and overload resolution picks the one that
 * matches each observer.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.AddWechatFragmentBinding
import app.learning.LadderPlanInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.CustomHomePageViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.HomePageViewModel
import teen.fragment.BaseTeenFragment

class DorbeLorSoundFragment :
    BaseTeenFragment<AddWechatFragmentBinding>() {

    /**
     * Reads the "soundGroupName" argument and falls back to an empty string when it is missing, so
     * a fragment without arguments takes the non-"dorbeLor" branch.
     */
    val  soundGroupName: String by typedPropertyKeyWithValue("soundGroupName","")
    private val  text:String by typedPropertyKeyWithValue("text","")

    companion object{
        @JvmStatic
        fun newInstance(soundGroupName:String,text:String? = null): DorbeLorSoundFragment{
            val fragment = DorbeLorSoundFragment()
            val value = Bundle()
            value.putString("soundGroupName",soundGroupName)
            // The text argument defaults to null, and a blank or missing text sends initViews to
            // the ViewModel observer instead.
            value.putString("text",text)
            fragment.arguments = value
            return fragment
        }
    }

    /**
     * Overload used by the "dorbeLor" branch, which receives ladderInfo emissions.
     */
    private fun bindAddWechatPrompt(info: LadderInfo) {
        bind.text.setText(info.addWechatPromptText)
    }

    private fun onCloseClick(view: View) {
        openHome()
    }

    /**
     * Overload used by every other group, which receives homePageLiveData emissions.
     */
    private fun bindAddWechatPrompt(info: LadderPlanInfo) {
        bind.text.setText(info.addWechatPromptText)
    }

    /**
     * Does the same as onCloseClick; each branch of initViews binds its own handler.
     */
    private fun onCloseClick2(view: View) {
        openHome()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

       // Only "dorbeLor" reads HomePageViewModel.ladderInfo and uses the "dorbeLor" sound
       // pool. Every other group name reads CustomHomePageViewModel.homePageLiveData.
       if(soundGroupName=="dorbeLor"){
           if(text.isNotEmpty()){
               bind.text.setText(text)
           }else{
               val activity = requireActivity()
               // The observer follows the fragment lifecycle, and every later emission overwrites
               // the text again.
               ViewModelProvider(activity).get(HomePageViewModel::class.java).ladderInfo.observe( this@DorbeLorSoundFragment) { bindAddWechatPrompt(it) }
           }
           bind.gotItButton.setOnClickListener(ClickTrackingListener(
               "dorbeLor", R.raw.sound_click,
           { onCloseClick(it) }
           ))
       }else{
           if(text.isNotEmpty()){
               bind.text.setText(text)
           }else{
               val activity = requireActivity()
               ViewModelProvider(activity).get(CustomHomePageViewModel::class.java).homePageLiveData.observe( this@DorbeLorSoundFragment) { bindAddWechatPrompt(it) }
           }

           bind.gotItButton.setOnClickListener(ClickTrackingListener(
               "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click,
               { onCloseClick2(it) }
           ))
       }
    }

    /**
     * Left empty because initViews already sets the text or starts observing it.
     */
    override fun loadData(savedInstanceState: Bundle?) {

    }

}

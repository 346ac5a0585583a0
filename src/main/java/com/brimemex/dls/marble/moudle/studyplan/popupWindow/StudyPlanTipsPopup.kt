/*
 * Builds a dimmed popup anchored at the bottom of the screen that promotes the study plan. It
 * appears at most once per calendar day, and only until the user starts the plan from it. show()
 * inflates the layout, wires the close and start buttons, builds the PopupWindowHelper, then reads
 * two preference values: the last stored date and the entrance flag. Both buttons go through
 * dismiss(), which writes today's date. A tap on either button therefore suppresses the popup for
 * the rest of that day. show() must run before dismiss(), because dismiss() uses the lateinit
 * popup field.
 */
package com.brimemex.dls.marble.moudle.studyplan.popupWindow

import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import app.deeplink.DeepLinkRouter2
import app.popup2.PopupWindowHelper
import app.util.NumberFormatter
import app.util.PrefsUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.studyplan.routerpath.StudyPlanRouter
import java.util.Calendar

/**
 * 学习计划首页-学习计划提示框
 */
class StudyPlanTipsPopup(private val activity: BaseActivity) {
    /**
     * Assigned only in show(); calling dismiss() earlier throws because this lateinit field is
     * still uninitialized.
     */
    private lateinit var studyPlanPopupWindow: PopupWindowHelper
    private lateinit var closeStudyPlanTips: ImageView
    private lateinit var tvStudyPlanWords: TextView
    private lateinit var tvGeneralistFast: TextView

    /**
     * Preference name pairs passed together as the first two PrefsUtils arguments: INFO/TIPS
     * locate the stored date string, ENTRANCE_INFO/ENTRANCE__TIPS locate the flag set when the
     * plan is started from this popup.
     */
    companion object{
        const val AH_SP_STUDY_PLAN_INFO = "showStudyPlanInfo"
        const val AH_SP_STUDY_PLAN_TIPS = "showStudyPlanTips"
        const val AH_SP_STUDY_PLAN_ENTRANCE_INFO = "showStudyEntranceInfo"
        const val AH_SP_STUDY_PLAN_ENTRANCE__TIPS = "showStudyEntranceTips"
    }

    private fun storeCurrentDate() {
        // Uses the same yyyy.MM.dd pattern as show(), so the stored string equals show()'s
        // current-day string until the date changes.
        val currentDate =  NumberFormatter.formatDate(Calendar.getInstance().timeInMillis, "yyyy.MM.dd")
        PrefsUtils.putString(StudyPlanTipsPopup.AH_SP_STUDY_PLAN_INFO, StudyPlanTipsPopup.AH_SP_STUDY_PLAN_TIPS, currentDate)
    }

    fun dismiss() {
        //每天显示一次提醒框判断
        storeCurrentDate()
        studyPlanPopupWindow.enableDismissible()
    }

    fun show() {
        val inflate = LayoutInflater.from(activity)
        val view = inflate.inflate(R.layout.popupwindow_study_plan, null)
        closeStudyPlanTips = view.findViewById(R.id.iv_close_plan)
        tvStudyPlanWords = view.findViewById(R.id.tv_study_plan_words)
        tvGeneralistFast = view.findViewById(R.id.tv_study_generalist_fast)
        closeStudyPlanTips.setOnClickListener {
             //关闭
            AnalysisApi.clickModItem(activity,"studyPlanModule","close")
            dismiss()
        }
        tvGeneralistFast.setOnClickListener {
            //开启学习计划并路由跳转
            PrefsUtils.putBoolean(AH_SP_STUDY_PLAN_ENTRANCE_INFO, AH_SP_STUDY_PLAN_ENTRANCE__TIPS,true )
            // Any Throwable from parsing or resolving the route is caught and ignored, so the
            // tracking call and dismiss() below still run; a null route simply skips navigation.
            try {
                val uri =
                    Uri.parse(StudyPlanRouter.ALL_PATH_STUDY_PLAN_LANDING_PAGE.path)
                val route = DeepLinkRouter2.resolve(uri)
                route?.start(activity)
            } catch (e: Throwable) {

            }
            AnalysisApi.clickModItem(activity,"studyPlanModule","startPlanClick")
            dismiss()
        }
        studyPlanPopupWindow =
            PopupWindowHelper.Builder(activity, MATCH_PARENT, WRAP_CONTENT)
                .setContentView(view)
                .setDimAlpha(0.5f)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .build()
        //每天显示一次提醒框判断
        val lastDate =  PrefsUtils.getString(AH_SP_STUDY_PLAN_INFO, AH_SP_STUDY_PLAN_TIPS,"")
        val currentDate =  NumberFormatter.formatDate(Calendar.getInstance().timeInMillis, "yyyy.MM.dd")
        // The popup is shown only when the stored date is absent or from a different day, and the
        // entrance flag is still false; on a second show() after a same-day dismissal the strings
        // match and nothing is shown.
        if(currentDate !=lastDate){
            if(PrefsUtils.getBoolean(AH_SP_STUDY_PLAN_ENTRANCE_INFO, AH_SP_STUDY_PLAN_ENTRANCE__TIPS,false)==false){
                studyPlanPopupWindow.showAtLocation(activity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
        // Module exposure is bound even when the date or flag check kept the popup hidden.
        AnalysisApi.bindMod(activity, "studyPlanModule")
    }
}

/*
 * Hosts a question bank home screen that loads user info for a grade and shows one cached grade
 * fragment per grade. The userInfo observer drives the page: it fills the header, sets the lock
 * from the selected grade's privilege and calls updateGrade, which swaps the visible grade
 * fragment. Actions marked for paid users go through runOrShowPayment, which checks the lock's
 * selected state. The grade is reloaded after a payment result of -1, a pageTitle change in the
 * shared wrong-book view model, or a resume that follows any pause.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.QuestionBankBinding
import app.learning.GradeItem
import app.learning.GradeList
import app.ladder.util.LadderSoundHelper
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankUserInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.QuestionBankGradeFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.QuestionBankPayFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.SelectGradeFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBankUserViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionWrongBookViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager

class QuestionBankActivity : BaseWsLadderActivity<QuestionBankBinding, QuestionBankUserViewModel>() {

    override fun createViewModel(): QuestionBankUserViewModel = QuestionBankUserViewModel()

    /**
     * Activity-scoped instance; getBankViewModel returns this same object, and the grade picker's
     * list is pushed into it.
     */
    private val wrongBookViewModel: QuestionWrongBookViewModel by viewModels()
    /**
     * Set on the first pause and never cleared, so every later resume reloads user info.
     */
    private var paused = false
    fun getBankViewModel(): QuestionWrongBookViewModel {
        return wrongBookViewModel
    }

    /**
     * Reflects the lock view's selected state, which the userInfo observer copies from the
     * selected grade's privilege flag.
     */
    val isPrivilegeSelected:Boolean
        get() = bind.lock.isSelected

    /**
     * Fallback used by initDatas when the launch intent carries no grade extra; it is replaced
     * once user info names a selected grade.
     */
    var gradeId = Integer.MAX_VALUE.toString()

    fun updateGrade(gId:String){
        gradeId = gId //记录当前选中的年级
        showGradeFragment(gradeId)
    }
    /**
     * Fragments are cached by using the grade string as the tag, so returning to a grade shows the
     * existing page instead of rebuilding it.
     */
    fun showGradeFragment(grade: String) {
        val transaction = supportFragmentManager.beginTransaction()
        val currFragList = supportFragmentManager.fragments
        val fragment = supportFragmentManager.findFragmentByTag(grade)
        if (fragment != null) {
            // Dropped from the list so the hide loop below skips the fragment being shown.
            currFragList.remove(fragment)
            transaction.show(fragment).setMaxLifecycle(fragment,Lifecycle.State.RESUMED)
                ?: transaction.add(getContainerView(false).id,QuestionBankGradeFragment.newInstance(grade),grade)
        }else{
            transaction.add(getContainerView(false).id,QuestionBankGradeFragment.newInstance(grade),grade)
        }
        // Hides every other added fragment, not only grade pages, and caps it at STARTED so only
        // the visible one is RESUMED.
        currFragList.forEach {
            if (it.isAdded){
                transaction.hide(it).setMaxLifecycle(it,Lifecycle.State.STARTED)
            }
        }
        transaction.commit()
    }


    override fun initDatas(savedInstanceState: Bundle?) {
        // A null extra, as actionStart allows, falls back to the current gradeId.
        val gId = intent.getStringExtra(KEY_GRADE)
        viewModel.loadUserInfo(gId ?: gradeId)
    }

    /**
     * Removes all grade pages and reloads; the resulting userInfo update calls updateGrade, which
     * adds a fresh page for the selected grade.
     */
    private fun clearGradeFragments() {
        val transaction = supportFragmentManager.beginTransaction().apply {
            val gradeFragments = supportFragmentManager.fragments.filterIsInstance<QuestionBankGradeFragment>()
            gradeFragments.forEach { remove(it) }
        }
        transaction.commit()
        viewModel.loadUserInfo(gradeId)
    }
    override fun getContainerView(fullscreen: Boolean): FragmentContainerView {
        return if (fullscreen) bind.containerFullscreen else bind.container
    }

    private var starHintJob:Job? = null

    /**
     * Cancelling the previous job makes repeated taps restart the full 5 second timer instead of
     * hiding the hint early.
     */
    fun showAlleTorTips(){
        bind.txtStarHint.visibility = View.VISIBLE
        starHintJob?.cancel()
        starHintJob = lifecycleScope.launch {
            delay(5000)
            bind.txtStarHint.visibility = View.GONE
        }
    }

    /**
     * Runs block only when the lock is selected; otherwise it opens the payment fragment for the
     * current grade in the fullscreen container.
     */
    public fun runOrShowPayment(block:()->Unit) {
        if (bind.lock.isSelected) {
            block()
        } else {
            showFragment(QuestionBankPayFragment.newInstance(gradeId), true)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        LadderSoundHelper.bindSoundPool(SoundManager,this)
        //监听支付
        PaymentActivity.resultLiveData.observe(this@QuestionBankActivity){
            // A result of 0 is ignored, and -1 rebuilds the grade pages; any other value does
            // nothing.
            if(it.result == 0) return@observe
            when(it.result){
                -1->clearGradeFragments()
            }

        }

        bind.btnBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onBackPressedDispatcher.onBackPressed() })
        bind.imgUserAvatar.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("", "myPicture", "grade", gradeId)
            MyJigsawCollectActivity.start(this,gradeId.toInt())
        })
        bind.txtStarNum.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("", "starCurrency", "grade", gradeId)
            showAlleTorTips()
        })
        bind.txtGrade.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("", "gradeSelection", "grade", gradeId)
            // The picker is opened first, then the grade list is converted from the user info
            // entries into GradeItem objects on the shared view model; if user info is not loaded
            // yet, the picker gets no list.
            showFragment(SelectGradeFragment.newInstance(gradeId.toInt(),"WS_QUESTION_BOOK_HOME"),true)
            viewModel.userInfo.value?.let { userBookInfo->
                val gradeListValue = GradeList()
                gradeListValue.gradeList = userBookInfo.gradeList
                    ?.map { grade: QuestionBankUserInfo.Grade ->
                        GradeItem().also{
                            it.canClick = grade.isCanClick
                            it.gradeId = grade.gradeId
                            it.gradeName = grade.gradeName
                            it.hasPrivilege = grade.isHasPrivilege
                            it.setSelected(grade.isIsSelected)
                        }
                    }
                getBankViewModel().gradeList.value = gradeListValue
            }

        })

        // Reloads using the grade held in the wrong-book view model, not this activity's gradeId.
        getBankViewModel().pageTitle.observe(this){
            //刷新页数据
            viewModel.loadUserInfo(getBankViewModel().grade.toString())
        }
        bind.lock.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("", "buyButton", "grade", gradeId, "state", if (isPrivilegeSelected) "1" else "0")
                // With an empty block, a tap does nothing visible when the lock is selected and
                // opens the payment page when it is not.
                runOrShowPayment {  }
            }
        )
        bind.btnWrongBook.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                AnalysisApi.trackItem("", "wrongQuestionBook", "grade", gradeId)
                runOrShowPayment {
                    // The grade label is written as "年级：" plus the grade name, so substringAfter
                    // recovers just the name; for a label "年级：X" it passes "X".
                    QuestionBookWrongBookActivity.actionStart(this,gradeId.toInt(),bind.txtGrade.text.toString().substringAfter("年级："))
                }
            }
        )
        bind.btnCollect.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("", "wrongQuestionCollection", "grade", gradeId)
            runOrShowPayment {
                QuestionBookFavoriteActivity.actionStart(this,gradeId.toInt(),bind.txtGrade.text.toString().substringAfter("年级："))
            }
        })

        viewModel.userInfo.observe(this) {
            bind.imgUserAvatar.bindAvatarFrames(it.userInfo.avatar, it.userInfo.avatarFrames, R.drawable.default_avatar_frame_white)
            bind.txtStarNum.text = "${it.starNum}"
            it.gradeList.run {
                // Only the first entry flagged as selected is used; with no such entry or a null
                // list, the header, lock and visible page keep their previous state.
                this?.firstOrNull { it.isIsSelected }?.let {
                    this@QuestionBankActivity.bind.txtGrade.text = "年级：${it.gradeName}"
                    this@QuestionBankActivity.bind.lock.isSelected = it.isHasPrivilege
                    updateGrade(it.gradeId.toString())
                }
            }

        }

    }

    override fun onPause() {
        super.onPause()
        paused = true
    }
    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this,"litandhstQuestionBank")
        // The first resume is skipped because initDatas has already started the load.
        if (paused)
            viewModel.loadUserInfo(gradeId)
    }

    companion object{
        private const val KEY_GRADE = "grade"

        @JvmStatic
        fun actionStart(context: Context,gId:String?) {
            val intent = Intent(context, QuestionBankActivity::class.java)
            intent.putExtra(KEY_GRADE, gId)
            context.startActivity(intent)
        }

    }

}

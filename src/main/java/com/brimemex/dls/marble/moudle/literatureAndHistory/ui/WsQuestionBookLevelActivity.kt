/*
 * Shows up to five difficulty levels of a question-bank training, requested through the view model
 * with the grade and two tag ids read from the launching Intent. Levels are requested from
 * initDatas, from reloadData, and whenever a REFRESH_LEVEL event arrives on LiveEventBus. Each
 * tagLevels result rebinds the title, the avatar, every level slot and the highlight on the
 * current level, while the page status codes switch between loading, error, empty and content
 * views. Tapping a level opens ExamInfoFragment when the level has a link, otherwise shows a
 * toast, and in both cases reports the tap to analytics.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import sound.SoundManager
import app.binding.WsQuestionLevelBinding
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.animateVisibility
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.trackItemExposure
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ExamInfoFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBookViewModel
import kotlin.jvm.JvmStatic
import app.ladder.util.bindSoundPool
import app.learning.ChallengeInfo
import app.learning.LevelInfo
import navigation.pushFragment
import app.util.ResUtils

class WsQuestionBookLevelActivity :
    BaseWsLadderActivity<WsQuestionLevelBinding, QuestionBookViewModel>() {
    /**
     * These keys match the extras that actionStart writes, and the three values are passed
     * unchanged to requestLevels.
     */
    private val grade by typedKeyWithValue("grade", 0)
    private val tag1Id by typedKeyWithValue("tag1Id", 0L)
    private val tag2Id by typedKeyWithValue("tag2Id", 0L)

    companion object {
        // Key of the LiveEventBus channel observed in bindObservers; any String posted on it makes
        // this screen request its levels again.
        const val REFRESH_LEVEL_ACTION = "REFRESH_LEVEL"

        @JvmStatic
        fun actionStart(context: Context, grade: Int = 0, tag1Id: Long = 0L, tag2Id: Long = 0L) {
            val intent = Intent(context, WsQuestionBookLevelActivity::class.java)
            intent.putExtra("grade", grade)
            intent.putExtra("tag1Id", tag1Id)
            intent.putExtra("tag2Id", tag2Id)
            context.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The sound pool is bound here, before the observers set click listeners that play
        // R.raw.sound_click.
        SoundManager.bindSoundPool(this)
        bindObservers()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        loadLevels()
    }

    override fun reloadData() {
        super.reloadData()
        loadLevels()
    }

    fun bindObservers() {
        // Status codes: 1 loading, -1 error, 2 empty, 0 content; any other value leaves the
        // current view as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }

        //执行完操作的刷新
        val changeLevel = LiveEventBus.get(REFRESH_LEVEL_ACTION, String::class.java)
        // The event payload is ignored; each event sends a fresh request with the same grade and
        // tag ids.
        changeLevel.observe(this) {
            loadLevels()
        }

        // Every emission rebinds the whole page, so the back listener, the stars and the click
        // listeners are set again on each refresh.
        viewModel.tagLevels.observe(this) {
            bind.tvTitle.text = "${it.tag1}·${it.tag2}"
            AnalysisApi.bindOwnerParams(
                this,
                "trainingName",
                "${it.tag1}·${it.tag2}"
            )
            bind.btnBack.setOnClickListener(TrackingDebouncedClickListener(
                    "WS_LADDER_SOUND_POOL_NAME",
                    R.raw.sound_click
                ) {
                    this.finish()
                }
            )
            bind.ivAvatar.loadImageSuccessOnly(
                it.userAvatar,
                ResUtils.getDrawable(R.drawable.history_icon_mine_default_avatar)
            )

            bind.tvCurrentLevel.text =
                ResUtils.getFormattedString(R.string.ws_question_book_current_level, it.currentLevel)

            // The current-level banner hides after 3000 ms. Each emission posts another hide, and
            // the else branch below hides it at once when currentLevel is outside 1 to 5.
            bind.llCurrentLevel.postDelayed(
                {
                    bind.llCurrentLevel.isVisible = false
                }, 3000
            )

            if (it.levels.isNullOrEmpty().not()) {
                // Only indices 0 to 4 have slots in the layout; a sixth or later level matches no
                // branch and is not shown.
                for (index in it.levels?.indices!!) {
                    val levelInfo = it.levels!![index]
                    when (index) {
                        0 -> {
                            bindLevelItem(
                                index,
                                levelInfo,
                                bind.llDifficultLevel1Stars,
                                bind.tvLevel1Status,
                                bind.ivLevel1,
                                bind.lottieLevel1,
                                bind.ivAvatarBg1,
                                bind.ivAvatar1
                            )
                        }
                        1 -> {
                            bindLevelItem(
                                index,
                                levelInfo,
                                bind.llDifficultLevel2Stars,
                                bind.tvLevel2Status,
                                bind.ivLevel2,
                                bind.lottieLevel2,
                                bind.ivAvatarBg2,
                                bind.ivAvatar2
                            )
                        }
                        2 -> {
                            bindLevelItem(
                                index,
                                levelInfo,
                                bind.llDifficultLevel3Stars,
                                bind.tvLevel3Status,
                                bind.ivLevel3,
                                bind.lottieLevel3,
                                bind.ivAvatarBg3,
                                bind.ivAvatar3
                            )
                        }
                        3 -> {
                            bindLevelItem(
                                index,
                                levelInfo,
                                bind.llDifficultLevel4Stars,
                                bind.tvLevel4Status,
                                bind.ivLevel4,
                                bind.lottieLevel4,
                                bind.ivAvatarBg4,
                                bind.ivAvatar4
                            )
                        }
                        4 -> {
                            bindLevelItem(
                                index,
                                levelInfo,
                                bind.llDifficultLevel5Stars,
                                bind.tvLevel5Status,
                                bind.ivLevel5,
                                bind.lottieLevel5,
                                bind.ivAvatarBg5,
                                bind.ivAvatar5
                            )
                        }
                    }
                }
            }

            // currentLevel counts from 1 while levels counts from 0, so currentLevel 3 highlights
            // the slot bound from levels[2]. This runs after bindLevelItem has hidden the
            // animation and avatar in each bound slot, so only the current slot shows them.
            when (it.currentLevel) {
                1 -> showCurrentLevel(
                    it,
                    bind.ivAvatarBg1,
                    bind.ivAvatar1,
                    bind.ivLevel1,
                    bind.lottieLevel1
                )

                2 -> showCurrentLevel(
                    it,
                    bind.ivAvatarBg2,
                    bind.ivAvatar2,
                    bind.ivLevel2,
                    bind.lottieLevel2
                )

                3 -> showCurrentLevel(
                    it,
                    bind.ivAvatarBg3,
                    bind.ivAvatar3,
                    bind.ivLevel3,
                    bind.lottieLevel3
                )

                4 -> showCurrentLevel(
                    it,
                    bind.ivAvatarBg4,
                    bind.ivAvatar4,
                    bind.ivLevel4,
                    bind.lottieLevel4
                )

                5 -> showCurrentLevel(
                    it,
                    bind.ivAvatarBg5,
                    bind.ivAvatar5,
                    bind.ivLevel5,
                    bind.lottieLevel5
                )

                else -> {
                    bind.llCurrentLevel.isVisible = false
                }
            }
        }
    }

    /**
     * Turns one slot into the current-level marker: a background and avatar appear, and the static
     * level icon is replaced by a looping Lottie animation.
     */
    fun showCurrentLevel(
        it: ChallengeInfo,
        avatarBg: LinearLayout,
        ivAvatar: ImageView,
        ivLevel: ImageView,
        lottieLevel: LottieAnimationView
    ) {
        avatarBg.setBackgroundResource(R.drawable.bg_ws_question_book_level_avatar)
        ivAvatar.loadImageSuccessOnly(
            it.userAvatar,
            ResUtils.getDrawable(R.drawable.history_icon_mine_default_avatar)
        )
        // The ivAvatar visibility is set twice below; the repeat has no further effect.
        avatarBg.animateVisibility()

        // isInvisible rather than isVisible = false keeps the icon's space, so the slot does not
        // shift while the animation plays in its place.
        ivLevel.isInvisible = true
        lottieLevel.isVisible = true
        ivAvatar.isVisible = true
        avatarBg.isVisible = true
        ivAvatar.isVisible = true

        lottieLevel.setAnimation("ws_question_book_level.json")
        // The animation repeats until the slot is rebound, when bindLevelItem hides the view.
        lottieLevel.repeatCount = ValueAnimator.INFINITE
        lottieLevel.playAnimation()
    }

    /**
     * Binds one slot. index is 0-based and decides the difficulty shown as stars: index 2 draws 3
     * stars. Every star in a slot gets the same colour, coloured when bean.status is 1 and grey
     * otherwise.
     */
    fun bindLevelItem(
        index: Int,
        bean: LevelInfo,
        layoutStars: LinearLayout,
        tvLevelStatus: TextView,
        ivLevel: ImageView,
        lottieLevel: LottieAnimationView,
        ivAvatarBg: LinearLayout,
        ivAvatar: ImageView
    ) {
        // Clears the stars from the previous binding, so repeated refreshes do not add extra
        // stars.
        layoutStars.removeAllViews()

        for (i in 0 .. index) {
            val imageView = ImageView(this)
            if (bean.status == 1){
                imageView.setImageResource(R.drawable.icon_ws_question_book_level_diffcult_star)
            } else{
                imageView.setImageResource(R.drawable.icon_ws_question_book_level_diffcult_star_grey)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = ResUtils.dpToPx(2f).toInt()
            // The dp_18 dimension replaces the WRAP_CONTENT size given above, so each star is 18dp
            // square.
            params.width = R.dimen.dp_18.getDimen().toInt()
            params.height = R.dimen.dp_18.getDimen().toInt()
            imageView.layoutParams = params
            layoutStars.addView(imageView)
        }

        //是否完成该难度
        if (bean.status == 1) {
            tvLevelStatus.background = ResUtils.getDrawable(R.drawable.bg_ws_question_level_status)
            tvLevelStatus.text = ResUtils.getString(R.string.ws_question_book_level_complete)
            ivLevel.setImageResource(R.drawable.icon_ws_question_book_level)
        } else {
            tvLevelStatus.background =
                ResUtils.getDrawable(R.drawable.bg_ws_question_level_uncomplete_status)
            tvLevelStatus.text = ResUtils.getFormattedString(R.string.ws_question_book_level_no_complete, bean.star)
            ivLevel.setImageResource(R.drawable.icon_ws_question_book_level_close)
        }

        // The icon and the Lottie view both open the same level, because only one of them is
        // visible, depending on whether this slot is the current level.
        ivLevel.setOnClickListener(ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click
            ) { openLevel(bean) }
        )

        //隐藏lottie和头像
        lottieLevel.isVisible = false
        ivAvatarBg.isVisible = false
        ivAvatar.isVisible = false
        // Restores the icon that showCurrentLevel made invisible, so a slot highlighted on an
        // earlier binding is reset before the current level is highlighted again.
        ivLevel.isVisible = true

        lottieLevel.setOnClickListener(ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click
            ) { openLevel(bean) }
        )
    }

    /**
     * A null linkUrl is treated as a locked level, and the toast tells the user to take the levels
     * in order. The analytics event below is sent whether or not the level opened, with the
     * level's star value as levelName and the current title text as trainingName.
     */
    fun openLevel(level: LevelInfo) {
        val linkUrl = level.linkUrl
        if (linkUrl != null) {
            pushFragment(
                ExamInfoFragment.newInstance(
                    level.questionSize,
                    level.time,
                    linkUrl
                )
            )
        } else {
            AHToastUtils.showPlainToast("需要按顺序闯关哦～")
        }
        AnalysisApi.trackItemExposure(
            "",
            "levelOptions",
            "levelName",
            "${level.star}",
            "trainingName",
            bind.tvTitle.text.toString(),
            "grade",
            "$grade"
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracking parameters are bound again on every resume, with the grade converted to a
        // string.
        AnalysisApi.bindOwnerTracking(this, "questionBankTraining", "grade", grade.toString())
    }

    fun loadLevels() {
        viewModel.requestLevels(grade, tag1Id, tag2Id)
    }

    /**
     * Gives the base class bind.containerFullscreen as the container view.
     */
    override fun getContainerView(isUnderSystemStatusBar: Boolean): FragmentContainerView? = bind.containerFullscreen

    override fun createViewModel(): QuestionBookViewModel {
        return QuestionBookViewModel()
    }
}

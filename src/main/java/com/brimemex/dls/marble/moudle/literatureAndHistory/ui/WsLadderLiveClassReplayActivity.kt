/*
 * Plays a live-class replay by hosting a single LadderVideoFragment in the container view. Callers
 * open it through start, which passes grade, semester and grade name, or through startWithRoom,
 * which passes a room id instead. Both put the play parameters, replay URL, title and class id
 * into the intent only when they are non-null. The activity reads each extra back into a property
 * and hands them all to the fragment when it is first created.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.LadderLiveClassReplayBinding
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKey
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.LadderVideoFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiveClassViewModel
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam

class WsLadderLiveClassReplayActivity : BaseVMActivity<LadderLiveClassReplayBinding, LiveClassViewModel>() {

    companion object {

        /**
         * @param param 播放参数
         * @param replayUrl 回放URL
         * @param title 标题
         * @param grade 年级
         * @param semester 学期
         */
        fun start(
            context: Context,
            param: PlayParam?,
            replayUrl: String?,
            title: String?,
            grade: String,
            semester: Int,
            classId: Long?,
            gradeName: String
        ) {
            val intent = Intent(context, WsLadderLiveClassReplayActivity::class.java)
            // Nullable arguments are skipped instead of being stored as null, so the matching
            // properties read them back as absent.
            param?.let { intent.putExtra("playParam", it) }
            replayUrl?.let { intent.putExtra("replayUrl", it) }
            title?.let { intent.putExtra("title", it) }
            intent.putExtra("grade", grade)
            intent.putExtra("semester", semester)
            intent.putExtra("gradeName", gradeName)
            classId?.let { intent.putExtra("classId", it) }
            context.startActivity(intent)
        }

        fun startWithRoom(
            context: Context,
            param: PlayParam?,
            replayUrl: String?,
            title: String?,
            roomId: String,
            classId: Long?
        ) {
            val intent = Intent(context, WsLadderLiveClassReplayActivity::class.java)
            param?.let { intent.putExtra("playParam", it) }
            replayUrl?.let { intent.putExtra("replayUrl", it) }
            title?.let { intent.putExtra("title", it) }
            // No grade, semester or grade name is stored here, so the fragment gets whatever those
            // properties return without their extras.
            intent.putExtra("roomId", roomId)
            classId?.let { intent.putExtra("classId", it) }
            context.startActivity(intent)
        }
    }
    val replayUrl by typedKey<String>("replayUrl")
    /**
     * as? yields null when the extra is missing or is not a PlayParam, and lazy reads it only on
     * first access.
     */
    val playParam by lazy { intent.getSerializableExtra("playParam") as? PlayParam }
    private val title by typedKey<String>("title")
    /**
     * Grade travels as a String here, unlike the Int grade of the lesson list screen.
     */
    val grade by typedKeyWithValue("grade", "0")
    private val semester by typedKeyWithValue("semester", 0)
    val roomId by typedKey<String>("roomId")
    val gradeName by typedKey<String>("gradeName")
    val classId by typedKey<Long>("classId")
    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding another would stack a second player.
        if (savedInstanceState != null) return
        // An absent grade name becomes an empty string; the other values pass through as they were
        // read.
        supportFragmentManager.beginTransaction().add(
            R.id.container,
            LadderVideoFragment.newInstance(
                playParam ,
                replayUrl ,
                title ,
                grade ,
                semester ,
                roomId ,
                classId,
                gradeName = gradeName?:""
            )
        ).commit()
    }

    override fun createViewModel(): LiveClassViewModel = LiveClassViewModel()

}

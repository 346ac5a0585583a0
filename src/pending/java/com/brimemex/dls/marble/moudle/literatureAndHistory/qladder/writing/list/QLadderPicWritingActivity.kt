package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.util.BarUtils

class QLadderPicWritingActivity() : BaseComposeActivity<QLadderPicWritingViewModel>() {

    data class IntentParam(val grade: Int) : Parcelable {

        /**
         * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable needs
         * to rebuild IntentParam.
         */
        companion object CREATOR : Parcelable.Creator<IntentParam> {

            override fun createFromParcel(parcel: Parcel): IntentParam {
                // This reads back the single int in the same order writeToParcel wrote it. Any
                // added field must be read and written in matching order.
                return IntentParam(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntentParam?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(grade)
        }
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context, grade: Int) {
            start(context, grade)
        }

        @JvmStatic
        fun start(context: Context, grade: Int) {
            Intent(context, QLadderPicWritingActivity::class.java).apply {
                // The key "param" must match the one read by the param property.
                putExtra("param", IntentParam(grade))
            }.also {
                context.startActivity(it)
            }
        }

    }

    /**
     * The "param" extra is required. Starting this activity any way other than start() throws here
     * on first access. Being lazy, it is only read once the intent is attached.
     */
    val param: IntentParam by lazy { intent.getParcelableExtra<IntentParam>("param")!! }

    val grade: Int by lazy { param.grade }

    /**
     * Reading grade here forces the param lookup, so the view model is always built with the
     * launched grade.
     */
    override fun createViewModel(): QLadderPicWritingViewModel = QLadderPicWritingViewModel(grade)

    override fun onViewModelReady(viewModel: QLadderPicWritingViewModel) {
        viewModel.getPhotoDescList()
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)

        window.hideSystemBars()
        super.init(savedInstanceState)
        // The voice is set first so the opening phrase is spoken with the default voice.
        practiceViewModel.voice = DorbeLorViewModel.defaultVoice()
        practiceViewModel.playTTS("看图说话100练")
    }

    override fun onPause() {
        super.onPause()
        practiceViewModel.openVoiceSettings()
    }

    /**
     * The viewModels() delegate is resolved on first use, so init can reach it even though it is
     * declared further down.
     */
    private val practiceViewModel: DorbeLorViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the page logs another view with the grade as
        // text.
        AnalysisApi.showPage(
            this,
            "writingPractisePage",
            "grade",
            param.grade.toString()
        )
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderPicWritingViewModel) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF267AFF),
                            Color(0xFFB5DA8E)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        ) {
            val (descRef, photoListRef, buttonRef) = createRefs()
            // The description and photo list appear only while show is true. The button row is
            // always laid out.
            if (viewModel.show) {
                Box(
                    modifier = Modifier
                        .constrainAs(descRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .background(Color.White, RoundedCornerShape(20.dp))
                ) {
                    PictureDescComponent(viewModel = viewModel, wordSize = 28f)
                }
                Box(
                    modifier = Modifier
                        .constrainAs(photoListRef) {
                            top.linkTo(descRef.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth()
                ) {
                    PhotoListComponent(
                        viewModel = viewModel,
                        verticalScroll = false,
                        onClick = {

                        },
                    )
                }
            }
            ButtonRowComponent(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 82.dp, end = 82.dp, top = 0.dp, bottom = 10.dp)
                    .size(230.dp, 70.dp),
                icon = R.drawable.ic_literature_composition_practice,
                text = stringResource(id = R.string.literature_composition_practice),
                textSize = 24f
            ) {
            }
        }
    }

}

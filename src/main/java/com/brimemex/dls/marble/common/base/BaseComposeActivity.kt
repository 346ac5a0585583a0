package com.brimemex.dls.marble.common.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.MainThread
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.UserSession
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo

/**
 * Base class for all Compose based Activities in the marble module.
 * Responsible for initializing a generic ViewModel instance, providing hooks
 * for communicating with it and rendering a Compose UI tree.  Subclasses
 * implement [onViewModelReady] to perform additional initialization
 * after the ViewModel has been obtained.
 */
abstract class BaseComposeActivity<VM : ViewModel> : BaseActivity() {

    /**
     * The view model managed by this activity. The concrete ViewModel type is
     * determined by subclasses through [createViewModel].  This type is the
     * same used with [ViewModelProvider].
     */
    private val viewModelDelegate: VM by lazy {
        val factory = DelegateViewModelFactory(this)
        // The factory hands back getBoundViewModel()'s instance, keyed by its runtime class. If
        // the store already holds a model for that class, for example one kept across recreation,
        // the stored one is returned and may differ from getBoundViewModel().
        ViewModelProvider(this, factory)[getBoundViewModel()::class.java] as VM
    }

    // An instance of VM created via createViewModel(); managed by composition via viewModel().
    private val vmDelegate: VM by lazy { createViewModel() }

    // Remember the latest user info within the composition and update it on session callbacks.
    private var userInfoState: MutableState<UserInfo?>? = null

    val viewModel: VM get() = viewModelDelegate

    /** 绑定当前类型的ViewModel实例 **/
    abstract fun createViewModel(): VM
    /**
     * createViewModel() runs at most once per activity instance, on the first call here or through
     * either factory.
     */
    fun getBoundViewModel(): VM = vmDelegate

    /**
     * Called when the ViewModel has been obtained, and again each time the error page's reload is clicked.
     */
    open fun onViewModelReady(viewModel: VM) {}

    /**
     * Creates the Compose content for this activity. You should always use
     * the given VM instance instead of trying to get a new one.
     */
    @Composable
    abstract fun ContentRoot(viewModel: VM)

    @MainThread
    override fun init(savedInstanceState: Bundle?) {

        setContent {
            // This resolves through the activity's ViewModelStore under the same class key as
            // viewModel, so both calls return one shared instance.
            val theViewModel: VM = viewModel(
                modelClass = getBoundViewModel()::class,
                factory = ActivityViewModelFactory(this)
            )

            // `reloadTrigger`用于支持错误页的“重新加载”：点击后重新触发 onViewModelReady。
            val reloadTrigger = remember { mutableIntStateOf(0) }
            // Keyed on the counter, so this runs once on first composition and again each time
            // Error increments it.
            LaunchedEffect(reloadTrigger.intValue) {
                onViewModelReady(theViewModel)
            }

            // remember keeps one state object across recompositions. Until the first composition
            // assigns it, the user callbacks below change nothing.
            userInfoState = getUserInfoState()

            // 依据页面状态渲染（覆盖式），仅改变 UI，不做数据处理
            val pageStatus by getPageState() ?: run {
                // 无页面状态信息，直接交由子类渲染内容
                ContentRoot(theViewModel)
                // No BaseViewModel status is available, so the content is drawn without any
                // loading, empty or error overlay.
                return@setContent
            }

            // 根据页面状态显示不同的内容
            when (pageStatus) {
                // 0 is content, 1 is loading, 2 is empty and -1 is error. Any other status draws
                // nothing.
                0 -> ContentRoot(theViewModel)
                1 -> Loading()
                2 -> Empty()
                -1 -> Error(reloadTrigger)
            }
        }

    }

    /**
     * 订阅新的页面状态，用于依据页面状态渲染（覆盖式），仅改变 UI，不做数据处理
     */
    @Composable
    fun getPageState(): State<Int>? {
        val vm = viewModel
        // Until the LiveData emits, the state reads 0, so the content shows first. The result is
        // null when the model is not a BaseViewModel.
        return (vm as? BaseViewModel)?.pageStatusLiveData?.observeAsState(0)
    }

    @Composable
    open fun Loading() {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = colorResource(R.color.progress_gray),
                trackColor = Color.Transparent,
            )
        }
    }

    @Composable
    open fun Error(reloadState: MutableIntState) {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(R.drawable.errorview_normal),
                contentDescription = null,
                modifier = Modifier.width(149.dp).height(134.dp),
                contentScale = ContentScale.Inside
            )

            Text(
                text = stringResource(id = R.string.error_load_fail),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.color_CCCCCC)
            )

            // refresh
            Image(
                painter = painterResource(R.drawable.history_icon_refresh_page),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .clickable(interactionSource = null, indication = null) {
                        // Changing the value restarts the LaunchedEffect keyed on it, which calls
                        // onViewModelReady again.
                        reloadState.intValue += 1
                    }
            )

        }

    }

    @Composable
    open fun Empty() {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(R.drawable.emptyview_normal),
                contentDescription = null, // decorative; provide semantic description if needed
            )

            Text(
                text = stringResource(id = R.string.noContent),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.color_CCCCCC)
            )

        }

    }

    @Composable
    fun getUserInfoState(): MutableState<UserInfo?> {
        // Capture a local instance of UserInfoState and update it when user info changes.
        return remember { mutableStateOf(UserSession.getInstance().userInfo) }
    }

    /**
     * Writing the remembered state triggers recomposition of readers. These hooks are final so
     * that subclasses read userInfoState instead.
     */
    final override fun onUserInfoUpdate(userInfo: UserInfo?) {
        userInfoState?.value = userInfo
    }

    final override fun onUserLogin(userInfo: UserInfo?) {
        userInfoState?.value = userInfo
    }

    final override fun onUserLogout() {
        userInfoState?.value = null
    }

    // Override these to keep BaseActivity happy but let subclasses focus on composition
    final override fun getTopbarID(): Int = 0
    /**
     * The UI comes from setContent in init, so these view-based hooks return 0 or do nothing.
     */
    final override fun getContentViewID(): Int = 0
    final override fun initViews(savedInstanceState: Bundle?) {}
    final override fun initDatas(savedInstanceState: Bundle?) {}

    private class DelegateViewModelFactory : ViewModelProvider.Factory {

        private val activity: BaseComposeActivity<*>

        constructor(activity: BaseComposeActivity<*>) {
            this.activity = activity
        }

        /**
         * modelClass is ignored. The unchecked cast holds only because callers request the bound
         * instance's own class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = activity.getBoundViewModel()
            return viewModel as T
        }
    }

    private class ActivityViewModelFactory : ViewModelProvider.Factory {

        private val activity: BaseComposeActivity<*>

        constructor(activity: BaseComposeActivity<*>) {
            this.activity = activity
        }

        /**
         * This behaves the same as DelegateViewModelFactory, and the same class-key rule applies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = activity.getBoundViewModel()
            return viewModel as T
        }
    }


}

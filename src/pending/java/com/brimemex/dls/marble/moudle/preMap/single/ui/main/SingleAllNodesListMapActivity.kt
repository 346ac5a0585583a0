/*
 * Shows a list of TimeMap nodes and a map of them, flips between the two with a rotating
 * animation, and returns the chosen node's position to the caller. initDatas reads the title,
 * subtitle and serialized node list from the intent extras. initViews hands the list to the list
 * fragment. onMapReady hands it to the presenter. Every selection path (list item, map cluster,
 * child activity result) writes "selectedNodePosition" into this activity's own intent, sets
 * RESULT_OK and finishes. initViews and onMapReady read fields set in initDatas, so initDatas has
 * to run first.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Camera
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.bratelor.dls.marble.R
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.moudle.country.main.ui.BaseContentActivity
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap
import com.brimemex.dls.marble.moudle.preMap.single.ui.singleCluster.SingleClusterFragment
import app.marble.main.code.module.premap.single.contract.ContentHost
import app.marble.main.code.module.premap.single.contract.SingleTimeMapView
import app.marble.main.code.module.premap.single.presenter.SingleTimeMapPresenter
import app.marble.main.code.module.map.layer.status.MapLayerStatus
import app.util.ResUtils
import kotlin.math.abs
import kotlin.math.sin

class SingleAllNodesListMapActivity : BaseContentActivity(), SingleTimeMapView, ContentHost {
    private var title: String? = null
    private var subTitle: String? = null
    /**
     * The full node list from the extras. The initial list fragment and the presenter both receive
     * this same list.
     */
    private lateinit var nodesList: ArrayList<TimeMap>
    private lateinit var mMapLayerStatus: MapLayerStatus
    private lateinit var singleTimeMapPresenter: SingleTimeMapPresenter

    private lateinit var listContent: View
    private lateinit var mapContent: View
    /**
     * Assigned in initViews. The click listener there captures the local variable, which is the
     * same instance.
     */
    private lateinit var animator: ValueAnimator

    /**
     * The caller's offsetY is dropped and replaced with 122dp converted to pixels, so the vertical
     * offset is fixed regardless of what the base class passes.
     */
    override fun setMapPadding(mapView: MapView, mapPadding: Int, offsetY: Int) {
        super.setMapPadding(mapView, mapPadding, ResUtils.roundDpToPx(122f))
    }

    override fun onMapReady(mapboxMap: MapboxMap?) {
        super.onMapReady(mapboxMap)

        // The presenter is loaded and refreshed only once the map is ready, so its map drawing has
        // a map to work on.
        singleTimeMapPresenter.initData(nodesList)
        singleTimeMapPresenter.refreshView()
    }

    override fun isCustomTopbarEnabled(): Boolean = false
    override fun getContentViewID(): Int = R.layout.activity_timemap_list_with_map
    override fun getTopbarID(): Int = R.id.topbar_singletimemap_allnodeslist

    override fun initViews(savedInstanceState: Bundle?) {
        val topbar = topbar
        topbar.title = title
        topbar.subTitle = subTitle
        topbar.rightTitle = null
        topbar.initView(topbar.context)

        // 指定 Activity 窗口背景
        window.setBackgroundDrawable(ColorDrawable(0xff000000.toInt()))

        // 指定列表页面 Fragment
        val listFragment = SingleClusterFragment()
        // allNodes and clusterNodes are both given the full list, so the first list page shows
        // every node.
        listFragment.allNodes = nodesList
        listFragment.clusterNodes = nodesList
        listFragment.contentHost = this
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_singletimemap_allnodeslist, listFragment)
        }.commit()

        listContent = findViewById<View>(R.id.listContent)
        mapContent = findViewById<View>(R.id.drawerLayout_timemap_basecontent)
        // Insets are forwarded to both content views so that whichever one is hidden still has
        // correct insets when the flip reveals it. The lambda returns listContent's result.
        findViewById<View>(R.id.content).setOnApplyWindowInsetsListener { view, windowInsets ->
            mapContent.onApplyWindowInsets(windowInsets)
            listContent.onApplyWindowInsets(windowInsets)
        }

        // 模拟翻转动效
        val camera = Camera()
        val matrix = Matrix()
        val values = FloatArray(9)
        // Rotation runs over 0–180 degrees. Up to 90 turns the list edge-on, and past 90 the map
        // turns from -90 back to 0.
        val animator = ValueAnimator.ofFloat(0f, 180f)
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            // A V-shaped width factor from the interpolated fraction: 0 gives 1.0, 0.5 gives 0.1
            // and 1 gives 1.0, so the views are narrowest at the edge-on midpoint.
            val scale = abs(it.animatedFraction * 1.8f - 0.9f) + 0.1f
            listContent.scaleX = scale
            mapContent.scaleX = scale

            // Visibility is switched only when it differs from the target, so only one side is
            // visible in each half of the flip.
            if (animatedValue <= 90f) {
                if (mapContent.visibility == View.VISIBLE) {
                    mapContent.visibility = View.INVISIBLE
                }
                if (listContent.visibility != View.VISIBLE) {
                    listContent.visibility = View.VISIBLE
                }
                listContent.rotationY = animatedValue
            } else {
                if (mapContent.visibility != View.VISIBLE) {
                    mapContent.visibility = View.VISIBLE
                }
                if (listContent.visibility == View.VISIBLE) {
                    listContent.visibility = View.INVISIBLE
                }
                mapContent.rotationY = animatedValue - 180f
            }

            // Folds the angle so it peaks at 90 in the middle. For example, 45 gives 45, 90 gives
            // 90 and 135 gives 45.
            val realAngle = 90f - abs(90f - animatedValue)
            // Depth grows with the sine of the folded angle times half the list width, damped by
            // scale. At 90 degrees, with scale 0.1 and a 1080px-wide list, this gives 540 * 0.1 =
            // 54.
            val translateZ = (sin(Math.toRadians(realAngle.toDouble())) * (listContent.width shr 1) * scale).toFloat()
            // save/restore keeps each frame's translation from piling up on the shared Camera.
            camera.save()
            camera.translate(0f, 0f, translateZ)
            camera.getMatrix(matrix)
            camera.restore()
            matrix.getValues(values)
            // values[0] is the matrix's x-scale entry for that depth. It multiplies the width
            // factor and sets the height scale so both views shrink together.
            val reScale = values[0]
            listContent.scaleX *= reScale
            listContent.scaleY = reScale
            mapContent.scaleX *= reScale
            mapContent.scaleY = reScale
        }
        animator.let {
            // The flip takes 500ms, easing in and out.
            it.duration = 500
            it.interpolator = AccelerateDecelerateInterpolator()
        }
        this.animator = animator

        animator.addListener(object : Animator.AnimatorListener {
            // Hardware layers are only needed while animating, so they are dropped at the end.
            override fun onAnimationEnd(animation: Animator?) {
                listContent.setLayerType(View.LAYER_TYPE_NONE, null)
                mapContent.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // Pivots are set to the centres when the animation starts, because sizes are only
                // known after layout. Rotation and scaling then happen around the middle.
                listContent.pivotX = (listContent.width shr 1).toFloat()
                listContent.pivotY = (listContent.height shr 1).toFloat()
                mapContent.pivotX = (mapContent.width shr 1).toFloat()
                mapContent.pivotY = (mapContent.height shr 1).toFloat()

                listContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                mapContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        })

        // 指定查看列表页面的入口按钮
        val imageSec = findViewById<ImageView>(R.id.img_map_sec)
        imageSec.visibility = View.VISIBLE
        imageSec.setImageResource(R.drawable.icon_axis_light)
        imageSec.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // reverse() alternates the direction. The first tap runs 180→0 (map to list), and
                // the next runs 0→180 (list back to map).
                animator.reverse()
            }
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The !! throws if the activity is started without extras, and the cast assumes
        // "nodesList" holds an ArrayList<TimeMap>.
        intent.extras!!.let {
            title = it.getString("title")
            subTitle = it.getString("subTitle")
            nodesList = it.getSerializable("nodesList") as ArrayList<TimeMap>
        }

        singleTimeMapPresenter = SingleTimeMapPresenter(this)

        // This status object is what getMapLayerStatus returns to the base class.
        mMapLayerStatus = MapLayerStatus.getMapLayerStatus(0)
        mMapLayerStatus.enabled = true
        mMapLayerStatus.mapType = 0
    }

    override fun setupSlidingPanel(panel: SimpleSlidingPanel) {
        panel.setDescendedEnabled(true)
        panel.setHandleAppearOrNotWhenDescended(false)
        panel.setPanelBackground(0xffffffff.toInt(), 5f)
        panel.setHandleMargin(ResUtils.roundDpToPx(0f))

        panel.setPanelState(
            1,
            0.55f,
            0,
            0L,
            null
        )
    }

    override fun onNodeSelected(position: Int) {
        // Reusing this activity's own intent means the result carries the original extras plus the
        // selected position.
        val intent = intent.apply { putExtra("selectedNodePosition", position) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getMapLayerStatus(): MapLayerStatus = mMapLayerStatus
    override fun pageShow() {
    }

    override fun onClusterFeatureSelected(feature: Feature) {
        singleTimeMapPresenter.selectCluster(feature)
    }

    /**
     * Behaves the same as onNodeSelected: the position is returned to the caller and the activity
     * closes.
     */
    override fun onNodeChosen(position: Int) {
        val intent = intent.apply { putExtra("selectedNodePosition", position) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Opens a list limited to the tapped cluster's nodes, keeping the presenter's full list as
     * allNodes.
     */
    override fun showClusterFragment(nodes: ArrayList<TimeMap>?) {
        val fragment = SingleClusterFragment()
        fragment.showAllNodes = false
        fragment.allNodes = singleTimeMapPresenter.allNodes
        fragment.clusterNodes = nodes
        fragment.contentHost = this
        // A fragmentStatus of 2 is changed to 1 before the new fragment is shown.
        if (fragmentStatus == 2) {
            setFragmentStatus(1)
        }

        fragmentHelper.setAnimation(2, 200L)
        fragmentHelper.showFragment(supportFragmentManager, fragment, fragment.panelCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child's OK result is passed straight back to this activity's caller. If the extra is
        // missing, the position defaults to 0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val position = data.getIntExtra("selectedNodePosition", 0)
            intent.putExtra("selectedNodePosition", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onFinish() {
        super.onFinish()

        // Plays the transition opposite to actionStart's right_in/left_out pair.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onTopbarRightClick() {
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, title: String, subTitle: String?, nodesList: ArrayList<TimeMap>) {
            val intent = Intent(context, SingleAllNodesListMapActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("subTitle", subTitle)
            bundle.putSerializable("nodesList", nodesList)
            intent.putExtras(bundle)

            // Nothing is launched for a non-Activity context, because a result can only come back
            // to an Activity. The result returns to the caller's onActivityResult under request
            // code 0x1234.
            if (context is Activity) {
                context.startActivityForResult(intent, 0x1234)
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }
}

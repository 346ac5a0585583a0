/*
 * Lets one activity show either a portrait or a landscape layout, picking by the orientation that
 * ScreenOrientationManager configures. When that orientation is landscape, the landscape binding
 * is inflated by reflection from the subclass's second generic argument and becomes the content
 * view. Otherwise the portrait path of BaseVMActivity runs. init sets the orientation before
 * anything else, then watches the shared config and recreates the activity when the configured
 * orientation no longer matches. onResume applies the orientation again.
 */
package com.brimemex.dls.marble.common.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.orientation.ScreenOrientationManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMultiOrientationVMActivity<PortraitBinding : ViewBinding, LandscapeBinding : ViewBinding, VM : ViewModel>
    : BaseVMActivity<PortraitBinding, VM>() {

    var landscapeBinding: LandscapeBinding? = null

    open val preferredOrientation: Int
        get() = ScreenOrientationManager.getConfig().screenOrientation

    /**
     * Landscape mode replaces the portrait content with the landscape root. Portrait mode clears
     * the field so that init does not bind a stale landscape view.
     */
    override fun createContentView(): View? {
        return if (skipInitViews()) {
            landscapeBinding = createLandscapeBinding()
            landscapeBinding?.root!!
        } else {
            landscapeBinding = null
            super.createContentView()
        }
    }

    override fun init(bundle: Bundle?) {
        // This is set before super.init so the activity starts in the configured orientation.
        requestedOrientation = preferredOrientation

        super.init(bundle)

        // Only non-null in landscape mode, where BaseVMActivity skips onBindingCreated, so this is
        // the landscape counterpart of that hook.
        landscapeBinding?.let {
            bindLandscapeView(bundle, it)
            doCustomThingsAfterView()
        }

        // When the configured orientation changes while the activity is alive, recreate() rebuilds
        // it, so createContentView picks the other layout.
        ScreenOrientationManager.configLiveData.observe(this, Observer {
            if (requestedOrientation != it.screenOrientation) {
                recreate()
            }
        })
    }

    open fun bindLandscapeView(bundle: Bundle?, binding: LandscapeBinding) {
    }

    /**
     * Walks up the generic superclass chain until it reaches the parameterization of this class
     * itself. For example, with Foo : BaseMultiOrientationVMActivity<APortrait, ALand, AVm>, it
     * takes ALand and calls its static inflate(LayoutInflater). If the argument is still a type
     * variable, the walk continues above this class and ends in the exception.
     */
    @Suppress("UNCHECKED_CAST")
    fun createLandscapeBinding(): LandscapeBinding {
        var curClazz: Class<*>
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is Class<*>) {
                curClazz = type
            } else {
                val parameterizedType = type as ParameterizedType

                curClazz = parameterizedType.rawType as Class<*>

                // 如果父类不是Base的直接子类，就继续递归找
                if (curClazz != BaseMultiOrientationVMActivity::class.java) {
                    type = curClazz.genericSuperclass

                    continue
                }

                val typeArguments = parameterizedType.actualTypeArguments
                val landscapeBindingTypeClz = if (typeArguments.size == 3) typeArguments[1] as? Class<*> else null
                if (landscapeBindingTypeClz != null && ViewBinding::class.java.isAssignableFrom(landscapeBindingTypeClz)) {
                    val inflateMethod = landscapeBindingTypeClz.getMethod("inflate", LayoutInflater::class.java)
                    inflateMethod.isAccessible = true

                    return inflateMethod.invoke(null, layoutInflater) as LandscapeBinding
                }
            }

            type = curClazz.genericSuperclass
        }

        throw IllegalArgumentException("找不到对应的LandscapeBinding")
    }

    /**
     * Reused as the landscape switch, which also stops BaseVMActivity from calling
     * onBindingCreated.
     */
    override fun skipInitViews(): Boolean {
        return preferredOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onResume() {
        super.onResume()

        requestedOrientation = preferredOrientation
    }
}

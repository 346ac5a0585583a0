/*
 * Holds one category entry: target url, main and sub names, optional default drawable, click
 * listener, superscript tag and raw resource. The secondary constructor takes the url from
 * CategoryItemEnum.getUrl(). The two icon paths are set only after construction.
 */
package home.category

import android.view.View
import com.brimemex.dls.marble.moudle.homepage.category.bean.CategoryItemEnum
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

class CategoryItemModel(
    var url: String,
    var mainName: String,       // 主名字
    var subName: String,        // 副名字
    @DrawableRes var defaultIcon: Int? = null,
    var click: View.OnClickListener? = null,    // 点击回调
    var superscript: String? = null,
    @RawRes var rawRes: Int? = null,
) {



    /**
     * Not a constructor parameter, so it stays null until assigned.
     */
    var iconPath: String? = null    // 图标URL
    var animatedIconPath: String? = null    // 动画图标URL

    /**
     * Delegates to the primary constructor, replacing the enum with its getUrl() result.
     */
    constructor(
        categoryItemScheme: CategoryItemEnum,
        mainName: String,
        subName: String,
        defaultIcon: Int? = null,
        click: View.OnClickListener? = null,
        superscript: String? = null,
        rawRes: Int? = null,
    ) : this(categoryItemScheme.getUrl(), mainName, subName, defaultIcon, click, superscript, rawRes)

    /**
     * String values defined for the superscript field.
     */
    companion object {
        /**
         * 显示点
         */
        const val SUPERSCRIPT_POINT = "point"

        /**
         * 显示new
         */
        const val SUPERSCRIPT_NEW = "new"

        /**
         * 显示3D
         */
        const val SUPERSCRIPT_3D = "3d"
    }
}

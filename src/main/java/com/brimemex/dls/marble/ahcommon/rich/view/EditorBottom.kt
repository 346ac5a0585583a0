/*
 * A horizontal style toolbar view. It inflates rich_bottom_layout and fills its RecyclerView with
 * one image button per key of styleButtonConfigs, in map order. Each tap first goes to itemClick.
 * Image and video taps then go to their own listeners. Any other key toggles styleKey between that
 * key and STYLE_CONTENT, reports the new value through bottomStyleClickListener and rebinds every
 * button so the selected drawable moves. From outside, updateStyle sets the selection and the
 * enabled state, and setRichConfig can drop entries from menuList.
 */
package com.brimemex.dls.marble.ahcommon.rich.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditorBottomPopLayoutBinding
import app.media2.ItemStyle
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.rich.config.RichConfig

class EditorBottom(context: Context?) : LinearLayout(context, null) {

    companion object {
        const val STYLE_H1 = "H1"
        const val STYLE_H2 = "H2"
        const val STYLE_REFER = "REFER"
        const val STYLE_OL = "OL"
        const val STYLE_UL = "UL"
        const val STYLE_CONTENT = "CONTENT"

        /**
         * mapOf keeps insertion order, and setupMenuRecycler copies these keys into menuList, so
         * this order is the left-to-right button order. Of each ItemStyle, only buttonBackground
         * and selectedButtonBackground are read in this class.
         */
        val styleButtonConfigs = mapOf(
            STYLE_H1 to ItemStyle(
                18f,
                R.color.text_1A,
                1,
                R.drawable.selector_posting_btn_h1,
                R.drawable.post_h1_selected,
            ),
            STYLE_H2 to ItemStyle(
                16f,
                R.color.text_1A,
                1,
                R.drawable.selector_posting_btn_h2,
                R.drawable.post_h2_selected
            ),
            STYLE_REFER to ItemStyle(
                15f,
                R.color.text_6D,
                0,
                R.drawable.selector_posting_btn_quote,
                R.drawable.post_quote_selected
            ),
            STYLE_OL to ItemStyle(
                15f,
                R.color.color_1E1E1E,
                0,
                R.drawable.selector_posting_btn_ordered_list,
                R.drawable.post_ordered_list_selected
            ),
            STYLE_UL to ItemStyle(
                15f,
                R.color.color_1E1E1E,
                0,
                R.drawable.selector_posting_btn_unordered_list,
                R.drawable.post_unordered_list_selected
            ),
            "IMAGE" to ItemStyle(
                17f,
                R.color.text_9,
                0,
                R.drawable.selector_posting_btn_image,
                R.drawable.selector_posting_btn_image
            ),
            "VIDEO" to ItemStyle(
                17f,
                R.color.text_9,
                0,
                R.drawable.selector_posting_btn_video,
                R.drawable.selector_posting_btn_video
            ),

            )
    }

    /**
     * Key of the button drawn as selected. It starts as null, so no button shows its selected
     * drawable until a tap or updateStyle.
     */
    var styleKey: String? = null

    /**
     * Copied to every bound button's isEnabled. It is false by default, so the buttons stay
     * disabled until updateStyle is called with mode 0.
     */
    var editorBottomEnabled: Boolean = false

    /**
     * Receives the styleKey value that results from a toggle, which is STYLE_CONTENT when a
     * selected style is tapped again.
     */
    var bottomStyleClickListener: ((String?) -> Unit)? = null
    var bottomStyleImageClickListener: ((View) -> Unit)? = null
    var bottomStyleVideoClickListener: ((View) -> Unit)? = null
    var bottomStyleTagClickListener: ((View) -> Unit)? = null
    var bottomChosePartitionClickListener: ((View) -> Unit)? = null
    /**
     * Runs before the type-specific listener on every tap of a bound button, with the tapped key.
     */
    var itemClick: ((View, String) -> Unit)? = null
    private var adapter: GroupItem<MenuItemViewHolder>? = null
    /**
     * getItemCount and onBindViewHolder read this list live, so any change to it needs a
     * notifyDataSetChanged to show.
     */
    var menuList: MutableList<String> = arrayListOf()

    /**
     * Inflation must come first because setupMenuRecycler looks up rv_bottom, tv_import and
     * iv_question in the inflated layout.
     */
    init {
        inflate(context, R.layout.rich_bottom_layout, this)
        val rv_bottom = findViewById<RecyclerView>(R.id.rv_bottom)
        setupMenuRecycler(rv_bottom)
    }

    @SuppressLint("WrongConstant")
    private fun setupMenuRecycler(view: RecyclerView) {
        // Clearing first keeps the keys from being added twice if this setup runs again.
        menuList.clear()
        menuList.addAll(styleButtonConfigs.keys)

        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = object : GroupItem<MenuItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.editor_bottom_pop_layout,
                    parent,
                    false
                )
                return MenuItemViewHolder(view)
            }

            override fun getItemCount(): Int {
                return menuList.size
            }

            @SuppressLint("ResourceType")
            override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
                val type = menuList[position]
                // A key with no entry in styleButtonConfigs leaves its holder unbound: no image
                // and no listener are set for it.
                val bottomItemStyle = styleButtonConfigs[type] ?: return
                holder.binding.image.let { imageAlias ->
                    val imageRes =
                        if (styleKey == type) bottomItemStyle.selectedButtonBackground else bottomItemStyle.buttonBackground

                    imageAlias.setImageResource(imageRes)
                    imageAlias.isEnabled = editorBottomEnabled
                    imageAlias.setOnClickListener {
                        itemClick?.invoke(it, type)
                        when (type) {
                            "TAG" -> bottomStyleTagClickListener?.invoke(it)
                            "IMAGE" -> bottomStyleImageClickListener?.invoke(it)
                            "VIDEO" -> bottomStyleVideoClickListener?.invoke(it)
                            "PARTITION" -> bottomChosePartitionClickListener?.invoke(it)
                            else -> {
                                // Toggle example: with styleKey "H2", tapping H1 sets "H1".
                                // Tapping H1 again sets "CONTENT", which matches no button, so
                                // none looks selected.
                                styleKey = if (styleKey == type) {
                                    STYLE_CONTENT
                                } else {
                                    type
                                }
                                bottomStyleClickListener?.invoke(styleKey)
                                // A full rebind is needed because both the old and the new
                                // selected buttons must swap drawables.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
        view.adapter = adapter

        val tv_import = findViewById<View>(R.id.tv_import)
        // importAction is read at click time, not when the listener is attached, so it may be
        // assigned after construction. Rapid taps are throttled by ThrottleClickListener.
        tv_import.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            importAction?.invoke(it)
        }))

        val iv_question = findViewById<View>(R.id.iv_question)
        // As with import, explanationAction is looked up when clicked, through a throttled
        // listener.
        iv_question.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            explanationAction?.invoke()
        }))
    }

    /**
     * mode 0 enables all buttons and any other value disables them, while styleKey is set either
     * way. For example, updateStyle(1, "H2") shows H2 as selected with every button disabled.
     */
    fun updateStyle(mode: Int, styleKey: String) {
        this.styleKey = styleKey
        editorBottomEnabled = mode == 0

        adapter?.notifyDataSetChanged()
    }

    var importAction: ((View) -> Unit)? = null
    var explanationAction: (() -> Unit)? = null

    /**
     * Removing a key that menuList does not hold leaves the list unchanged. Each removal is
     * followed by a rebind.
     */
    fun setRichConfig(richConfig: RichConfig) {
        if (richConfig.isNotShowTag) {
            menuList.remove("TAG")
            adapter?.notifyDataSetChanged()
        }
        if (richConfig.richType == 1) {
            menuList.remove("PARTITION")
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The view binding is created once per holder, so onBindViewHolder reuses it without looking
     * views up again.
     */
    class MenuItemViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding: EditorBottomPopLayoutBinding = EditorBottomPopLayoutBinding.bind(containerView)
    }

}

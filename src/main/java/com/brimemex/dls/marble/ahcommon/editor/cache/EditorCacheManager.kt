/*
 * Stores rich-text editor drafts in a local database and rebuilds them for the editor. On save,
 * saveEditor first copies each item's spans into styleType through fillStyleTypes, then serializes
 * the item list to JSON and either updates currentEditor or replaces it with a new row. On load,
 * parseEditorData reverses this: it rebuilds each item, turns its source into a
 * SpannableStringBuilder and restores the spans through applySpans. currentEditor is set by
 * loadEditor and createEditor and cleared by deleteEditor, so which row saveEditor updates depends
 * on the earlier calls. Database calls run on the caller's thread, except the ones in
 * initEditorStatus.
 */
package com.brimemex.dls.marble.ahcommon.editor.cache

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTextStyle
import com.brimemex.dls.marble.ahcommon.editor.cache.db.EditorDataBase
import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import editor.db.Editor as EditorEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList
import kotlin.math.max

class EditorCacheManager() {

    /**
     * The row the last load or create produced; saveEditor updates it in place only when it
     * matches the start config's partition and id.
     */
    var currentEditor: EditorEntity? = null

    companion object {
        private var instance: EditorCacheManager? = null
        @JvmStatic
        fun getInstance(): EditorCacheManager {
            // The instance is created on the first call, and every later call returns that same
            // object.
            if (instance == null) {
                instance = EditorCacheManager()
            }
            return instance!!
        }
    }

    fun updateEditorStatus(startConfig: EditorStartConfig, status: Boolean) {
        // loadEditor also replaces currentEditor; when no row matches, nothing is written.
        val findEditor = loadEditor(startConfig)
        findEditor?.let {
            it.isStatus = status
            EditorDataBase.getInstance().editorDao.update(findEditor)
        }
    }

    /**
     * A row is found by four keys: type, partition, cache name and id. currentEditor is set even
     * when the lookup returns null, so a miss clears it.
     */
    fun loadEditor(config: EditorStartConfig): EditorEntity? {
        val findEditor = EditorDataBase.getInstance().editorDao.findEditor(
            config.editorType,
            config.editorPartition,
            config.editorCacheName,
            config.editorId
        )
        currentEditor = findEditor
        return currentEditor
    }

    fun parseEditorData(editor: EditorEntity): List<EditorItem>? {
        // Null or empty content yields null, not an empty list.
        if (editor.content.isNullOrEmpty()) return null
        try {
            // Each array element is cast to JSONObject; a non-object element throws, and the catch
            // below turns the whole draft into null.
            val tempList = JSON.parseArray(editor.content)
            val mList = tempList.map { temp ->
                val tempJson = temp as JSONObject
                EditorItem().apply {
                    // fastjson's getIntValue, getLongValue and getBooleanValue return 0 or false
                    // for missing keys, so older records without a field still parse.
                    viewType = tempJson.getIntValue("viewType")
                    width = tempJson.getIntValue("width")
                    height = tempJson.getIntValue("height")
                    url = tempJson.getString("url")
                    localPath = tempJson.getString("localPath")
                    thumb = tempJson.getString("thumb")
                    curCursor = tempJson.getIntValue("curCursor")
                    duration = tempJson.getLongValue("duration")
                    isEnlargeStatus = tempJson.getBooleanValue("isEnlargeStatus")
                    isRemote = tempJson.getBooleanValue("isRemote")
                    isSelectedShow = tempJson.getBooleanValue("isSelectedShow")
                    orderIndex = tempJson.getIntValue("orderIndex")
                    style = tempJson.getString("style")
                    // The source comes back as plain text; its styling is restored only from the
                    // stored styleType entries.
                    source = tempJson.getString("source")?.let { SpannableStringBuilder(it) }
                    applySpans(
                        source,
                        tempJson.getJSONArray("styleType")?.let {
                            // styleType is re-serialized and then parsed as a typed list, so each
                            // entry becomes an EditorTextStyle.
                            JSON.parseArray(
                                it.toJSONString(),
                                EditorTextStyle::class.java
                            )
                        }
                    )
                }
            }
            return mList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 存入的风格转化为实际的Spans
    fun applySpans(spanBuilder: SpannableStringBuilder?, style: List<EditorTextStyle>?) {
        // Each span covers paramOffset to paramOffset + wordLength; for example, offset 3 and
        // length 4 give the range 3..7. An offset beyond the text makes setSpan throw, and because
        // the loop sits inside the try, the entries after it are not applied.
        try {
            style?.forEach { styleItem ->
                val endOffset = styleItem.paramOffset + styleItem.wordLength
                // A zero-length entry uses INCLUSIVE_INCLUSIVE. A non-empty range is
                // EXCLUSIVE_INCLUSIVE, so text typed at its end takes the same style.
                val flag = if (styleItem.paramOffset == endOffset) {
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                } else {
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE  // 扩展连续输入
                }
                // A style string matching none of the three cases, such as the empty string
                // fillStyleTypes writes for unknown spans, adds no span.
                when (styleItem.style) {
                    BottomView.BottomStyle.Bold.style -> {
                        spanBuilder?.setSpan(
                            StyleSpan(Typeface.BOLD),
                            styleItem.paramOffset,
                            endOffset,
                            flag
                        )
                    }

                    BottomView.BottomStyle.Italic.style -> {
                        spanBuilder?.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            styleItem.paramOffset,
                            endOffset,
                            flag
                        )
                    }

                    BottomView.BottomStyle.Streak.style -> {
                        spanBuilder?.setSpan(
                            StrikethroughSpan(),
                            styleItem.paramOffset,
                            endOffset,
                            flag
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parseTagList(it: EditorEntity): List<TagBean>? {
        // topic holds a JSON array of TagBean; a missing topic or a parse failure gives null.
        if (it.topic.isNullOrEmpty()) return null
        try {
            return JSON.parseArray(it.topic, TagBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 将Spans中的标记信息保存到当前Item
    fun fillStyleTypes(mEditorData: LinkedList<EditorItem>) {
        // Turns every CharacterStyle span into an EditorTextStyle entry. For example, a bold span
        // over 2..5 becomes the bold style string with offset 2 and length 3. Spans of any other
        // kind are still stored, with an empty style string.
        mEditorData.forEach { item ->
            item.source?.let { spanedString ->
                val contentStyle =
                    spanedString.getSpans(0, spanedString.length, CharacterStyle::class.java)
                item.styleType = contentStyle.map { style ->
                    val styleStr = when (style) {
                        is StyleSpan -> {
                            when (style.style) {
                                Typeface.BOLD -> BottomView.BottomStyle.Bold.style
                                Typeface.ITALIC -> BottomView.BottomStyle.Italic.style
                                else -> ""
                            }
                        }

                        is StrikethroughSpan -> BottomView.BottomStyle.Streak.style
                        else -> ""
                    }
                    // getSpanStart and getSpanEnd return -1 for a span that is not attached, so
                    // the values are clamped to 0.
                    val startStyle = max(
                        0, spanedString.getSpanStart(style)
                    )
                    val endStyle = max(
                        0, spanedString.getSpanEnd(style)
                    )
                    val paramLength = endStyle - startStyle
                    EditorTextStyle(styleStr, startStyle, paramLength)
                }
            } ?: let {
                // An item without source gets a null styleType, which clears any stale entries.
                item.styleType = null
            }
        }
    }

    fun saveEditor(
        startConfig: EditorStartConfig,
        num: Int,
        title: String?,
        mEditorData: LinkedList<EditorItem>,
        tagList: List<TagBean>?
    ) {
        // Styles must be captured before serializing, because the JSON keeps styleType rather than
        // the span objects.
        fillStyleTypes(mEditorData)
        currentEditor?.let {
            // The match checks only partition and id; type and cache name are not compared.
            if (it.partition == startConfig.editorPartition && it.editorId == startConfig.editorId) {
                it.title = title
                it.content = JSON.toJSONString(mEditorData)
                it.cursorPosition = num
                // A null tagList leaves the stored topic unchanged, while an empty list overwrites
                // it with an empty JSON array.
                if (tagList != null) {
                    it.topic = JSON.toJSONString(tagList)
                }
                EditorDataBase.getInstance().editorDao.update(it)
            } else {
                // deleteEditor reloads the row by the new config and deletes it, then createEditor
                // inserts a fresh row and makes it currentEditor.
                deleteEditor(startConfig)
                createEditor(startConfig, num, title, mEditorData, tagList)
            }
        } ?: let {
            createEditor(startConfig, num, title, mEditorData, tagList)
        }
    }

    /**
     * 初始化编辑器，会将数据库中的编辑器全部置为草稿
     */
    fun initEditorStatus() {
        // The coroutine is launched without being awaited, so this returns before any row is
        // updated.
        CoroutineScope(Dispatchers.IO).launch {
            val localEditor = EditorDataBase.getInstance().editorDao.all
            localEditor?.forEach { existEditor ->
                existEditor?.let {
                    // Only rows whose status is true are written back, as false.
                    if (it.isStatus) {
                        it.isStatus = false
                        EditorDataBase.getInstance().editorDao.update(existEditor)
                    }
                }
            }
        }
    }

    private fun createEditor(
        editorStartConfig: EditorStartConfig,
        num: Int,
        title: String?,
        mEditorData: LinkedList<EditorItem>,
        tagList: List<TagBean>?
    ) {
        // The arguments are passed by position, and num goes second; on the update path,
        // saveEditor stores num as cursorPosition.
        val it = EditorEntity(
            editorStartConfig.editorType,
            num,
            editorStartConfig.editorPartition,
            editorStartConfig.editorCacheName,
            editorStartConfig.editorId,
        )
        currentEditor = it
        it.title = title
        it.content = JSON.toJSONString(mEditorData)
        // Unlike the update path, an empty tag list leaves topic unset.
        if (!tagList.isNullOrEmpty()) {
            it.topic = JSON.toJSONString(tagList)
        }
        EditorDataBase.getInstance().editorDao.insert(it)
    }

    fun deleteEditor(startConfig: EditorStartConfig) {
        // currentEditor is cleared first; if loadEditor then finds no row, it stays null and
        // nothing is deleted.
        currentEditor = null
        loadEditor(startConfig)?.let {
            EditorDataBase.getInstance().editorDao.delete(it)
        }
    }

}

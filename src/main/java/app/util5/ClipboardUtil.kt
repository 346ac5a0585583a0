package app.util5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util3.AppContextHolder

/**
 * 剪贴板工具类。
 *
 * 封装剪贴板的读写操作，通过 [AppContextHolder] 获取 Application Context。
 *
 * ## 核心方法
 *
 * - [getClipText]：读取剪贴板文本，支持按 label 过滤。
 * - [setClipText]：写入剪贴板文本，可附加 label 标识。
 * - [clearClipboard]：清空剪贴板（重新写入当前内容后再写入空内容）。
 */
object ClipboardUtil {
    /**
     * 清空剪贴板。
     * 实现方式为先重新写入当前内容，再写入一个空的 ClipData。
     */
    fun clearClipboard() {
        // Does nothing when the clipboard service is unavailable. The final write replaces the
        // clip with a plain-text clip that has no text.
        val clipboard: ClipboardManager? = AppContextHolder.requireApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            clipboard.primaryClip?.let {
                clipboard.setPrimaryClip(it)
            }
            val clip = ClipData.newPlainText(null, null)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * 读取剪贴板文本。
     *
     * @param expectedLabel 期望匹配的 ClipData label；传 null 时不做 label 过滤
     * @return 非空时返回剪贴板文本，否则返回 null
     *
     * ## 使用示例
     * ```kotlin
     * val text = ClipboardUtil.getClipText()            // 读取任意文本
     * val text = ClipboardUtil.getClipText("公告")       // 仅读取 label 为 "公告" 的内容
     * ```
     */
    fun getClipText(expectedLabel: String? = null): String? {
        val clipboard: ClipboardManager? = AppContextHolder.requireApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val realLabel: CharSequence? = clipboard?.primaryClipDescription?.label
        // Returns text only when a clip exists, contains at least one item, and matches the label
        // if one is given. Only the first item is read, and an item without text yields null.
        return if (clipboard?.hasPrimaryClip() == true &&
            (expectedLabel == null || expectedLabel == realLabel) &&
            clipboard.primaryClip!!.itemCount > 0
        ) {
            val descText: CharSequence? = clipboard.primaryClip!!.getItemAt(0).text
            descText?.toString()
        } else null
    }

    /**
     * 读取剪贴板文本（排除特定 label）。
     *
     * @param excludeLabel 要排除的 ClipData label
     * @return 剪贴板 label 不等于 excludeLabel 且有文本时返回文本，否则返回 null
     */
    fun getClipTextExcluding(excludeLabel: String): String? {
        val clipboard: ClipboardManager? = AppContextHolder.requireApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val realLabel: CharSequence? = clipboard?.primaryClipDescription?.label
        // A clip with a null label is never equal to the non-null excludeLabel, so unlabelled
        // clips are still returned.
        val notHaveNewContent = realLabel != excludeLabel
        return if (notHaveNewContent &&
            clipboard?.hasPrimaryClip() == true &&
            clipboard.primaryClip!!.itemCount > 0
        ) {
            val descText: String? = clipboard.primaryClip!!.getItemAt(0).text?.toString()
            descText
        } else null
    }

    /**
     * 设置剪贴板文本。
     *
     * @param clipTxt 要复制的内容
     * @param label ClipData label 标识，默认为 null
     *
     * ## 使用示例
     * ```kotlin
     * ClipboardUtil.setClipText("https://example.com")
     * ClipboardUtil.setClipText("授权码", "授权码")  // 带 label
     * ```
     */
    fun setClipText(clipTxt: String, label: String? = null) {
        val clipboard: ClipboardManager? = AppContextHolder.requireApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            // Replaces the whole primary clip. The label may be null.
            val clip = ClipData.newPlainText(label, clipTxt)
            clipboard.setPrimaryClip(clip)
        }
    }
}

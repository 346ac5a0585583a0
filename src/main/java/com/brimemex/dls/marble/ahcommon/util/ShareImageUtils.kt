/*
 * Prepares bitmaps for sharing to QQ, Weibo and WeChat by lowering JPEG quality or scaling the
 * image down until the encoded data fits a byte limit for each platform. It also styles a follow
 * button for a relation code and checks whether a path or URI is a GIF. Each compress method shows
 * the loading dialog and works in an IO coroutine, then closes the dialog and calls
 * CompressCallback in a Main coroutine. The Weibo and WeChat methods skip all of this and answer
 * at once when the unscaled image already fits.
 */
package com.brimemex.dls.marble.ahcommon.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import app.loading.LoadingDialogManager
import app.util.BitmapUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.sina.weibo.sdk.api.ImageObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import share.qq.QqShareHandler
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareImageUtils {
    /**
     * Receives the finished share payload; a single-method interface so Java callers can implement
     * it.
     */
    interface CompressCallback<T> {
        fun onResult(result: T)
    }

    companion object {
        /**
         * Byte caps compared with a strict less-than against the encoded size for each platform.
         */
        const val MAX_JPEG_IMAGE_BYTES = 656984
        const val MAX_WECHAT_IMAGE_BYTES = 480000
        const val MAX_SINA_IMAGE_BYTES = 496000

        /**
         * 压缩图片用于QQ分享
         */
        @JvmStatic
        fun compressToQQ(
            shareBitmap: Bitmap,
            laborType: PlatformType,
            compressFinish: CompressCallback<String>
        ) {
            LoadingDialogManager.show()
            CoroutineScope(Dispatchers.IO).launch {
                var quality = 100
                var path: String
                while (true) {
                    // The QQ type is saved at quality 100 straight away with no size check; every
                    // other type goes through the shrinking loop.
                    if (laborType == PlatformType.QQ) {
                        path = QqShareHandler.saveBitmapToCache(shareBitmap, quality, null)
                        break
                    } else {
                        val os = ByteArrayOutputStream()
                        shareBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
                        val byteArray: ByteArray = os.toByteArray()
                        val length = byteArray.size
                        // Quality runs 100, 90, ... 30, 20; at 20 the second test is true, so the
                        // image is saved at 20 even if still too large, after at most nine
                        // encodes.
                        if (length < MAX_JPEG_IMAGE_BYTES || quality < 30) {
                            // The byte array is only used to measure the size; the cache file is
                            // encoded again at the accepted quality.
                            path = QqShareHandler.saveBitmapToCache(shareBitmap, quality, null)
                            break
                        }

                        quality -= 10
                    }
                }

                // Switches to the main thread so the dialog and the callback run on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    LoadingDialogManager.close()
                    compressFinish.onResult(path)
                }
            }
        }

        /**
         * 压缩图片用于微博分享
         */
        @JvmStatic
        fun compressToSina(shareBitmap: Bitmap, compressFinish: CompressCallback<ImageObject>) {
            var shareBitmap = shareBitmap
            val sourceBitmap = shareBitmap
            var imageObj = ImageObject()
            imageObj.setImageObject(shareBitmap)

            // When the full-size image passes, the callback runs on the caller's thread and no
            // dialog is shown.
            if (imageObj.checkArgs() && imageObj.imageData.size < MAX_SINA_IMAGE_BYTES) {
                compressFinish.onResult(imageObj)
                return
            }

            val matrix = Matrix()
            var scale = 1.0f
            LoadingDialogManager.show()
            CoroutineScope(Dispatchers.IO).launch {
                do {
                    // The scale goes 0.95, 0.90 and so on; the max clamps it to exactly 0.1f once
                    // subtraction would pass below, which lets the equality test in the loop
                    // condition end the loop.
                    scale = Math.max(0.1f, scale - 0.05f)
                    // setScale replaces the earlier scale and createBitmap starts from the
                    // original bitmap, so after two passes the image is 0.90 of its size.
                    matrix.setScale(scale, scale)
                    shareBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        0,
                        0,
                        sourceBitmap.width,
                        sourceBitmap.height,
                        matrix,
                        true
                    )
                    imageObj.setImageObject(shareBitmap)
                } while (!(scale == 0.1f || (imageObj.checkArgs() && imageObj.imageData.size < MAX_SINA_IMAGE_BYTES)))
                CoroutineScope(Dispatchers.Main).launch {
                    LoadingDialogManager.close()
                    compressFinish.onResult(imageObj)
                    // Only the last scaled copy is recycled, after onResult returns; the caller's
                    // bitmap is not touched and earlier copies are left to garbage collection.
                    shareBitmap.recycle()
                }
            }
        }

        /**
         * 压缩图片用于微信分享
         */
        @JvmStatic
        fun compressToWeChat(
            shareBitmap: Bitmap,
            compressFinish: CompressCallback<WXImageObject>
        ) {
            var shareBitmap = shareBitmap
            val sourceBitmap = shareBitmap
            // Unlike the Weibo path, a new WXImageObject is built from each bitmap rather than
            // refilling one object.
            var imageObj = WXImageObject(shareBitmap)
            if (imageObj.checkArgs()) {
                if (imageObj.imageData.size < MAX_WECHAT_IMAGE_BYTES) {
                    compressFinish.onResult(imageObj)
                    return
                }
            }

            val matrix = Matrix()
            var scale = 1.0f
            LoadingDialogManager.show()
            CoroutineScope(Dispatchers.IO).launch {
                do {
                    scale = Math.max(0.1f, scale - 0.05f)
                    matrix.setScale(scale, scale)
                    shareBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        0,
                        0,
                        sourceBitmap.width,
                        sourceBitmap.height,
                        matrix,
                        true
                    )
                    imageObj = WXImageObject(shareBitmap)
                } while (!(scale == 0.1f || (imageObj.checkArgs() && imageObj.imageData.size < MAX_WECHAT_IMAGE_BYTES)))
                CoroutineScope(Dispatchers.Main).launch {
                    LoadingDialogManager.close()
                    compressFinish.onResult(imageObj)
                    shareBitmap.recycle();
                }
            }
        }

        /**
         *  关注按钮，样式状态
         *  0:未关注 1:已关注 2:相互关注 3:已屏蔽
         */
        @JvmStatic
        fun setFollowButtonState(btn_follow: TextView, relationType: Int, function: ((Int) -> Unit)? = null) {
            // Codes other than 0 to 3 leave the button as it was, but the callback below still
            // runs.
            when (relationType) {
                0 -> {
                    btn_follow.setBackgroundResource(R.drawable.shape_personal_home_button)
                    btn_follow.setTextColor(ResUtils.getColor(R.color.white))

                    val str = ResUtils.getString(R.string.add_follow)
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(str)
                    // 首字符单独设置字号
                    val span = TextAppearanceSpan(
                        null,
                        0,
                        ResUtils.roundDpToPx(15f),
                        null,
                        null
                    )
                    // Spans the first character only, so the add_follow string must not be empty
                    // or setSpan throws.
                    spannableStringBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    btn_follow.text = spannableStringBuilder
                }

                //"已关注"
                1 -> {
                    btn_follow.setBackgroundResource(R.drawable.shape_personal_home_button_ccc)
                    btn_follow.setTextColor(ResUtils.getColor(R.color.color_B3B3B3))
                    btn_follow.text = ResUtils.getString(R.string.already_follow)
                }

                //互相关注
                2 -> {
                    btn_follow.setBackgroundResource(R.drawable.shape_personal_home_button_ccc)
                    btn_follow.setTextColor(ResUtils.getColor(R.color.color_B3B3B3))
                    btn_follow.text = ResUtils.getString(R.string.mutual_follow)
                }

                //已屏蔽
                3 -> {
                    btn_follow.setBackgroundResource(R.drawable.shape_personal_home_button_ccc)
                    btn_follow.setTextColor(ResUtils.getColor(R.color.color_B3B3B3))
                    btn_follow.text = ResUtils.getString(R.string.shielded_text)
                }
            }
            // Called after styling with the same code, for every value including unknown ones.
            function?.invoke(relationType)
        }

        /**
         * 是否是gif图片
         */
        @JvmStatic
        fun isGifFile(path: String?): Boolean {
            if (path != null) {
                // File.length returns 0 for a missing file, so a missing path passes the size
                // check and is judged by its name alone.
                val size = File(path).length()
                // 15 MiB; a larger file is reported as not a GIF whatever its name.
                val MAX_GIF_FILE_SIZE = 15 * 1024 * 1024L
                if (size > MAX_GIF_FILE_SIZE) return false

                val index = path.lastIndexOf(".gif")
                // True only when the path ends with lowercase ".gif": for "a.gif" the index is 1
                // and 5 - 4 is 1, while "a.GIF" and "a.gif.png" give false.
                return index != -1 && path.length - 4 == index
            }
            return false
        }

        /**
         * 是否是gif图片
         */
        @JvmStatic
        fun isGifUri(uri: String?): Boolean {
            if (uri != null) {
                try {
                    // Exceptions from parsing the URI or looking up its type are printed and the
                    // URI is treated as not a GIF.
                    return BitmapUtils.getUriMimeType(Uri.parse(uri)) == "image/gif"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }
    }
}

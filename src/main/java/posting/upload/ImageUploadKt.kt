/*
 * Sends JPEG bytes as a multipart form to the community upload URL and returns the image URL read
 * from the JSON response's data object.
 */
package posting.upload

import app.core.ServerUrls
import app.http.ApiClient
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

fun uploadImage(toUpload: ByteArray): String {
  val builder = MultipartBody.Builder()
  builder.setType(MultipartBody.FORM)
  builder.addFormDataPart(
    "userfile",
    "posting_" + System.currentTimeMillis() + ".jpg",
    toUpload.toRequestBody("image/jpeg".toMediaType(), 0, toUpload.size)
  )
  val request: Request = Request.Builder()
    .url(ServerUrls.getInstance().communityUploadUrl)
    .post(builder.build())
    .build()
  // execute() blocks the calling thread until the response arrives, and !! throws if the body is
  // null.
  val response: ResponseBody = ApiClient.getInstance().getDefaultClient().newCall(request).execute().body!!
  return JSON.parseObject(response.string()).getJSONObject("data").getString("imageUrl")
}

/** Uploads these image bytes; see [uploadImage]. */
@JvmName("uploadImageBytes")
fun ByteArray.uploadImage(): String = uploadImage(this)

/*
 * Hosts a CameraX capture screen that collects up to picLimit photo Uris, from the camera or an
 * album pick, and returns them to the caller as a photo_list of PhotoInfo. Once the permission
 * callback starts the camera, the provider future binds a preview and an ImageCapture use case. An
 * OrientationEventListener keeps displayRotation current, and that value drives the capture target
 * rotation, the rotation of every control and thumbnail, and which indicator is shown. Captures
 * are written to MediaStore; front-camera shots are then rotated per EXIF, mirrored, re-saved and
 * the original row deleted off the main thread, before the Uri joins selectedUris on the main
 * thread. selectedUris is the list shared by the thumbnail adapter, the image browser and the
 * result intent.
 */
package com.brimemex.dls.marble.other.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Rational
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.ImageView

import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder as BaseViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.argument
import com.brimemex.dls.marble.common.dialog.ConfirmDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.getDimenPx
import com.brimemex.dls.marble.common.extensions.setFullscreen
import com.brimemex.dls.marble.common.permission.PermissionHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2 as QuestionViewModel

import androidx.activity.result.ActivityResultLauncher

import app.util.BarUtils

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.exifinterface.media.ExifInterface

import androidx.camera.lifecycle.ProcessCameraProvider

import jo.ActivityCameraCaptureBinding
import jo.DialogQuitConfirmBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

import app.browseimage.BrowseImageBuilder

class CameraCaptureActivity :
    BaseVMActivity<ActivityCameraCaptureBinding, QuestionViewModel>() {

    /**
     * Holds a CameraX lens-facing constant: 1 is CameraSelector.LENS_FACING_BACK and 0 is
     * LENS_FACING_FRONT, so the screen opens on the back camera; flipCamera toggles between the
     * two, and takePhoto mirrors only when it is 0.
     */
    private var lensFacing: Int = 1
    /**
     * Photos in the order they were captured or picked; thumbnails, browser positions and the
     * returned photo_list all read this list, so its indices must stay aligned with adapter
     * positions.
     */
    private val selectedUris = mutableListOf<Uri>()
    /**
     * Rebuilt on every bindCameraUseCases call and null until the provider future completes;
     * during that time takePhoto returns without doing anything.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Starts at ROTATION_90, which maps to a 0° control rotation, indicator1 and a 4:3 viewport
     * until the listener reports a different quadrant.
     */
    private var displayRotation = Surface.ROTATION_90
    private var orientationListener: OrientationEventListener? = null
    private val photoAdapter = PhotoAdapter()
    /**
     * Read from the launching intent's EXTRA_PICTURE_LIMIT extra, defaulting to 1; the shutter and
     * the album button both refuse to add photos once selectedUris reaches it.
     */
    val picLimit: Int by argument(EXTRA_PICTURE_LIMIT, 1)
    private var cameraProvider: ProcessCameraProvider? = null

    override fun createViewModel(): QuestionViewModel {
        return QuestionViewModel()
    }

    /**
     * onResume repeats these three calls, so the transparent, fullscreen look is restored after
     * returning from another screen.
     */
    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        setFullscreen(window)
    }

    @Deprecated(
        "This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects."
    )
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showConfirmDialog()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The camera and the orientation listener start only from this request's callback, not
        // directly from initViews.
        requestCameraPermission()
        bind.tvUpload.setOnClickListener {
            AnalysisTracker.trackEvent(this, "", "uploadButton")
            submitResult()
        }
        // Upload stays hidden until the first photo is added; takePhoto, onActivityResult and
        // removePhoto toggle it afterwards.
        bind.tvUpload.visibility = View.GONE
        initRv()
        bind.backButton.setOnClickListener { onBackPressed() }

        bind.takePhotoButton.setOnClickListener(ThrottleClickListener({
            AnalysisTracker.trackEvent(this, "", "photograph")
            takePhoto()
        }))

        bind.albumButton.setOnClickListener {
            AnalysisTracker.trackEvent(this, "", "photoAlbum")
            // The remaining slots are passed to the picker. For example, with picLimit 9 and 3
            // selected, chooseImage(6) is called; at 9 selected, a toast is shown instead.
            if (picLimit <= selectedUris.size) {
                AHToastUtils.showPlainToast("一次最多支持${picLimit}张图片")
                return@setOnClickListener
            }
            chooseImage(picLimit - selectedUris.size)
        }

        bind.flipButton.setOnClickListener {
            AnalysisTracker.trackEvent(this, "", "flipCamera")
            flipCamera()
        }
        // Applies the initial ROTATION_90 state before any orientation callback arrives.
        updateRotationUi()
    }

    private fun initRv() {
        bind.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bind.recyclerView.addItemDecoration(
            SpaceItemDecoration(0, 0, getDimenPx(R.dimen.dp_5).toInt()),
            0
        )
        bind.recyclerView.adapter = photoAdapter
    }

    fun requestCameraPermission() {
        PermissionHelper.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                PermissionHelper.getStoragePermission()
            )
        ) {
            startCamera()
        }
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor, so cameraProvider is assigned and the use cases
        // are bound on the UI thread; bindCameraUseCases calls made before then return early.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
        // Starts right away without waiting for the provider, so displayRotation may change before
        // the first bind; that bind then reads the current value.
        startOrientationListener()
    }

    fun startOrientationListener() {
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN arrives when the device lies near flat; returning early
                // keeps the last rotation instead of snapping to ROTATION_0.
                if (orientation == ORIENTATION_UNKNOWN) return

                // Maps the physical angle to the opposite Surface rotation in 90° bands centred on
                // 0, 90, 180 and 270. For example, a reading of 100 falls in 45..134 and yields
                // ROTATION_270, while 350 or 20 yields ROTATION_0.
                val newRotation = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }

                // Only a band change triggers work, so jitter inside a band causes no animation.
                // The capture target rotation is updated in place without rebinding, so the
                // viewport aspect chosen at bind time is kept.
                if (newRotation != displayRotation) {
                    setDisplayRotation(newRotation)
                    imageCapture?.setTargetRotation(displayRotation)
                }
            }
        }
        orientationListener?.enable()
    }

    fun setDisplayRotation(newRotation: Int) {
        displayRotation = newRotation
        updateRotationUi()
    }

    /**
     * Counter-rotates the controls: ROTATION_0 gives -90°, ROTATION_90 gives 0°, ROTATION_180
     * gives 90° and ROTATION_270 gives 180°. PhotoAdapter repeats the same table twice, so all
     * three copies must change together.
     */
    fun updateRotationUi() {
        val targetRotation = when (displayRotation) {
            Surface.ROTATION_0 -> -90f
            Surface.ROTATION_90 -> 0f
            Surface.ROTATION_180 -> 90f
            Surface.ROTATION_270 -> 180f
            else -> 0f
        }
        bind.backButton.animate().rotation(targetRotation).start()
        bind.albumButton.animate().rotation(targetRotation).start()
        bind.flipButton.animate().rotation(targetRotation).start()
        bind.takePhotoButton.animate().rotation(targetRotation).start()
        bind.tvUpload.animate().rotation(targetRotation).start()

        // Unknown values fall back to indicator1, matching the ROTATION_90 default.
        val hintView = when (displayRotation) {
            Surface.ROTATION_0 -> {
                bind.indicator0
            }
            Surface.ROTATION_180 -> {
                bind.indicator2
            }
            Surface.ROTATION_270 -> {
                bind.indicator3
            }
            else -> bind.indicator1
        }
        // All four indicators fade out, then the chosen one fades in; the later alpha(1f)
        // animation on the same view takes over from its alpha(0f) one, leaving one visible.
        bind.indicator0.animate().alpha(0f).start()
        bind.indicator2.animate().alpha(0f).start()
        bind.indicator3.animate().alpha(0f).start()
        bind.indicator1.animate().alpha(0f).start()
        hintView.animate().alpha(1f).start()


        // The rotate payload makes PhotoAdapter animate the existing thumbnails instead of
        // rebinding them and reloading their images.
        photoAdapter.notifyItemRangeChanged(0, photoAdapter.itemCount,"rotate")
    }

    /**
     * If the provider is not ready yet, only lensFacing changes, and the first bind picks it up.
     */
    fun flipCamera() {
        lensFacing = if (lensFacing == 1) {
            0
        } else {
            1
        }
        bindCameraUseCases()
    }

    fun submitResult() {
        // With nothing selected, the activity finishes without setResult, so the caller receives
        // RESULT_CANCELED and no data.
        if (selectedUris.isEmpty()) {
            finish()
            return
        }
        val intent = Intent()
        // Each Uri is wrapped with its string form and two zeros, in selection order, under the
        // same photo_list key that onActivityResult reads.
        intent.putExtra("photo_list", ArrayList(selectedUris.map { PhotoInfo(it.toString(), 0, 0) }))
        setResult(RESULT_OK, intent)
        finish()
    }

    // 拍摄照片
    private fun takePhoto() {
        // The limit is compared with photos already saved; the method returns with a toast when
        // the limit is reached, and silently when no camera is bound.
        if (selectedUris.size >= picLimit) {
            AHToastUtils.showPlainToast("一次最多支持${picLimit}张图片")
            return
        }
        val imageCapture = imageCapture ?: return
        // The display name is unique per millisecond; MediaStore creates the row, and its Uri
        // comes back in onImageSaved.
        val photoFile = "ah_homework_${System.currentTimeMillis()}"
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, photoFile)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING are MediaStore columns only on API 29 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val outputFileOptions = ImageCapture.OutputFileOptions
            .Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()

        // Callbacks run on the main executor, so the error toast and the Uri handling both start
        // on the UI thread.
        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    AHToastUtils.showPlainToast("拍照失败")
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // A null savedUri adds nothing; otherwise the work moves to Dispatchers.IO,
                    // keeping bitmap processing off the main thread.
                    outputFileResults.savedUri?.let { uri ->
                        CoroutineScope(Dispatchers.IO).launch {
                            var finalUri = uri
                            // 前置摄像头：修正方向并水平镜像
                            if (lensFacing == 0) {
                                finalUri = mirrorAndRotateImage(getContext(), uri)
                            }
                            // selectedUris and the adapter are only changed back on the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                selectedUris.add(finalUri)
                                photoAdapter.updateAll(selectedUris)
                                bind.tvUpload.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        )
    }

    @SuppressLint("NewApi")
    suspend fun mirrorAndRotateImage(context: Context, sourceUri: Uri): Uri = withContext(Dispatchers.IO) {
        val contentResolver = context.contentResolver
        // EXIF is read from its own stream because decoding consumes the stream. Missing or
        // unreadable EXIF, a null stream, or an API level below 24 all give 0°.
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                try {
                    val exif = ExifInterface(inputStream)
                    // These are the standard EXIF Orientation values for 90°, 180° and 270°; 1 and
                    // the mirrored variants fall through to 0°.
                    when (exif.getAttributeInt("Orientation", 1)) {
                        6 -> 90f
                        3 -> 180f
                        8 -> 270f
                        else -> 0f
                    }
                } catch (e: Throwable) {
                    0f
                }
            } ?: 0f
        } else 0f

        val inputStream = contentResolver.openInputStream(sourceUri)
        // A null stream or an undecodable image ends the function early, and the caller keeps the
        // original capture.
        val originalBitmap = inputStream?.use {
            BitmapFactory.decodeStream(it)
        } ?: return@withContext sourceUri

        // A 90° or 270° matrix swaps the dimensions, so a 4000×3000 capture becomes 3000×4000. The
        // original is recycled once the copy exists.
        val correctedBitmap = if (rotation != 0f) {
            val matrix = Matrix().apply {
                postRotate(rotation)
            }
            Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.width,
                originalBitmap.height,
                matrix,
                true
            ).also { originalBitmap.recycle() }
        } else {
            originalBitmap
        }

        // Scaling x by -1 around the centre flips the image left to right; createBitmap places the
        // result back at the origin, so the size does not change.
        val matrix = Matrix().apply {
            postScale(
                -1f,
                1f,
                correctedBitmap.width / 2f,
                correctedBitmap.height / 2f
            )
        }

        val mirroredBitmap = Bitmap.createBitmap(
            correctedBitmap,
            0,
            0,
            correctedBitmap.width,
            correctedBitmap.height,
            matrix,
            true
        )
        // correctedBitmap is originalBitmap itself when no rotation was applied; either way, it is
        // unused after the mirrored copy exists.
        correctedBitmap.recycle()

        // 保存到MediaStore
        val contentValues = ContentValues().apply {
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "${System.currentTimeMillis()}.jpg"
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // IS_PENDING 0 makes the new row visible to other apps right away on API 29 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
        }

        // If the insert fails, the mirrored image is written over sourceUri instead, and the
        // delete below is skipped.
        val resultUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ) ?: sourceUri

        // Compresses as JPEG at quality 90; a null output stream leaves the target row without new
        // data.
        contentResolver.openOutputStream(resultUri)?.use { os ->
            mirroredBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                90,
                os
            )
        }
        mirroredBitmap.recycle()
        MediaScannerConnection.scanFile(
            context,
            arrayOf(resultUri.path),
            arrayOf("image/jpeg"),
            null
        )
        // Removes the unmirrored capture only when a separate row was written, so one copy remains
        // per photo.
        if (resultUri != sourceUri) {
            contentResolver.delete(sourceUri, null, null)
        }

        resultUri
    }

    /**
     * Builds a fresh preview and ImageCapture for the current lensFacing and displayRotation and
     * binds them to this activity's lifecycle; it runs on the provider's first result and on every
     * flip.
     */
    fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        val preview = Preview.Builder()
            .build().apply {
                setSurfaceProvider(bind.previewView.getSurfaceProvider())
            }
        imageCapture = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO).setTargetRotation(displayRotation)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Rotations 0 and 180 crop to 3:4, the others to 4:3; the ratio stays fixed until the next
        // bind.
        val aspectRatio = when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> Rational(3, 4) // 竖向
            else -> Rational(4, 3) // 横向
        }
        val viewPort = ViewPort.Builder(aspectRatio, displayRotation).build()
        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(imageCapture!!)
            .setViewPort(viewPort)
            .build()

        try {
            // Unbinding first makes a flip replace the previous camera rather than add to it; a
            // missing lens or any other bind failure is caught and shown as a toast.
            provider.unbindAll()
            provider.bindToLifecycle(
                this,
                cameraSelector,
                useCaseGroup
            )
        } catch (exc: Exception) {
            AHToastUtils.showPlainToast("相机启动失败")
        }
    }

    @Deprecated(
        "This method has been deprecated in favor of using the Activity Result API\n      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n      contracts for common intents available in\n      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n      testing, and allow receiving results in separate, testable classes independent from your\n      activity. Use\n      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)}\n      with the appropriate {@link ActivityResultContract} and handling the result in the\n      {@link ActivityResultCallback#onActivityResult(Object) callback}."
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled; a result without photo_list, or one whose extra is
        // not an ArrayList, adds nothing.
        if (requestCode == 1000) {
            if (data != null && data.hasExtra("photo_list")) {
                // runCatching plus the safe cast turn a bad extra into null, so nothing is added
                // instead of crashing.
                runCatching {
                    val photoList =
                        (data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>)
                            ?.map { Uri.parse(it.contentUri) }
                    photoList
                }.getOrNull()?.let {
                    // Picked Uris are appended after the existing ones without removing
                    // duplicates.
                    selectedUris.addAll(it)
                    photoAdapter.updateAll(selectedUris)
                    bind.tvUpload.visibility =
                        if (selectedUris.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Declared as an inner class so bindings can read displayRotation and change selectedUris
     * directly.
     */
    inner class PhotoAdapter : BaseRecyclerAdapter<Uri>(R.layout.item_camera_capture) {

        /**
         * The listeners capture this bind's uri and position, so they stay correct only if items
         * are rebound after each list change.
         */
        override fun viewBindData(holder: BaseViewHolder, uri: Uri, position: Int) {
            holder.setOnClickListener(R.id.iv_remove) {
                removePhoto(uri)
            }
            holder.itemView.setOnClickListener {
                openPreview(position)
            }
            Glide.with(holder.itemView).load(uri)
                .into(holder.getView(R.id.iv_camera_capture) as ImageView)
            // Applied instantly, so newly bound thumbnails already match the current orientation.
            val targetRotation = when (displayRotation) {
                Surface.ROTATION_0 -> -90f
                Surface.ROTATION_90 -> 0f
                Surface.ROTATION_180 -> 90f
                Surface.ROTATION_270 -> 180f
                else -> 0f
            }
            holder.itemView.rotation = targetRotation
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
            // Only a first payload equal to rotate takes the animation path; any other payload, or
            // none, falls through to a full bind.
            if (payloads.isNotEmpty() && payloads[0] == "rotate"){
                val targetRotation = when (displayRotation) {
                    Surface.ROTATION_0 -> -90f
                    Surface.ROTATION_90 -> 0f
                    Surface.ROTATION_180 -> 90f
                    Surface.ROTATION_270 -> 180f
                    else -> 0f
                }
                // A zero delay starts the animation after the current bind pass returns.
                holder.itemView.postDelayed({
                    rotateItemView(holder, targetRotation)
                }, 0)
            }else{
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        private fun removePhoto(uri: Uri) {
            // Removes only the first equal Uri, so a Uri picked twice keeps its other copy.
            selectedUris.remove(uri)
            updateAll(selectedUris)
            bind.tvUpload.visibility =
                if (selectedUris.isNotEmpty()) View.VISIBLE else View.GONE
        }

        private fun openPreview(pos: Int) {
            // The browser receives the whole selection as strings and opens at the tapped
            // position.
            BrowseImageBuilder.fromActivity(this@CameraCaptureActivity).setUrlList(selectedUris.map { it.toString() }).setFirstPosition(pos).show()
        }

        private fun rotateItemView(holder: BaseViewHolder, targetRotation: Float) {
            holder.itemView.animate()
                .rotation(targetRotation)
                .start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the orientation callbacks, which otherwise keep animating this activity's views
        // after destruction.
        orientationListener?.disable()
    }

    companion object {
        const val EXTRA_PICTURE_LIMIT = "extra_picture_limit"

        /**
         * The activity parameter is only used to build the Intent; the result goes to the
         * launcher's callback.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, picLimit:Int =1) {
            launcher.launch(
                Intent(activity, CameraCaptureActivity::class.java).apply {
                    putExtra(EXTRA_PICTURE_LIMIT, picLimit)
                }
            )
        }

        /**
         * The result arrives in the caller's onActivityResult with REQUEST_CODE_CAMERA.
         */
        fun startForResult(activity: Activity, picLimit:Int =1) {
            activity.startActivityForResult(
                Intent(activity, CameraCaptureActivity::class.java).apply {
                    putExtra(EXTRA_PICTURE_LIMIT, picLimit)
                },
                CameraCaptureActivity.REQUEST_CODE_CAMERA
            )
        }

        const val REQUEST_CODE_CAMERA = 888
    }

    override fun onResume() {
        super.onResume()
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        setFullscreen(window)
        // Logged on every resume, including returns from the album or the image browser.
        AnalysisTracker.trackPageView(this, "cameraPage")
    }

    private fun showConfirmDialog(){
        val dialog = ConfirmDialog(getContext(), R.layout.dialog_quit_confirm)
        dialog.show()
        // The dialog is shown first, then the binding is built from the parent of its tv_cancel
        // view; the !! throws if that view is absent.
        val binding = DialogQuitConfirmBinding.bind(dialog.findViewById<View>(R.id.tv_cancel)!!.parent as View)
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.confirm.setOnClickListener {
            // Finishes without setResult, which discards the whole selection.
            dialog.dismiss()
            finish()
        }
    }
}

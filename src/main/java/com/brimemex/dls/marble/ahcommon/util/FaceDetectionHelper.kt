/*
 * Detects people and objects in a bitmap with ML Kit and scores image sharpness. Person detection
 * runs face and pose detectors on the same image at once and waits for both listeners.
 * detectPerson then merges them: classifyBodyType labels the framing, isFrontalFace checks the
 * largest face, and calculateCombinedScore estimates the person's share of the image from padded
 * pose and face boxes. Object detection first computes a Laplacian-variance sharpness score on the
 * calling thread, then reports the largest detected object. Each async method closes its detector
 * once its callbacks have run, and the suspend wrappers resume with null on failure.
 */
package com.brimemex.dls.marble.ahcommon.util

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseLandmark
import com.google.mlkit.vision.pose.accurate.AccuratePoseDetectorOptions
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 人脸检测工具类
 * 用于检测图像中是否存在正脸
 */
object FaceDetectionHelper {

    /**
     * 人脸检测结果
     */
    data class PersonDetectionResult(
        val hasPerson: Boolean,      // 是否检测到人物（人脸或姿态）
        val hasFrontalFace: Boolean, // 是否检测到正脸
        val personAreaRatio: Float,  // 人物区域占整个图像的比例 (0-1)
        val bodyType: BodyType,      // 人物体类型
        val faceCount: Int = 0,      // 检测到的人脸数量
        val poseConfidence: Float = 0f  // 姿态检测置信度
    ) {
        /**
         * 格式化输出检测结果
         */
        fun describe(): String {
            // Details appear only when hasPerson is true; ratios stored as 0–1 are printed as
            // percentages with one decimal, so 0.3456 prints as "34.6%".
            return buildString {
                appendLine("检测结果：")
                appendLine("- 是否包含人物: ${if (hasPerson) "是" else "否"}")
                if (hasPerson) {
                    appendLine("- 人脸数量: $faceCount")
                    appendLine("- 是否有正脸: ${if (hasFrontalFace) "是" else "否"}")
                    appendLine("- 人物占比: ${"%.1f%%".format(personAreaRatio * 100)}")
                    appendLine("- 身体类型: ${bodyType.description}")
                    appendLine("- 姿态置信度: ${"%.1f%%".format(poseConfidence * 100)}")
                    appendLine("- 是否满足要求: ${if (meetsRequirements()) "是" else "否"}")
                }
            }
        }

        /**
         * 判断是否满足基本要求
         */
        fun meetsRequirements(): Boolean {
            // Only hasPerson counts here; a missing frontal face, a small area ratio or an UNKNOWN
            // body type does not fail the check.
            return hasPerson
        }
    }

    /**
     * 检测图片中的人物（人脸和姿态）
     * @param bitmap 输入图片
     * @param minFaceSize 最小人脸大小（相对于图像尺寸的比例）
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun detectPersonAsync(
        bitmap: Bitmap,
        minFaceSize: Float = 0.1f, // 最小人脸大小为图像的10%
        onSuccess: (PersonDetectionResult) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Rotation 0 means the bitmap is taken as upright; this one InputImage is given to both
        // detectors.
        val image = InputImage.fromBitmap(bitmap, 0)
        
        // 创建人脸检测器
        val faceDetectOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(minFaceSize)
            .build()
        // minFaceSize goes to ML Kit as a proportion of the image, so faces smaller than that are
        // not returned and cannot count toward faceCount.
        val faceDetector = FaceDetection.getClient(faceDetectOptions)
        
        // 创建姿态检测器
        val poseOptions = AccuratePoseDetectorOptions.Builder()
            .setDetectorMode(AccuratePoseDetectorOptions.SINGLE_IMAGE_MODE)
            .build()
        // SINGLE_IMAGE_MODE treats each call on its own, with no tracking across frames.
        val poseDetector = PoseDetection.getClient(poseOptions)
        
        // 用于存储两个检测结果
        var faces: List<Face>? = null
        var pose: Pose? = null
        var faceError: Exception? = null
        var poseError: Exception? = null
        // These locals are captured and changed by all four listeners. Listeners added without an
        // executor run on the main thread, so the counter is not updated from two threads at once.
        var completedTasks = 0
        
        // Each detector calls this exactly once, from either its success or its failure listener,
        // so the second call is the moment both results are in.
        fun checkAndCallback() {
            completedTasks++
            if (completedTasks == 2) {
                // 两种检测都失败时才回调失败
                if (faceError != null && poseError != null) {
                    // Reached only when both detectors failed, so faceError is non-null and is the
                    // error reported; the pose error is dropped.
                    onFailure(faceError ?: poseError ?: Exception("Detection failed"))
                } else {
                    // If just one detector failed, its part counts as nothing (no faces, or a null
                    // pose) and the other still decides the result. Example: face detection fails
                    // but pose finds landmarks, so hasPerson is still true.
                    val result = detectPerson(faces ?: emptyList(), pose, bitmap.width, bitmap.height)
                    onSuccess(result)
                }
                // Both clients are closed only after the user callback has returned, and only on
                // the second completion, so neither is closed while the other is still running.
                faceDetector.close()
                poseDetector.close()
            }
        }
        
        // 执行人脸检测
        faceDetector.process(image)
            .addOnSuccessListener { result ->
                faces = result
                checkAndCallback()
            }
            .addOnFailureListener { e ->
                faceError = e
                // The failure still counts toward the two completions; otherwise the callback
                // would never fire.
                faces = emptyList()
                checkAndCallback()
            }
        
        // 执行姿态检测
        poseDetector.process(image)
            .addOnSuccessListener { result ->
                pose = result
                checkAndCallback()
            }
            .addOnFailureListener { e ->
                // 仅姿态检测失败时仍使用人脸检测结果
                poseError = e
                // A null pose makes detectPerson, classifyBodyType and calculateCombinedScore
                // behave as if no pose was found.
                pose = null
                checkAndCallback()
            }
    }

    /**
     * 将异步检测方法转换为挂起函数
     * @param bitmap 输入图片
     * @param minFaceSize 最小人脸大小（相对于图像尺寸的比例）
     * @return PersonDetectionResult 检测成功时返回结果，失败时返回null
     */
    suspend fun detectPersonSuspend(
        bitmap: Bitmap,
        minFaceSize: Float = 0.1f, // 最小人脸大小为图像的10%
    ): PersonDetectionResult? = suspendCancellableCoroutine { continuation ->
        detectPersonAsync(
            bitmap = bitmap,
            minFaceSize = minFaceSize,
            onSuccess = { result -> continuation.resume(result) },
            onFailure = { error ->
                Log.e("FaceDetection", "检测失败", error)
                continuation.resume(null)
            }
        )
    }
    
    /**
     * 综合判断图片中的人物情况（融合人脸和姿态检测）
     * @param faces 检测到的人脸列表
     * @param pose 检测到的姿态信息（可能为null）
     * @param imageWidth 图片宽度
     * @param imageHeight 图片高度
     * @return PersonDetectionResult 综合检测结果
     */
    fun detectPerson(faces: List<Face>, pose: Pose?, imageWidth: Int, imageHeight: Int): PersonDetectionResult {
        // 如果既没有人脸也没有姿态，则认为没有检测到人物
        if (faces.isEmpty() && (pose == null || pose.allPoseLandmarks.isEmpty())) {
            // No faces and no landmarks gives the all-empty result with UNKNOWN body type, and the
            // later calculations are skipped.
            return PersonDetectionResult(
                hasPerson = false,
                hasFrontalFace = false,
                personAreaRatio = 0f,
                bodyType = BodyType.UNKNOWN,
                faceCount = 0,
                poseConfidence = 0f
            )
        }
        
        // 找到最大的人脸（如果有）
        val largestFace = faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
        
        // 使用combined的方式计算面积，包含人脸和姿态信息
        val faceRatio = largestFace?.let { calculateAreaRatio(it.boundingBox, imageWidth, imageHeight) } ?: 0f
        // Body type must be known before the combined score, because calculateCombinedScore picks
        // its formula by it. Only the largest face's raw area ratio is passed in.
        val bodyType = classifyBodyType(pose, faceRatio)
        // The frontal check looks only at the largest face; with no faces it is false.
        val hasFrontalFace = largestFace?.let { isFrontalFace(it) } ?: false
        
        // 计算综合占比（考虑所有检测结果）
        val combinedRatio = calculateCombinedScore(pose, largestFace, imageWidth, imageHeight, bodyType)
        
        // 计算姿态置信度
        val poseConfidence = pose?.allPoseLandmarks?.takeIf { it.isNotEmpty() }?.map { it.inFrameLikelihood }?.average()?.toFloat() ?: 0f
        
        // At least one face or one landmark exists here, so hasPerson is true. poseConfidence is
        // the plain mean of all landmark inFrameLikelihood values: likelihoods 0.9, 0.5 and 0.1
        // give 0.5.
        return PersonDetectionResult(
            hasPerson = true,
            hasFrontalFace = hasFrontalFace,
            personAreaRatio = combinedRatio,
            bodyType = bodyType,
            faceCount = faces.size,
            poseConfidence = poseConfidence
        )
    }
    
    /**
     * 计算区域占比
     * @param rect 矩形区域
     * @param imageWidth 图像宽度
     * @param imageHeight 图像高度
     * @return 占比（0-1）
     */
    fun calculateAreaRatio(rect: Rect, imageWidth: Int, imageHeight: Int): Float {
        // Example: a 200x300 box in a 1000x1000 image gives 60000 / 1000000 = 0.06.
        val area = rect.width() * rect.height()
        val imageArea = imageWidth * imageHeight
        // A zero image area returns 0 instead of dividing by zero.
        return if (imageArea > 0) area.toFloat() / imageArea else 0f
    }
    
    /**
     * 获取姿态的包围盒
     * @param pose 姿态信息
     * @param imageWidth 图像宽度
     * @param imageHeight 图像高度
     * @return 包围盒，如果没有有效关键点则返回null
     */
    fun getPoseBoundingBox(pose: Pose, imageWidth: Int, imageHeight: Int): Rect? {
        val landmarks = pose.allPoseLandmarks
        // No landmarks means no box, and the caller then uses a pose ratio of 0.
        if (landmarks.isEmpty()) return null
        
        // 获取所有可见关键点的位置
        val points = mutableListOf<PointF>()
        // Only landmarks with inFrameLikelihood strictly above 0.3 shape the box, the same
        // threshold that isLandmarkVisible uses.
        landmarks.forEach { landmark ->
            if (landmark.inFrameLikelihood > 0.3f) {
                landmark.position?.let { points.add(it) }
            }
        }
        
        // If every landmark is at 0.3 or below, there is no box and the pose ratio becomes 0.
        if (points.isEmpty()) return null
        
        // 计算基础包围盒
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        // Max starts at -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest
        // positive float, so negative coordinates still work; the first point sets all four
        // bounds.
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        
        points.forEach { point ->
            minX = minOf(minX, point.x)
            minY = minOf(minY, point.y)
            maxX = maxOf(maxX, point.x)
            maxY = maxOf(maxY, point.y)
        }
        
        // toInt truncates toward zero, so fractional landmark positions lose their fractional
        // part.
        val bodyRect = Rect(
            minX.toInt(),
            minY.toInt(),
            maxX.toInt(),
            maxY.toInt()
        )
        
        val bodyWidth = bodyRect.width()
        val bodyHeight = bodyRect.height()
        
        // 左右各扩展25%，上方扩展15%，下方扩展10%
        val horizontalMargin = (bodyWidth * 0.25f).toInt()
        // Margins are taken from the raw landmark box. Example: x 100..300 and y 50..450 give
        // width 200 and height 400, so the side margin is 50, top 60 and bottom 40.
        val topMargin = (bodyHeight * 0.15f).toInt()
        val bottomMargin = (bodyHeight * 0.1f).toInt()
        
        // Continuing the example in a 400x480 image, the padded box (50, -10, 350, 490) is clamped
        // to (50, 0, 350, 480).
        return Rect(
            max(0, bodyRect.left - horizontalMargin),
            max(0, bodyRect.top - topMargin),
            min(imageWidth, bodyRect.right + horizontalMargin),
            min(imageHeight, bodyRect.bottom + bottomMargin)
        )
    }
    
    /**
     * 智能边界框扩展策略
     * 基于人物体类型进行区域计算
     */
    fun expandBoundingBox(
        faceRect: Rect, 
        imageWidth: Int, 
        imageHeight: Int, 
        bodyType: BodyType
    ): Rect {
        val faceWidth = faceRect.width()
        val faceHeight = faceRect.height()
        val centerX = faceRect.centerX()
        val centerY = faceRect.centerY()
        
        // 按身体类型确定各方向的扩展边距
        val (topMargin, bottomMargin, leftMargin, rightMargin) = when (bodyType) {
            // The Tuple4 order is top, bottom, left, right, and the destructuring above depends on
            // it. A 100x100 face gives 60 above, 200 below and 50 on each side.
            BodyType.FULL_BODY -> {
                // 全身照：确保完整包含头部、躯干和四肢
                Tuple4(
                    (faceHeight * 0.6f).toInt(),  // 上方充足空间给头部
                    (faceHeight * 2.0f).toInt(),  // 下方大幅扩展包含腿部
                    (faceWidth * 0.5f).toInt(),   // 左右适中扩展
                    (faceWidth * 0.5f).toInt()
                )
            }
            // A 100x100 face gives 70 above, 150 below and 100 on each side, wider than FULL_BODY
            // but shorter.
            BodyType.HALF_BODY -> {
                // 半身照：重点包含头肩躯干
                Tuple4(
                    (faceHeight * 0.7f).toInt(),  // 上方充足空间
                    (faceHeight * 1.5f).toInt(),  // 下方扩展到腰部
                    (faceWidth * 1.0f).toInt(),   // 左右扩展包含肩膀
                    (faceWidth * 1.0f).toInt()
                )
            }
            // HEAD_ONLY and the else branch (UNKNOWN) use the same margins: a 100x100 face gives
            // 80 above, 50 below and 30 on each side.
            BodyType.HEAD_ONLY -> {
                // 头部特写：保持头肩轮廓完整
                Tuple4(
                    (faceHeight * 0.8f).toInt(),  // 上方大幅扩展确保不裁剪头发
                    (faceHeight * 0.5f).toInt(),  // 下方适中避免裁剪肩膀
                    (faceWidth * 0.3f).toInt(),   // 左右小幅扩展
                    (faceWidth * 0.3f).toInt()
                )
            }
            else -> {
                // 未知类型：保守的扩展策略
                Tuple4(
                    (faceHeight * 0.8f).toInt(),
                    (faceHeight * 0.5f).toInt(), 
                    (faceWidth * 0.3f).toInt(),
                    (faceWidth * 0.3f).toInt()
                )
            }
        }
        
        // The box is clamped to the image. Example: face (400,300,500,400) in an 800x600 image
        // with FULL_BODY gives (350, 240, 550, 600); the bottom 600 is the clamp, since 400 + 200
        // also reaches 600.
        return Rect(
            max(0, faceRect.left - leftMargin),
            max(0, faceRect.top - topMargin),
            min(imageWidth, faceRect.right + rightMargin),
            min(imageHeight, faceRect.bottom + bottomMargin)
        )
    }
    
    /**
     * 辅助数据类用于返回4个边距值
     */
    data class Tuple4(val v1: Int, val v2: Int, val v3: Int, val v4: Int)
    
    /**
     * 人物体类型枚举
     */
    enum class BodyType(val description: String) {
        /**
         * description is the text shown by describe() and in the debug logs.
         */
        FULL_BODY("全身照"),
        HALF_BODY("半身照"),
        HEAD_ONLY("头部特写"),   // 仅展示肩以上
        UNKNOWN("未知")
    }
    
    /**
     * 分类人物体构图
     * 基于身体关键点的可见性和人脸占比进行判断
     */
    fun classifyBodyType(pose: Pose?, faceRatio: Float): BodyType {
        // Without a pose the result is UNKNOWN even for a very large face, so
        // calculateCombinedScore then takes its all-strategies branch.
        if (pose == null) return BodyType.UNKNOWN
        
        // 判断关键部位是否可见
        val hasHead = isLandmarkVisible(pose, PoseLandmark.NOSE) ||
                      isLandmarkVisible(pose, PoseLandmark.LEFT_EYE) ||
                      isLandmarkVisible(pose, PoseLandmark.RIGHT_EYE)
        // Each body part counts as present when either side's landmark passes isLandmarkVisible.
        val hasShoulders = isLandmarkVisible(pose, PoseLandmark.LEFT_SHOULDER) ||
                           isLandmarkVisible(pose, PoseLandmark.RIGHT_SHOULDER)
        val hasHips = isLandmarkVisible(pose, PoseLandmark.LEFT_HIP) ||
                      isLandmarkVisible(pose, PoseLandmark.RIGHT_HIP)
        // Knee and ankle must be visible on the same side; a left knee with only a right ankle
        // does not count.
        val hasKnees = (isLandmarkVisible(pose, PoseLandmark.LEFT_KNEE) && isLandmarkVisible(pose, PoseLandmark.LEFT_ANKLE)) || 
                       (isLandmarkVisible(pose, PoseLandmark.RIGHT_KNEE) && isLandmarkVisible(pose, PoseLandmark.RIGHT_ANKLE))
        // Compares the largest face's raw box area to the image: above 20% counts as large.
        val isFaceLarge = faceRatio > 0.2f
        
        // Branch order decides ties. Full body wins even over a large face; a large face beats
        // half body. Example: faceRatio 0.25 with head and shoulders visible but no hips gives
        // HEAD_ONLY, not HALF_BODY.
        return when {
            // 全身照：头部、胯部到膝盖脚踝都可见
            hasHead && hasHips && hasKnees -> BodyType.FULL_BODY
            
            // 头部特写：人脸占比较大
            isFaceLarge -> BodyType.HEAD_ONLY
            
            // 半身照：头部可见，且肩部或胯部可见
            hasHead && (hasShoulders || hasHips) -> BodyType.HALF_BODY
            
            // 只有头部
            hasHead -> BodyType.HEAD_ONLY
            
            else -> BodyType.UNKNOWN
        }
    }
    
    /**
     * 判断关键点是否可见
     */
    fun isLandmarkVisible(pose: Pose, landmarkType: Int): Boolean {
        // A missing landmark type yields null and counts as not visible.
        val landmark = pose.getPoseLandmark(landmarkType)
        // The comparison is strict, so a likelihood of exactly 0.3 is not visible.
        return landmark != null && landmark.inFrameLikelihood > 0.3f
    }
    
    /**
     * 判断是否为正脸
     * 通过头部欧拉角判断
     * @param face 检测到的人脸对象
     * @return true表示正脸，false表示非正脸
     */
    fun isFrontalFace(face: Face): Boolean {
        // All three Euler angles (degrees) must be within ±15 inclusive. Example: Y=14, X=-15, Z=3
        // is frontal; Y=16 alone makes it non-frontal.
        val headEulerAngleY = face.headEulerAngleY  // 左右旋转角度
        val headEulerAngleX = face.headEulerAngleX  // 上下旋转角度
        val headEulerAngleZ = face.headEulerAngleZ  // 倾斜角度

        // 判断角度是否在正脸范围内（±15度）
        return abs(headEulerAngleY) <= 15f && 
               abs(headEulerAngleX) <= 15f && 
               abs(headEulerAngleZ) <= 15f
    }
    
    /**
     * 综合姿态和人脸计算人物区域占比
     * @param pose 姿态信息
     * @param face 最大的人脸（可能为null）
     * @param imageWidth 图像宽度
     * @param imageHeight 图像高度
     * @param bodyType 人物体类型
     * @return 占比（0-1）
     */
    fun calculateCombinedScore(
        pose: Pose?, 
        face: Face?,
        imageWidth: Int, 
        imageHeight: Int,
        bodyType: BodyType
    ): Float {
        // 计算姿态的占比
        val poseBox = pose?.takeIf { it.allPoseLandmarks.isNotEmpty() }
            ?.let { getPoseBoundingBox(it, imageWidth, imageHeight) }
        // The pose ratio uses the padded box from getPoseBoundingBox, so it is larger than the
        // bare landmark spread. It is 0 when no landmark passes 0.3.
        val poseRatio = poseBox?.let { 
            val ratio = calculateAreaRatio(it, imageWidth, imageHeight)
            Log.d("FaceDetection", "姿态检测边界: $it")
            ratio 
        } ?: 0f
        
        // 计算人脸的占比
        val faceRatio = face?.let { 
            // The face ratio uses the unpadded face box. It is only used to check that a face
            // exists and for logging; the results below use expanded boxes.
            calculateAreaRatio(it.boundingBox, imageWidth, imageHeight) 
        } ?: 0f
        
        // 如果都没有检测到，返回0
        if (poseRatio == 0f && faceRatio == 0f) return 0f
        
        // 根据体类型计算最终占比
        val finalRatio = when {
            // The branches are tried in order. faceRatio > 0 implies face is non-null, which keeps
            // each face!! below from throwing. A face whose box has zero area gives a ratio of 0
            // and falls through to the pose-only branch. For HEAD_ONLY the pose ratio is ignored.
            bodyType == BodyType.HEAD_ONLY && faceRatio > 0f -> {
                // 头部特写：重点使用人脸检测，姿态可能不够准确
                val faceExpandedBox = expandBoundingBox(face!!.boundingBox, imageWidth, imageHeight, BodyType.HEAD_ONLY)
                val faceExpandedRatio = calculateAreaRatio(faceExpandedBox, imageWidth, imageHeight)
                Log.d("FaceDetection", "头部特写-使用人脸扩展: ${"%.1f%%".format(faceExpandedRatio * 100)}")
                faceExpandedRatio
            }
            
            (bodyType == BodyType.HALF_BODY || bodyType == BodyType.FULL_BODY) && faceRatio > 0f -> {
                // 全身照/半身照：使用人脸智能扩展来补充姿态检测
                val faceExpandedBox = expandBoundingBox(face!!.boundingBox, imageWidth, imageHeight, bodyType)
                // The face box is expanded with the same body type that classifyBodyType chose.
                val faceExpandedRatio = calculateAreaRatio(faceExpandedBox, imageWidth, imageHeight)
                
                // 取较大值作为最终结果
                val result = maxOf(poseRatio, faceExpandedRatio)
                Log.d("FaceDetection", "${bodyType.description}-姿态=${"%.1f%%".format(poseRatio*100)}, 人脸扩展=${"%.1f%%".format(faceExpandedRatio*100)}, 最终=${"%.1f%%".format(result*100)}")
                result
            }
            
            // With HEAD_ONLY, HALF_BODY and FULL_BODY handled above, only UNKNOWN with a face
            // reaches here, for example when the pose is null or has too few visible parts.
            faceRatio > 0f -> {
                // 未知类型：综合所有方式，计算多种扩展策略
                val headRatio = calculateAreaRatio(expandBoundingBox(face!!.boundingBox, imageWidth, imageHeight, BodyType.HEAD_ONLY), imageWidth, imageHeight)
                val halfBodyRatio = calculateAreaRatio(expandBoundingBox(face.boundingBox, imageWidth, imageHeight, BodyType.HALF_BODY), imageWidth, imageHeight)
                val fullBodyRatio = calculateAreaRatio(expandBoundingBox(face.boundingBox, imageWidth, imageHeight, BodyType.FULL_BODY), imageWidth, imageHeight)
                
                // 取最大值，确保不会因为单一方式失败而影响整体判断
                val result = maxOf(poseRatio, headRatio, halfBodyRatio, fullBodyRatio)
                Log.d("FaceDetection", "多种方式计算: 姿态=${"%.1f%%".format(poseRatio*100)}, 头部=${"%.1f%%".format(headRatio*100)}, 半身=${"%.1f%%".format(halfBodyRatio*100)}, 全身=${"%.1f%%".format(fullBodyRatio*100)}, 最大=${"%.1f%%".format(result*100)}")
                result
            }
            
            else -> {
                // The face ratio is 0 here, and the early return above ruled out both ratios being
                // 0, so the pose ratio is positive.
                Log.d("FaceDetection", "只有姿态检测: ${"%.1f%%".format(poseRatio*100)}")
                poseRatio
            }
        }
        
        // 输出详细日志用于调试
        Log.d("FaceDetection", "图片尺寸: ${imageWidth}x${imageHeight}, " +
              "身体类型: ${bodyType.description}, " +
              "人脸占比: ${"%.1f%%".format(faceRatio*100)}, " +
              "姿态占比: ${"%.1f%%".format(poseRatio*100)}, " +
              "最终占比: ${"%.1f%%".format(finalRatio*100)}")
        
        // Every candidate is an area ratio of a box clamped to the image, so it is measured
        // against the full image area.
        return finalRatio
    }

    /**
     * 图片清晰度与物体检测结果
     */
    data class ObjectDetectionResult(
        val hasObject: Boolean,           // 是否检测到物体
        val objectAreaRatio: Float,       // 主要物体区域占比
        val isSharp: Boolean,             // 是否清晰
        val sharpnessScore: Double,       // 清晰度分数
        val objectLabel: String? = null,  // 物体标签
        val confidence: Float = 0f        // 检测置信度
    ) {
        /**
         * 格式化输出检测结果
         */
        fun describe(): String {
            // Sharpness lines are printed even when no object was found, because blur is judged
            // apart from detection.
            return buildString {
                appendLine("检测结果：")
                appendLine("- 是否检测到物体: ${if (hasObject) "是" else "否"}")
                if (hasObject) {
                    appendLine("- 物体类型: ${objectLabel ?: "未知"}")
                    appendLine("- 主体占比: ${"%.1f%%".format(objectAreaRatio * 100)}")
                    appendLine("- 检测置信度: ${"%.1f%%".format(confidence * 100)}")
                }
                appendLine("- 画面清晰度: ${if (isSharp) "清晰" else "模糊"}")
                appendLine("- 清晰度分数: ${"%.1f".format(sharpnessScore)}")
                appendLine("- 是否满足要求: ${if (meetsRequirements()) "是" else "否"}")
            }
        }
        
        /**
         * 判断是否满足基本要求
         */
        fun meetsRequirements(): Boolean {
            // Both a detected object and a score at or above the threshold are required.
            return isSharp && hasObject
        }
    }
    
    /**
     * 计算图片清晰度分数
     * @param bitmap 输入图片
     * @return 清晰度分数，值越大表示越清晰
     */
    fun computeSharpness(bitmap: Bitmap): Double {
        try {
            // The ARGB pixels read into this array are overwritten in place with gray values, so
            // no second buffer is needed.
            val grayArray = IntArray(bitmap.width * bitmap.height)
            
            // 转换为灰度图像
            bitmap.getPixels(grayArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            for (i in grayArray.indices) {
                val pixel = grayArray[i]
                val r = (pixel shr 16) and 0xFF
                val g = (pixel shr 8) and 0xFF
                val b = pixel and 0xFF
                // Weighted luma, truncated to Int. Example: pure red (255,0,0) gives 0.299*255 =
                // 76.2, stored as 76.
                grayArray[i] = (0.299 * r + 0.587 * g + 0.114 * b).toInt()
            }
            
            // 使用拉普拉斯算子检测边缘
            val kernel = intArrayOf(
                0, 1, 0,
                1, -4, 1,
                0, 1, 0
            )
            
            // One absolute response per interior pixel, since border pixels lack a full 3x3
            // neighbourhood. A 100x100 image gives 98*98 = 9604 values.
            val laplacian = mutableListOf<Double>()
            
            // Images under 3 pixels in either dimension produce no values, and the method then
            // returns 0.0.
            for (y in 1 until bitmap.height - 1) {
                for (x in 1 until bitmap.width - 1) {
                    var sum = 0.0
                    for (ky in -1..1) {
                        for (kx in -1..1) {
                            val pixel = grayArray[(y + ky) * bitmap.width + (x + kx)]
                            // (ky+1)*3+(kx+1) maps the offset to the row-major kernel index, with
                            // -4 at index 4 for the centre. A flat area gives 0; a pixel of 100
                            // with four zero neighbours gives |-400| = 400.
                            sum += pixel * kernel[(ky + 1) * 3 + (kx + 1)]
                        }
                    }
                    // The absolute value is taken before the variance, so the score measures the
                    // spread of edge strength rather than of signed responses.
                    laplacian.add(abs(sum))
                }
            }
            
            // 计算结果的方差作为清晰度指标
            if (laplacian.isEmpty()) return 0.0
            
            val mean = laplacian.average()
            // This is the population variance (divided by the count). Sharper images have more
            // very strong and very weak responses, which raises it.
            val variance = laplacian.map { (it - mean) * (it - mean) }.average()
            
            return variance
        } catch (e: Exception) {
            // Any Exception here is logged and scored 0.0, which counts as blurry under the
            // default threshold of 100.
            Log.e("ObjectDetection", "清晰度检测失败", e)
            return 0.0
        }
    }
    
    /**
     * 检测图片中的物体并判断清晰度
     * @param bitmap 输入图片
     * @param sharpnessThreshold 清晰度阈值，高于此值视为清晰
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun detectObjectAsync(
        bitmap: Bitmap,
        sharpnessThreshold: Double = 100.0,
        onSuccess: (ObjectDetectionResult) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // 计算图片清晰度
        val sharpnessScore = computeSharpness(bitmap)
        // The comparison includes the threshold: a score equal to it counts as sharp. Sharpness is
        // known before object detection starts, so both result paths carry it.
        val isSharp = sharpnessScore >= sharpnessThreshold
        
        Log.d("ObjectDetection", "清晰度分数: $sharpnessScore, 阈值: $sharpnessThreshold, 是否清晰: $isSharp")
        
        // 使用ML Kit物体检测器
        val image = InputImage.fromBitmap(bitmap, 0)
        // With multiple objects enabled, several boxes can come back and the largest is picked;
        // classification lets the main object carry labels.
        val options = ObjectDetectorOptions.Builder()
            .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
            .enableMultipleObjects()
            .enableClassification()
            .build()
        
        val detector = ObjectDetection.getClient(options)
        
        detector.process(image)
            .addOnSuccessListener { detectedObjects ->
                if (detectedObjects.isEmpty()) {
                    // 未检测到物体
                    onSuccess(
                        ObjectDetectionResult(
                            hasObject = false,
                            objectAreaRatio = 0f,
                            isSharp = isSharp,
                            sharpnessScore = sharpnessScore
                        )
                    )
                } else {
                    // 找出最大的物体作为主体
                    val mainObject = detectedObjects.maxByOrNull { 
                        // The list is non-empty in this branch, so the !! cannot throw. Ties keep
                        // the first object with the largest area.
                        it.boundingBox.width() * it.boundingBox.height()
                    }!!
                    
                    // 计算占比
                    val objectArea = mainObject.boundingBox.width() * mainObject.boundingBox.height()
                    val imageArea = bitmap.width * bitmap.height
                    // Example: a 400x300 box in an 800x600 bitmap gives 120000 / 480000 = 0.25.
                    val areaRatio = objectArea.toFloat() / imageArea
                    
                    // 获取物体类别和置信度
                    val label = mainObject.labels.firstOrNull()
                    
                    // The first label, if any, supplies the text and confidence; with no label
                    // objectLabel is null and confidence is 0.
                    val result = ObjectDetectionResult(
                        hasObject = true,
                        objectAreaRatio = areaRatio,
                        isSharp = isSharp,
                        sharpnessScore = sharpnessScore,
                        objectLabel = label?.text,
                        confidence = label?.confidence ?: 0f
                    )
                    
                    Log.d("ObjectDetection", "检测到物体: ${result.objectLabel}, 占比: ${"%.1f%%".format(areaRatio*100)}")
                    onSuccess(result)
                }
                
                // The detector is closed after onSuccess returns, on both the empty and the
                // non-empty path.
                detector.close()
            }
            .addOnFailureListener { e ->
                Log.e("ObjectDetection", "物体检测失败", e)
                onFailure(e)
                // The failure path closes the detector too, after the callback, so each call
                // releases its client once.
                detector.close()
            }
    }

    /**
     * 将物体检测异步方法转换为挂起函数
     * @param bitmap 输入图片
     * @param sharpnessThreshold 清晰度阈值，高于此值视为清晰
     * @return ObjectDetectionResult 检测成功时返回结果，失败时返回null
     */
    suspend fun detectObjectSuspend(
        bitmap: Bitmap,
        sharpnessThreshold: Double = 100.0
    ): ObjectDetectionResult? = suspendCancellableCoroutine { continuation ->
        detectObjectAsync(
            bitmap = bitmap,
            sharpnessThreshold = sharpnessThreshold,
            onSuccess = { result -> continuation.resume(result) },
            onFailure = { error ->
                Log.e("ObjectDetection", "检测失败", error)
                continuation.resume(null)
            }
        )
    }
}

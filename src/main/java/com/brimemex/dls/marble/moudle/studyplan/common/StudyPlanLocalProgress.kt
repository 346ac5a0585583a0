/*
 * Keeps each module's reading-progress map and upload flag in the FILE_NAME preferences, keyed by
 * module id, and stamps every save with the current user id under UID_KEY. Reads compare that
 * stamp with the session user and wipe the whole file when a logged-in user does not match it.
 */
package com.brimemex.dls.marble.moudle.studyplan.common

import app.core.UserSession
import app.study.CourseProgress
import app.util.PrefsUtils

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * 这个类用来处理阅读进度的本地存储
 */
class StudyPlanLocalProgress {
    /**
     * 模块阅读进度bean
     */
    class ModuleBean(var map: Map<String, Float>, var uploadSuccess: Boolean) : Serializable

    companion object {
        private const val FILE_NAME = "StudyPlanReadingProgress"
        private const val UID_KEY = "UID_KEY"

        /**
         * 根据模块id保存阅读进度
         * @param moduleId 模块id
         * @param progress 阅读进度的百分比
         * @param uploadSuccess 是否上传服务器成功
         */
        @JvmStatic
        fun saveReadingProgress(moduleId:String, progress: Map<String, Float>, uploadSuccess:Boolean = true){
            PrefsUtils.putObjectAsHex(FILE_NAME, moduleId, ModuleBean(progress, uploadSuccess))
            // Stamps the current user so getModuleProgress keeps this data on later reads.
            saveUID()
        }

        @JvmStatic
        fun saveReadingProgress(map: Map<String, List<CourseProgress>>) {
            for (entry in map.entries) {
                val progress = HashMap<String, Float>()
                // Each course percent becomes a Float keyed by course id; a repeated id keeps the
                // last value.
                for (given in entry.value) {
                    progress[given.id] = given.percent.toFloat()
                }
                // Each module entry is stored with uploadSuccess set to true.
                saveReadingProgress(entry.key, progress, true)
            }

            saveUID()
        }

        /**
         * 获取模块阅读进度
         * @param moduleId 模块id
         * @return ModuleBean(模块阅读进度映射，是否上传服务器成功)
         */
        @JvmStatic
        fun getModuleProgress(moduleId:String): ModuleBean? {
            // 如果缓存的uid（上一个用户）和现在的用户uid不一致，那么清空进度
            val uid = getUID()
            val userId = UserSession.getInstance().userInfo?.userId
            // 只有切换用户的时候做判断
            if (!userId.isNullOrBlank() && (uid.isNullOrBlank() || uid != userId)) {
                // Removes every module's progress and the stored uid, so the next save writes a
                // fresh stamp.
                PrefsUtils.clearPrefs(FILE_NAME)
                return null
            }

            val any = PrefsUtils.getObjectFromHex(FILE_NAME, moduleId)
            // A missing key or any object that is not a ModuleBean gives null.
            return if (any is ModuleBean) {
                any
            } else {
                null
            }
        }

        @JvmStatic
        fun getReadingProgress(moduleId: String): Map<String, Float>?  {
            // Null when the module has no stored bean or the user check cleared the file.
            return getModuleProgress(moduleId)?.map
        }

        @JvmStatic
        fun getUID(): String? {
            return PrefsUtils.getString(FILE_NAME, UID_KEY, null)
        }

        @JvmStatic
        private fun saveUID() {
            PrefsUtils.putString(FILE_NAME, UID_KEY, UserSession.getInstance().userInfo?.userId)
        }
    }
}

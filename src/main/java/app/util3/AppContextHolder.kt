/*
 * Keeps the application Context in a process-wide singleton. init must run before
 * requireApplication, which otherwise throws NullPointerException.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {

  private var lateinitStatus = false

  private var appContext: Context? = null
    set(value) {
      field = value
      // Once a non-null context is set the flag stays true, so a later null assignment makes the
      // getter's !! throw.
      if(!lateinitStatus && value != null) {
        lateinitStatus = true
      }
    }
  private val application: Context
    get() {
      return if (lateinitStatus) {
        appContext!!
      } else throw NullPointerException("请在Application中主动调用XUtil.init()方法")
    }

  /** 获取实例对象 */
  fun requireApplication(): Context = application

  /** 在入口初始化实例对象 */
  fun init(application: Context) {
    appContext = application
  }
}

/*
 * Carries a start response: success flag, failure description and audio file path.
 */
package app.timeline7

//启动响应的处理
class AudioStartState {
    //是否启动成功
    var startResult: Boolean = false
    var startFailedReason: String = ""//启动失败的描述

    var audioFilePath: String = ""
}

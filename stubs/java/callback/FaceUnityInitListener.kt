// Stand-in for the FaceUnity SDK's registration callback (OperateCallback; the app names it
// callback.FaceUnityInitListener).
package callback

interface FaceUnityInitListener {
    fun onInitSuccess(code: Int, msg: String)
    fun onInitError(code: Int, errMsg: String)
}

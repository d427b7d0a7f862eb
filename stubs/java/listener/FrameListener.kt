// Stand-in for the FaceUnity SDK's renderer listener (OnGlRendererListener; the app names it
// listener.FrameListener).
package listener

import render.FrameData
import render.FrameError
import render.FrameOutput

interface FrameListener {
    fun onStart()
    fun onFrame(outputData: FrameOutput, frameData: FrameData)
    fun onPrepared()
    fun onSizeChanged(width: Int, height: Int)
    fun onError(error: FrameError?)
    fun onRelease()
}

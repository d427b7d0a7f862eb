// Stand-in for the FaceUnity SDK's render error (the app names it render.FrameError).
package render

class FrameError(val code: Int, val message: String)

// Stand-in for the FaceUnity SDK's camera facing (CameraFacingEnum; the app names it camera.CameraFacing).
package camera

enum class CameraFacing {
    CAMERA_FRONT,
    CAMERA_BACK
}

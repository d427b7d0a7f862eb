// Stand-in for the FaceUnity SDK's licence data (authpack; the app names it beauty.FaceBundleLoader).
// The stand-in renderer needs no licence: the data is empty.
package beauty

object FaceBundleLoader {
    @JvmStatic
    fun loadBundle(): ByteArray = ByteArray(0)
}

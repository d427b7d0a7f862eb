// Stand-in for the FaceUnity SDK's bundle data (FUBundleData; the app names it render.RenderConfig):
// the asset path of a model bundle.
package render

class RenderConfig(val path: String)

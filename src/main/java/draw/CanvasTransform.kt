package draw

/** The transforms a draw context applies to its canvas. */
interface CanvasTransform

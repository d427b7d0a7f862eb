package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Interface for refining ClassId types
 */
interface TypeRefiner {
    /**
     * Refines a ClassId type
     * 
     * @param classId The ClassId to refine
     * @param computedType The computed type for the ClassId
     * @return The refined type
     */
    fun refineType(classId: ClassId, computedType: SimpleType): SimpleType
    
    /**
     * Default implementation that doesn't perform any refinement
     */
    object NoOpTypeRefiner : TypeRefiner {
        override fun refineType(classId: ClassId, computedType: SimpleType): SimpleType = computedType
    }
}

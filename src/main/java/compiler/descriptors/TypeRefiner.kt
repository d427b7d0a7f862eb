package compiler.descriptors

import ag.b_2
import kotlin.reflect.jvm.internal.impl.types.l0_2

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
    fun refineType(classId: b_2, computedType: l0_2): l0_2
    
    /**
     * Default implementation that doesn't perform any refinement
     */
    object NoOpTypeRefiner : TypeRefiner {
        override fun refineType(classId: b_2, computedType: l0_2): l0_2 = computedType
    }
}

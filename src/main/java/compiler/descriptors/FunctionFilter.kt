package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

/**
 * Interface for filtering functions
 */
interface FunctionFilter {
    /**
     * Checks if a function is accepted
     * 
     * @param classDescriptor the containing class
     * @param functionDescriptor the function to check
     * @return true if the function is accepted, false otherwise
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: y0_2): Boolean
    
    /**
     * Accepts all functions - no filtering
     */
    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: y0_2): Boolean = true
    }
    
    /**
     * Excludes functions marked with @PlatformDependent
     */
    object ExcludePlatformDependent : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: y0_2): Boolean {
            return !functionDescriptor.annotations.p(
                PlatformDependentNames.platformDependentFqName
            )
        }
    }
}

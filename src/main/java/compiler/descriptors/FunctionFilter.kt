package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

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
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean
    
    /**
     * Accepts all functions - no filtering
     */
    object AcceptAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }
    
    /**
     * Excludes functions marked with @PlatformDependent
     */
    object ExcludePlatformDependent : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            return !functionDescriptor.annotations.hasAnnotation(
                PlatformDependentNames.platformDependentFqName
            )
        }
    }
}

package compiler.descriptors

import ag.b_2
import ag.c_2
import ag.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * Looks up class descriptors
 */
interface ClassResolver {
    /**
     * Resolve a class by its ClassId
     */
    fun resolveClass(classId: b_2): ClassDescriptor?

    /**
     * Get the classes in a package
     */
    fun getClassesInPackage(packageFqName: c_2): Collection<ClassDescriptor>
    
    /**
     * Check if a class with the given name exists in the package
     */
    fun hasClassNamed(packageFqName: c_2, name: f_2): Boolean
    
}

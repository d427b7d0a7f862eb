package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * Looks up class descriptors
 */
interface ClassResolver {
    /**
     * Resolve a class by its ClassId
     */
    fun resolveClass(classId: ClassId): ClassDescriptor?

    /**
     * Get the classes in a package
     */
    fun getClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>
    
    /**
     * Check if a class with the given name exists in the package
     */
    fun hasClassNamed(packageFqName: FqName, name: Name): Boolean
    
}

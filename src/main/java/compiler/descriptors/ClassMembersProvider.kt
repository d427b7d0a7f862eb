/*
 * Declares a pluggable source of extra members for a class descriptor: constructor descriptors,
 * supertypes, function descriptors looked up by a Name, and nested class names. Every query takes
 * the class descriptor being extended, and the by-name query also takes the Name to match.
 * NoOpMembersProvider answers every query with an empty list, so a caller that uses it sees no
 * added members.
 */
package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Supplies extra members of a class
 */
interface ClassMembersProvider {
    fun getFunctions(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>
    
    fun getProperties(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
    
    /**
     * No-op implementation that returns empty collections
     */
    object NoOpMembersProvider : ClassMembersProvider {
        override fun getFunctions(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
        override fun getProperties(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}

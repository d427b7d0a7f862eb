package compiler.descriptors

import ag.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2
import kotlin.reflect.jvm.internal.impl.types.e0_2

/**
 * Supplies extra members of a class
 */
interface ClassMembersProvider {
    fun getFunctions(classDescriptor: ClassDescriptor): Collection<d_2>
    
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<e0_2>
    
    fun getProperties(name: f_2, classDescriptor: ClassDescriptor): Collection<y0_2>
    
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<f_2>
    
    /**
     * No-op implementation that returns empty collections
     */
    object NoOpMembersProvider : ClassMembersProvider {
        override fun getFunctions(classDescriptor: ClassDescriptor): Collection<d_2> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<e0_2> = emptyList()
        override fun getProperties(name: f_2, classDescriptor: ClassDescriptor): Collection<y0_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<f_2> = emptyList()
    }
}

/*
 * Computes the JVM erasure of a Kotlin type or classifier in the way type parameters erase to a
 * bound. A KType delegates to its classifier, and a type parameter recurses into its upper bounds
 * until a KClass is reached.
 */
package reflect.jvm

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

public val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first bound that is a class (not an interface or annotation), else the first bound
            upperBounds.firstOrNull {
                // Example: for T : Comparable<T>, Number the interface is skipped and the erasure
                // is Number; with only interface bounds the first bound is used, and with no
                // bounds the result is Any.
                val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }?.jvmErasure ?: upperBounds.firstOrNull()?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Throws when the classifier is null, since there is no class to erase to.
 */
public val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/*
 * Reports whether every JVM member behind a Kotlin callable has been made accessible. Each branch
 * collects the relevant field, getter, setter, method, default-arguments caller or constructor and
 * requires isAccessible on each one. A member that is absent counts as accessible, because null
 * compares unequal to false.
 */
package reflect.jvm

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

/**
 * KMutableProperty is tested before KProperty because every mutable property is also a KProperty,
 * and its setter would otherwise be ignored.
 */
public fun KCallable<*>.isAccessible(): Boolean = when (this) {
    is KMutableProperty<*> -> {
        (javaField as? AccessibleObject)?.isAccessible != false &&
            (javaGetter as? AccessibleObject)?.isAccessible != false &&
            (javaSetter as? AccessibleObject)?.isAccessible != false
    }
    is KProperty<*> -> {
        (javaField as? AccessibleObject)?.isAccessible != false &&
            (javaGetter as? AccessibleObject)?.isAccessible != false
    }
    is KProperty.Getter<*> -> {
        (property.javaField as? AccessibleObject)?.isAccessible != false &&
            (javaMethod as? AccessibleObject)?.isAccessible != false
    }
    is KMutableProperty.Setter<*> -> {
        (property.javaField as? AccessibleObject)?.isAccessible != false &&
            (javaMethod as? AccessibleObject)?.isAccessible != false
    }
    is KFunction<*> -> {
        (javaMethod as? AccessibleObject)?.isAccessible != false &&
            (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible != false &&
            (javaConstructor as? AccessibleObject)?.isAccessible != false
    }
    else -> {
        throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
}

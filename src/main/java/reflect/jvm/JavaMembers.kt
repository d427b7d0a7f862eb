/*
 * Maps Kotlin reflection objects back to Java reflection members by unwrapping the kotlin-reflect
 * implementation classes and reading the member of their caller. Each accessor yields null when
 * unwrapping gives nothing or the member is of another kind; e.g. javaMethod on a constructor
 * reference gives null, while javaConstructor gives the Constructor.
 */
package reflect.jvm

import kotlin.reflect.javaType as stdlibJavaType
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

public val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = asKCallableImpl()?.caller?.member as? Constructor<T>

public val KProperty<*>.javaField: Field?
    get() = asKPropertyImpl()?.javaField

public val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

public val KFunction<*>.javaMethod: Method?
    get() = asKCallableImpl()?.caller?.member as? Method

public val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Falls back to the stdlib's javaType when KTypeImpl has no javaType. A KType that is not a KTypeImpl throws
 * ClassCastException.
 */
@OptIn(ExperimentalStdlibApi::class)
public val KType.javaType: Type
    get() = (this as KTypeImpl).javaType ?: stdlibJavaType

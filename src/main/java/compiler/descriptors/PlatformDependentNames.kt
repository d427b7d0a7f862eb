/*
 * Holds the annotation FqName that FunctionFilter.ExcludePlatformDependent checks on functions.
 */
package compiler.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Names of platform-dependent annotations
 */
object PlatformDependentNames {
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}

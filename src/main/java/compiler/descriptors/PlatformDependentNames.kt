package compiler.descriptors

import ag.c_2

/**
 * Names of platform-dependent annotations
 */
object PlatformDependentNames {
    val platformDependentFqName = c_2("kotlin.internal.PlatformDependent")
}

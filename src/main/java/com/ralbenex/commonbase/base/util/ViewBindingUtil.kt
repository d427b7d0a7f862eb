/*
 * Starting at the owner's own class, checks each class's generic superclass in turn and climbs to
 * the next superclass until a type argument is a ViewBinding class. The static inflate of the
 * first match found is then called reflectively.
 */
package com.ralbenex.commonbase.base.util

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument of the owner's generic superclass (e.g.
 * AlbumAct : ViewBindingActivity<AlbumActBinding>) through its static inflate(LayoutInflater).
 */
object ViewBindingUtil {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater): VB {
        var clazz: Class<*>? = owner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            // Only concrete Class arguments count. A type variable such as the VB in Base<VB> is
            // skipped, and the search goes on up the chain.
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach { arg ->
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        // The receiver is null because inflate is static. A binding class without
                        // a one-argument inflate(LayoutInflater) throws NoSuchMethodException.
                        return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        // Reached when no class in the chain passes a concrete ViewBinding type argument, for
        // example a non-generic owner.
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    }
}

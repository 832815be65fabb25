/*
 * Creates a view binding by reflection. It walks up an object's class hierarchy and calls the
 * static inflate(LayoutInflater) of the first type argument that has one.
 */
package com.valsavel.english.base

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

object ViewBindingUtil {

    @JvmStatic
    private fun getGenericParameterizedTypes(any: Any): List<ParameterizedType> {
        var genericSuperClass: Type? = any.javaClass.genericSuperclass
        val parameterizedTypes: MutableList<ParameterizedType> = ArrayList()
        var superClass: Class<*>? = any.javaClass.superclass
        // The parameterized superclasses are collected nearest first. For MainActivity :
        // BaseTitleBindingActivity<ActivityMainBinding>, the list is
        // BaseTitleBindingActivity<ActivityMainBinding> followed by BaseBindingActivity<VB>.
        while (superClass != null) {
            if (genericSuperClass is ParameterizedType) parameterizedTypes.add(genericSuperClass)
            genericSuperClass = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        return parameterizedTypes
    }

    @JvmStatic
    fun <VB : ViewBinding> inflateBindingWithGeneric(any: Any, layoutInflater: LayoutInflater): VB {
        val binding = any.withGenericBindingClass { it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB }
        if (any is ComponentActivity && binding is ViewDataBinding) { binding.lifecycleOwner = any }
        return binding
    }

    @JvmStatic
    private fun <VB : ViewBinding> Any.withGenericBindingClass(block: (Class<VB>) -> VB): VB {
        for (parameterizedType in getGenericParameterizedTypes(this)) {
            for (aClass in parameterizedType.actualTypeArguments) {
                // A type variable such as VB fails the Class cast, and a non-binding class lacks
                // inflate. Both are skipped. Exceptions thrown inside inflate itself still
                // propagate.
                try {
                    @Suppress("UNCHECKED_CAST")
                    return block(aClass as Class<VB>)
                } catch (e: NoSuchMethodException) { continue } catch (e: ClassCastException) { continue }
            }
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }
}

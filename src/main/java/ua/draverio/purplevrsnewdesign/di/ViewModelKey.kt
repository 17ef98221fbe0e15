/*
 * Annotation that Dagger's @MapKey turns into a Class map key, letting each binding method name
 * the ViewModel class it registers.
 */
package ua.draverio.purplevrsnewdesign.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * The FUNCTION target means it can only go on binding methods.
 */
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

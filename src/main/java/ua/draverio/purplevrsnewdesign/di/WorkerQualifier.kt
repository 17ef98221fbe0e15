/*
 * Runtime-retained javax.inject qualifier that keeps the bindings it marks apart from unqualified
 * ones of the same type.
 */
package ua.draverio.purplevrsnewdesign.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerQualifier

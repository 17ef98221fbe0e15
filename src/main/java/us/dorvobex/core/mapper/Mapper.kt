package us.dorvobex.core.mapper

/**
 * Two-way conversion between a model of one layer and its counterpart in another. The list forms
 * convert each element in order.
 */
abstract class Mapper<T, R> {

    abstract fun map(value: T): R

    abstract fun reverseMap(value: R): T

    open fun map(values: List<T>): List<R> = values.map { map(it) }

    open fun reverseMap(values: List<R>): List<T> = values.map { reverseMap(it) }
}

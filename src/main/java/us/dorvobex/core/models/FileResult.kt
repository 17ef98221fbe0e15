/*
 * Pairs a File with an integer id in one mutable value.
 */
package us.dorvobex.core.models

import java.io.File

data class FileResult(
    var result: File,
    var id: Int
)

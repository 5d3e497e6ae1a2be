/*
 * Returns an independent copy; writing to it leaves the source unchanged.
 */
package app.egl

fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()

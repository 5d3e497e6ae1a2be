/*
 * Wraps a possibly null native EGLSurface; equality follows the wrapped value, and a null surface
 * hashes to zero.
 */
package app.egl

import android.opengl.EGLSurface

class EglSurface(@JvmField val surface: EGLSurface?) {

    override fun toString(): String = "EglSurface(native=$surface)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglSurface) return false
        return surface == other.surface
    }

    override fun hashCode(): Int = surface?.hashCode() ?: 0
}

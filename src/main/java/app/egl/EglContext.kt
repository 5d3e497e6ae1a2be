/*
 * Wraps a possibly null native EGLContext; equality follows the wrapped value, and a null context
 * hashes to zero.
 */
package app.egl

import android.opengl.EGLContext

class EglContext(@JvmField val context: EGLContext?) {

    override fun toString(): String = "EglContext(native=$context)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContext) return false
        return context == other.context
    }

    override fun hashCode(): Int = context?.hashCode() ?: 0
}

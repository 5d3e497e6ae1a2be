/*
 * Wraps a possibly null native EGLDisplay; equality follows the wrapped value, and a null display
 * hashes to zero.
 */
package app.egl

import android.opengl.EGLDisplay

class EglDisplay(@JvmField val display: EGLDisplay?) {

    override fun toString(): String = "EglDisplay(native=$display)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglDisplay) return false
        return display == other.display
    }

    override fun hashCode(): Int = display?.hashCode() ?: 0
}

/*
 * Wraps a native EGLConfig so two wrappers compare and hash equal whenever they hold equal native
 * configs.
 */
package app.egl

import android.opengl.EGLConfig

class EglConfig(@JvmField val config: EGLConfig) {

    override fun toString(): String = "EglConfig(native=$config)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglConfig) return false
        return config == other.config
    }

    override fun hashCode(): Int = config.hashCode()
}

/*
 * Compiles GLSL source into a shader object of the given type at construction, keeping its handle
 * or throwing with the compiler's info log.
 */
package app.shader

import android.opengl.GLES20

import com.otaliastudios.opengl.core.Egloo

class Shader(type: Int, source: String) {

    @JvmField val shader: Int

    init {
        val shader = GLES20.glCreateShader(type)
        Egloo.checkGlError("glCreateShader type=$type")
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            val message = "Could not compile shader $type: '${GLES20.glGetShaderInfoLog(shader)}' source: $source"
            // Deletes the failed shader before throwing, since no Shader will hold its handle to
            // free it later.
            GLES20.glDeleteShader(shader)
            throw RuntimeException(message)
        }

        this.shader = shader
    }
}

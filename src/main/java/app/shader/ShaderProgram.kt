/*
 * Holds a program handle, its shaders and link and deletion flags.
 */
package app.shader

open class ShaderProgram(@JvmField val program: Int, @JvmField vararg val shaders: Shader?) {

    @JvmField val isLinked = false

    @JvmField var deleted = false
}

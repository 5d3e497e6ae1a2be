/*
 * Sets up a textured drawing program's state from an existing program id: variables looked up by
 * name, an identity transform, a small empty vertex buffer, empty bounds and no texture yet.
 */
package app.shader

import android.graphics.RectF

import java.nio.FloatBuffer

import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.extensions.floatBufferOf
import com.otaliastudios.opengl.texture.GlTexture
import app.egl.copyMatrix

class TextureProgram @JvmOverloads constructor(
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    colorAttr: String?,
    program: Int,
    texCoordAttr: String? = null
) : ShaderProgram(program) {

    @JvmField val positionHandle: ShaderVariable
    @JvmField val mvpMatrixHandle: ShaderVariable
    @JvmField val colorHandle: ShaderVariable?
    @JvmField var vertexBuffer: FloatBuffer
    @JvmField val texCoordHandle: ShaderVariable?
    @JvmField var texture: GlTexture? = null
    @JvmField var lastHandle: Int
    @JvmField val bounds: RectF
    @JvmField var matrix: FloatArray

    init {
        val labels = Egloo.IDENTITY_MATRIX
        // Copies the shared identity matrix so later edits to this program's matrix leave
        // Egloo.IDENTITY_MATRIX untouched.
        matrix = copyMatrix(labels)
        vertexBuffer = floatBufferOf(8 * 1)
        lastHandle = -1
        // Texture coordinate and color handles exist only when their names are given; otherwise
        // they stay null.
        texCoordHandle = texCoordAttr?.let { ShaderVariable(program, 2, it) }
        colorHandle = colorAttr?.let { ShaderVariable(program, 1, it) }
        positionHandle = ShaderVariable(program, 1, vertexPositionName)
        mvpMatrixHandle = ShaderVariable(program, 2, vertexMvpMatrixName)
        bounds = RectF()
    }
}

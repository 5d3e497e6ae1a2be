package app.shader

import com.otaliastudios.opengl.program.GlProgramLocation

/**
 * Stand-in for Egloo's program location under the name TextureProgram uses: type 1 looks up an
 * attribute, any other type a uniform, through Egloo's GlProgramLocation.
 */
class ShaderVariable(program: Int, type: Int, name: String) {
    @JvmField
    val location: GlProgramLocation =
        if (type == 1) GlProgramLocation.getAttrib(program, name) else GlProgramLocation.getUniform(program, name)
}

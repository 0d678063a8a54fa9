package unnamed;

import android.opengl.GLES20;

import java.util.Arrays;

/**
 * A fragment shader with its input textures, one slot each; -1 marks a slot not uploaded yet.
 */
public class GlFilter {
    public final String fragmentShader;
    public final int[] textureIds;
    public final int[] textureUnits;

    public GlFilter(String fragmentShader, int inputs) {
        this.fragmentShader = fragmentShader;
        this.textureIds = new int[inputs];
        Arrays.fill(textureIds, -1);
        this.textureUnits = new int[inputs];
        for (int i = 0; i < inputs; i++) {
            // Unit 0 holds the image itself.
            textureUnits[i] = GLES20.GL_TEXTURE1 + i;
        }
    }
}

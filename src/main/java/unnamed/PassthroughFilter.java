/*
 * A GlFilter whose fragment shader copies each texel's RGB from the input texture and forces alpha
 * to 1.0. The image is drawn unchanged but fully opaque, sampled at low float precision.
 */
package unnamed;

import android.content.Context;

public class PassthroughFilter extends GlFilter {

    public PassthroughFilter(Context context) {
        super("precision lowp float;\n" +
                " precision lowp float;\n" +
                " varying highp vec2 textureCoordinate;\n" +
                " \n" +
                " uniform sampler2D inputImageTexture;\n" +
                "\n" +
                " void main()\n" +
                " {\n" +
                "     \n" +
                "     vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                "     \n" +
                "     gl_FragColor = vec4(texel, 1.0);\n" +
                " }", 0);
    }
}

package unnamed;

import android.hardware.Camera;

import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class FrameUtils {
    /**
     * Uploads an RGBA frame into the given texture (a new one for -1) and returns its id.
     */
    public static int convert(IntBuffer rgba, Camera.Size size, int textureId) {
        return OpenGlUtils.loadTexture(rgba, size.width, size.height, textureId);
    }
}

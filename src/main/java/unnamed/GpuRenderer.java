package unnamed;

import java.nio.IntBuffer;

/**
 * The state of a camera preview renderer: the RGBA frame buffer, the texture it was uploaded to,
 * the preview and output sizes and the program it draws with.
 */
public class GpuRenderer {
    public IntBuffer rgbaBuffer;
    public int textureId = -1;
    public int rotation;
    public int previewWidth;
    public int previewHeight;
    public int outputWidth;
    public int outputHeight;
    public GlProgram program;

    public static IntBuffer getRgbaBuffer(GpuRenderer renderer) {
        return renderer.rgbaBuffer;
    }

    public static void setRgbaBuffer(GpuRenderer renderer, int textureId) {
        renderer.textureId = textureId;
    }

    public static int getRotation(GpuRenderer renderer) {
        return renderer.rotation;
    }

    public static int getPreviewWidth(GpuRenderer renderer) {
        return renderer.previewWidth;
    }

    public static void setPreviewWidth(GpuRenderer renderer, int width) {
        renderer.previewWidth = width;
    }

    public static void setPreviewHeight(GpuRenderer renderer, int height) {
        renderer.previewHeight = height;
    }

    /**
     * A new preview size needs a frame buffer of that size.
     */
    public static void onPreviewSizeChanged(GpuRenderer renderer) {
        renderer.rgbaBuffer = IntBuffer.allocate(renderer.previewWidth * renderer.previewHeight);
    }

    public static GlProgram getProgram(GpuRenderer renderer) {
        return renderer.program;
    }

    public static void setProgram(GpuRenderer renderer, GlProgram program) {
        renderer.program = program;
    }

    public static int getOutputWidth(GpuRenderer renderer) {
        return renderer.outputWidth;
    }

    public static int getOutputHeight(GpuRenderer renderer) {
        return renderer.outputHeight;
    }
}

/*
 * Runnable that processes one camera preview frame for a GpuRenderer. It fills the renderer's RGBA
 * buffer from the YUV bytes and replaces that buffer with the result of FrameUtils.convert for the
 * frame size and the renderer's rotation. It then returns the byte array to the camera. When the
 * frame width differs from the stored preview width, it stores the new size and notifies the
 * renderer.
 */
package unnamed;

import android.hardware.Camera;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public class PreviewFrameProcessor implements Runnable {
    public final byte[] data;
    public final GpuRenderer processor;
    public final Camera.Size size;
    public final Camera camera;

    public PreviewFrameProcessor(final GpuRenderer processor, byte[] data, final Camera.Size size, final Camera camera) {
        this.processor = processor;
        this.data = data;
        this.size = size;
        this.camera = camera;
    }

    @Override
    public void run() {
        // Convert the YUV preview frame to RGBA, then hand the buffer back to the camera
        GPUImageNativeLibrary.YUVtoRBGA(data, size.width, size.height, GpuRenderer.getRgbaBuffer(processor).array());
        GpuRenderer.setRgbaBuffer(processor, FrameUtils.convert(GpuRenderer.getRgbaBuffer(processor), size, GpuRenderer.getRotation(processor)));
        // The buffer goes back to the camera only after conversion, so the camera cannot overwrite
        // data while it is still being read.
        camera.addCallbackBuffer(data);

        if (GpuRenderer.getPreviewWidth(processor) != size.width) {
            GpuRenderer.setPreviewWidth(processor, size.width);
            GpuRenderer.setPreviewHeight(processor, size.height);
            GpuRenderer.onPreviewSizeChanged(processor);
        }
    }
}

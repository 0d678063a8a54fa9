/*
 * Uploads a bitmap as a GL texture into one slot of a GlFilter's texture arrays, at most once per
 * slot. Its GLES20 calls need a current GL context on the running thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class TextureUploadRunnable implements Runnable{

    public final Bitmap bitmap;
    public final int textureIndex;
    public final GlFilter filter;

    public TextureUploadRunnable(GlFilter filter, Bitmap bitmap, int textureIndex){
        this.filter = filter;
        this.bitmap = bitmap;
        this.textureIndex = textureIndex;
    }

    public void run() {
        // Null or recycled bitmaps are skipped because their pixels cannot be uploaded.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // -1 marks a texture slot that has not been uploaded yet
        if (filter.textureIds[textureIndex] == -1) {
            // The slot's texture unit is made active first, so the new texture binds to that unit.
            GLES20.glActiveTexture(filter.textureUnits[textureIndex]);
            filter.textureIds[textureIndex] = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

/*
 * Runnable that swaps the renderer's GL program. It stores the new program and releases the
 * previous one, if there is one. It then initialises the new program, makes it current with
 * glUseProgram and gives it the renderer's output size. Because it makes GL calls, it must run on
 * the thread that holds the GL context.
 */
package unnamed;

import android.opengl.GLES20;

public class ProgramSwitchRunnable implements Runnable {
    public final GpuRenderer renderer;
    public final GlProgram program;

    public ProgramSwitchRunnable(final GpuRenderer renderer, final GlProgram program) {
        this.renderer = renderer;
        this.program = program;
    }

    @Override
    public void run() {
        GlProgram oldProgram = GpuRenderer.getProgram(renderer);
        GpuRenderer.setProgram(renderer, program);
        if (oldProgram != null) {
            oldProgram.release();
        }
        GpuRenderer.getProgram(renderer).init();
        GLES20.glUseProgram(GpuRenderer.getProgram(renderer).getProgramId());
        GpuRenderer.getProgram(renderer).setSize(GpuRenderer.getOutputWidth(renderer), GpuRenderer.getOutputHeight(renderer));
    }
}

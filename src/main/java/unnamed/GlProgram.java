package unnamed;

/**
 * A GL shader program that a renderer draws with.
 */
public interface GlProgram {
    void release();

    void init();

    int getProgramId();

    void setSize(int width, int height);
}

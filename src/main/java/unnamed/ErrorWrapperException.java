/*
 * Lets an Error travel as a checked Exception, with getCause narrowed to return that Error.
 */
package unnamed;

/**
 * Exception that wraps a non-null {@link Error}.
 */
public class ErrorWrapperException extends Exception {
    public ErrorWrapperException(Error cause) {
        super(cause);
        // super must run first, so this check comes after the cause is stored. The throw still
        // stops construction.
        if (cause == null) {
            throw new NullPointerException("The causing error must not be null");
        }
    }

    @Override public Error getCause() {
        return (Error) super.getCause();
    }
}

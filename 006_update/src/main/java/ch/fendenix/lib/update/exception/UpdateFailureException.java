package ch.fendenix.lib.update.exception;

/**
 * Checked exception, so any method that throws it makes its callers catch or declare it. The
 * constructors simply mirror those of Exception.
 */
public class UpdateFailureException extends Exception {
    /**
     * Constructor for UpdateFailureException.
     */
    public UpdateFailureException() {
        super();
    }

    /**
     * Constructor for UpdateFailureException.
     * @param message the message
     */
    public UpdateFailureException(String message) {
        super(message);
    }

    /**
     * Constructor for UpdateFailureException.
     * @param cause the cause
     */
    public UpdateFailureException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor for UpdateFailureException.
     * @param message the message
     * @param cause the cause
     */
    public UpdateFailureException(String message, Throwable cause) {
        super(message, cause);
    }

}

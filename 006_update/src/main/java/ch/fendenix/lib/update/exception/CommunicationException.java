package ch.fendenix.lib.update.exception;

/**
 * Thrown when the communication with the update server failed.
 */
public class CommunicationException extends Exception {
    /**
     * Constructor for CommunicationException.
     * @param message the message
     * @param cause the cause
     */
    public CommunicationException(String message, Throwable cause) {
        super(message, cause);
    }

}

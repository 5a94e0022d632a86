package unnamed;

/**
 * Unchecked exception (like 001's AccessDeniedError) with only the default constructor, so it
 * carries no message or cause, and the catch-and-rethrow blocks compile inside any method.
 * The catch blocks call one of the hooks below before they rethrow; none has anything to add.
 */
public class UnnamedException extends RuntimeException {

    public void report() {
    }

    public void handle() {
    }

    public void record() {
    }

    public void log() {
    }

    public void trace() {
    }
}

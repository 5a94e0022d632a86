package unnamed;

/**
 * Checked exception with only the default constructor, so it carries no message or cause.
 * The catch blocks call one of the hooks below before they rethrow; none has anything to add.
 */
public class UnnamedException extends Exception {

    public void report() {
    }

    public void handle() {
    }

    public void record() {
    }
}

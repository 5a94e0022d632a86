package unnamed;

/**
 * Extends an Error, so catch (Exception) blocks never intercept it.
 * The catch blocks call one of the hooks below before they rethrow; none has anything to add.
 */
public class AccessDeniedError extends IllegalAccessError {

    public void report() {
    }

    public void onCaught() {
    }

    public void handle() {
    }

    public void record() {
    }

    public void scrub() {
    }

    public void onRethrow() {
    }

    public void handleDenied() {
    }
}

package me.nik.alice;

/**
 * Unchecked exception carrying a message.
 */
public class ProcessingException extends RuntimeException {

	/**
	 * Constructs the exception with the exception message.
	 *
	 * @param message an exception message
	 */
	public ProcessingException(final String message) {
		super(message);
	}
}

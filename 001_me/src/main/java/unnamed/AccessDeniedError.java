package unnamed;

/**
 * Extends an Error, so catch (Exception) blocks never intercept it.
 */
public class AccessDeniedError extends IllegalAccessError {}

package app.coroutines;

/**
 * A frame that can point to the frame of its caller.
 */
public interface CallerFrame {
    /**
     * Calling this again on each result walks outward through callers.
     */
    public CallerFrame getCallerFrame();

}

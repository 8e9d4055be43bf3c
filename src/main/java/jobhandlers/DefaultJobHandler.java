package jobhandlers;

/**
 * The app's default job handler, registered with the dispatcher at start.
 */
public final class DefaultJobHandler {
}

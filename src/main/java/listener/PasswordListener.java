package listener;

/**
 * Receiver of the PIN pad's input; the pad reaches the lock screen through it.
 */
public interface PasswordListener {
}

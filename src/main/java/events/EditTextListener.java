package events;

/**
 * Listener a checklist row editor (MultiLine) keeps for its input connection.
 */
public interface EditTextListener {
}

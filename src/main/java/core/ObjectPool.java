package core;

import task.NoteQueryTasks;

/**
 * Hands out the runner of the note list's unpaged queries.
 */
public final class ObjectPool {
    private ObjectPool() {
    }

    public static NoteQueryTasks getRunner() {
        return NoteQueryTasks.instance;
    }
}

package events;

/**
 * Posted after notes were archived (archived true) or taken out of the archive.
 */
public class ArchiveEvent {
    public boolean archived;
}

/*
 * Builds the prepared notification and posts it under an id derived from the note.
 * ShowReminderTask runs it on the main thread. A later reminder for the same note reuses that id
 * and so replaces the earlier notification.
 */
package reminder;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * A {@link Runnable} that builds and posts a reminder notification.
 *
 * @see ShowReminderTask
 */
public final class NotifyTask implements Runnable
{
	public final NotificationManager manager;

	public final long noteId;

	public final NotificationCompat.Builder builder;

	public NotifyTask(NotificationManager manager, long noteId, NotificationCompat.Builder builder)
	{
		this.manager = manager;
		this.noteId = noteId;
		this.builder = builder;
	}

	@Override
	public void run()
	{
		// Takes the low 32 bits of the id and adds 100100, so note 7 becomes notification id
		// 100107.
		int id = Long.valueOf(noteId).intValue() + 100100;
		Notification notification = builder.build();
		manager.notify(id, notification);
	}
}

/*
 * Loads a note by id and returns early when it is missing or has no stored reminder time. It
 * builds a heads-up notification from custom RemoteViews and hands the builder to NotifyTask on
 * the main thread. It then derives the next reminder time from the repeat type parsed from the
 * note label and passes it to ReminderScheduler.reschedule. When the note doesn't repeat, it only
 * sets the fired flag in the database.
 */
package reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import notifications.ChannelFactory;

import com.bumptech.glide.AppHelpers;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import db.AppDefaults;
import db.NoteDatabase;

import java.util.Calendar;

import androidx.core.app.NotificationCompat;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;
import util.MathUtil;

/**
 * A {@link Runnable} that loads a note to actually show a reminder and also reschedules the next reminder.
 *
 * @see ReminderScheduler
 */
public final class ShowReminderTask implements Runnable
{
	public final ReminderScheduler scheduler;

	/**
	 * Selects the note to load; it also goes into the tap intent and NotifyTask's notification id.
	 */
	public final long noteId;

	public ShowReminderTask(ReminderScheduler scheduler, long noteId)
	{
		this.scheduler = scheduler;
		this.noteId = noteId;
	}

	@Override
	public void run()
	{
		NoteDatabase noteDatabase = AppDefaults.noteDatabase;
		Note note = noteDatabase.getNote(noteId);
		// serverIdText holds the reminder time as milliseconds in text, as written by
		// ReminderScheduler.reschedule. Every Long.parseLong below depends on it being non-empty.
		if (note == null || TextUtils.isEmpty(note.serverIdText))
		{
			return;
		}

		// Show notification
		int sdkInt = Build.VERSION.SDK_INT;
		String contentTitle = note.getTitle();
		String contentText = AppHelpers.getDisplayText(note);
		Intent actionIntent = new Intent(NotepadApplication.instance, HomeActivity.class);
		actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The tap intent carries a fresh Note with only its id set; the Parcelable cast selects
		// the Parcelable overload of putExtra.
		Note clickedNote = new Note();
		clickedNote.noteId = noteId;
		actionIntent.putExtra("extra_note", (Parcelable) clickedNote);
		actionIntent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_CLICK");
		// Using the note id as request code gives each note its own PendingIntent.
		// FLAG_UPDATE_CURRENT refreshes the extras when one already exists.
		PendingIntent pendingIntent = PendingIntent.getActivity(NotepadApplication.instance, note.noteId.intValue(), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) NotepadApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder;
		// Channels exist only from API 26, so the channel is set up here on every run. Android
		// keeps an existing channel with the same id rather than adding another.
		if (sdkInt >= Build.VERSION_CODES.O)
		{
			NotificationChannel channel = ChannelFactory.createChannel();
			ChannelFactory.enableLights(channel);
			ChannelFactory.enableVibration(channel);
			ChannelFactory.setSound(channel, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			manager.createNotificationChannel(channel);
			builder = new NotificationCompat.Builder(NotepadApplication.instance, channel.getId());
		}
		else
		{
			builder = new NotificationCompat.Builder(NotepadApplication.instance, null);
		}
		final RemoteViews remoteViews = new RemoteViews(NotepadApplication.instance.getPackageName(), R.layout.k9);
		// Each text view is made visible only when its text is non-empty; otherwise it keeps the
		// layout's own visibility.
		if (!TextUtils.isEmpty(contentTitle))
		{
			remoteViews.setViewVisibility(R.id.any, View.VISIBLE);
			remoteViews.setTextViewText(R.id.any, contentTitle);
		}
		if (!TextUtils.isEmpty(contentText))
		{
			remoteViews.setViewVisibility(R.id.a5y, View.VISIBLE);
			remoteViews.setTextViewText(R.id.a5y, contentText);
		}
		// From API 31 on, the custom views go through DecoratedCustomViewStyle. Older versions set only the
		// small view here.
		if (sdkInt >= Build.VERSION_CODES.S)
		{
			final RemoteViews bigRemoteViews = new RemoteViews(NotepadApplication.instance.getPackageName(), R.layout.gt);
			if (!TextUtils.isEmpty(contentTitle))
			{
				bigRemoteViews.setViewVisibility(R.id.any, View.VISIBLE);
				bigRemoteViews.setTextViewText(R.id.any, contentTitle);
			}
			if (!TextUtils.isEmpty(contentText))
			{
				bigRemoteViews.setViewVisibility(R.id.a5y, View.VISIBLE);
				bigRemoteViews.setTextViewText(R.id.a5y, contentText);
			}
			builder.contentView = remoteViews;
			builder.bigContentView = bigRemoteViews;
			builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
		}
		else
		{
			builder.contentView = remoteViews;
		}
		// The heads-up view is always the small layout, whatever the API level.
		builder.headsUpContentView = remoteViews;
		builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
		builder.setLights(Color.BLUE, 1000, 1000);
		// The icon and vibrate pattern are written straight to the builder's notification object.
		// This must happen before NotifyTask calls build later on the main thread.
		Notification notification = builder.notification;
		notification.icon = R.mipmap.icon_water_mark_bound;
		builder.visibility = Notification.VISIBILITY_PUBLIC;
		builder.priority = Notification.PRIORITY_HIGH;
		builder.contentIntent = pendingIntent;

		// A saved ringtone URI string replaces the default sound; a missing or empty value leaves
		// the sound unset.
		String ringtonePathName = PrefsHelper.getString("note_settings_preferences", "settings_ringtone", null);
		if (!TextUtils.isEmpty(ringtonePathName))
		{
			builder.setSound(Uri.parse(ringtonePathName));
		}
		// Vibration is on unless the setting is stored as false; the pattern waits 500 ms, then
		// vibrates for 500 ms.
		if (PrefsHelper.getBoolean("note_settings_preferences", "settings_notification_vibration", true))
		{
			notification.vibrate = new long[]{500L, 500L};
		}

		// Only the notify call goes to the main thread. The rest of run continues here without
		// waiting, so the reschedule can happen before the notification appears.
		new Handler(Looper.getMainLooper()).post(new NotifyTask(manager, noteId, builder));

		// Reset time
		AnalyticsLogger.logEvent("ReminderShow");

		long nextTime;
		// Types 2, 3 and 4 add a fixed hour, day or week in milliseconds to the stored time. For
		// example, 1000000000000 with type 3 becomes 1000086400000.
		if (MathUtil.parseType(note.label) == 2)
		{
			nextTime = Long.parseLong(note.serverIdText) + 3600000L;
		}
		else if (MathUtil.parseType(note.label) == 3)
		{
			nextTime = Long.parseLong(note.serverIdText) + 86400000L;
		}
		else if (MathUtil.parseType(note.label) == 4)
		{
			nextTime = Long.parseLong(note.serverIdText) + 604800000L;
		}
		else if (MathUtil.parseType(note.label) == 5)
		{
			// The next calendar starts at the current time, but every field from YEAR down to
			// MILLISECOND is overwritten from the stored time. The result is the same day and time
			// one month later.
			Calendar current = Calendar.getInstance();
			current.setTimeInMillis(Long.parseLong(note.serverIdText));
			Calendar next = Calendar.getInstance();
			if (current.get(Calendar.MONTH) < 12)
			{
				next.set(Calendar.YEAR, current.get(Calendar.YEAR));
				next.set(Calendar.MONTH, current.get(Calendar.MONTH) + 1);
			}
			else
			{
				next.set(Calendar.YEAR, current.get(Calendar.YEAR) + 1);
				next.set(Calendar.MONTH, 1);
			}
			next.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
			next.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
			next.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
			next.set(Calendar.SECOND, current.get(Calendar.SECOND));
			next.set(Calendar.MILLISECOND, current.get(Calendar.MILLISECOND));
			nextTime = next.getTimeInMillis();
		}
		else if (MathUtil.parseType(note.label) == 6)
		{
			// Same approach as the monthly case, with only the year advanced by one.
			Calendar current = Calendar.getInstance();
			current.setTimeInMillis(Long.parseLong(note.serverIdText));
			Calendar next = Calendar.getInstance();
			next.set(Calendar.YEAR, current.get(Calendar.YEAR) + 1);
			next.set(Calendar.MONTH, current.get(Calendar.MONTH));
			next.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
			next.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
			next.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
			next.set(Calendar.SECOND, current.get(Calendar.SECOND));
			next.set(Calendar.MILLISECOND, current.get(Calendar.MILLISECOND));
			nextTime = next.getTimeInMillis();
		}
		else
		{
			// Not repeating: only mark the reminder as fired
			String[] whereArgs = new String[1];
			// Any other parsed type ends up here. The method returns before rescheduling, so
			// serverIdText and note_alarm keep the time that just fired.
			long id = note.noteId;
			ContentValues values = new ContentValues();
			values.put("note_reminder_fired", Boolean.TRUE);
			SQLiteDatabase database = noteDatabase.getDatabase(true);
			whereArgs[0] = String.valueOf(id);
			database.update("table_notes", values, "note_id = ?", whereArgs);
			return;
		}

		// reschedule writes nextTime to both serverIdText and note_alarm, so the next run adds its
		// interval to this new value.
		ReminderScheduler.reschedule(note, nextTime);
	}
}

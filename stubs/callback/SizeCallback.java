// Stand-in for Evernote android-job's Job (the base class of a scheduled job), renamed into this
// package. It holds nothing: the app's reminders are started by reminder.ReminderReceiver.
package callback;

public class SizeCallback {
}

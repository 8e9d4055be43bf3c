package app.reminder;

/**
 * A reminder's repeat rule, as stored in the note's label ("not_repeat", "every_hour" ...).
 */
public enum ReminderMapper {
    NOT_REPEAT("not_repeat"),
    EVERY_HOUR("every_hour"),
    EVERY_DAY("every_day"),
    EVERY_WEEK("every_week"),
    EVERY_MONTH("every_month"),
    EVERY_YEAR("every_year");

    public final String value;

    ReminderMapper(String value) {
        this.value = value;
    }

    /** The rule stored as value; no repeat for an unknown or missing one. */
    public static ReminderMapper fromValue(String value) {
        for (ReminderMapper rule : values()) {
            if (rule.value.equals(value)) {
                return rule;
            }
        }
        return NOT_REPEAT;
    }
}

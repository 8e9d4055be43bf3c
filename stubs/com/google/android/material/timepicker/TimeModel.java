// Stands in for Material's TimeModel (the time a MaterialTimePicker edits): hour (0-23), minute,
// period (0 AM / 1 PM) and the clock format; Parcelable so it travels in the picker's arguments.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeModel implements Parcelable {
    public final int format;
    public int hour;
    public int minute;
    public int period;

    public TimeModel(int format) {
        this.format = format;
    }

    public void setMinute(int minute) {
        this.minute = minute % 60;
    }

    public void setHour(int hour) {
        this.period = hour >= 12 ? 1 : 0;
        this.hour = hour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(period);
    }

    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            TimeModel model = new TimeModel(in.readInt());
            model.hour = in.readInt();
            model.minute = in.readInt();
            model.period = in.readInt();
            return model;
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };
}

package com.bumptech.glide;

import android.content.Context;

/**
 * Shared static helpers of the app (shrunk names).
 */
public final class d_2 {
    private d_2() {
    }

    // The note sort mode, 1 to 6 (NoteDatabase.queryNotes): 1 last modified first (the default).
    public static int getSortMode(Context context) {
        return context.getSharedPreferences("sort_file", Context.MODE_PRIVATE).getInt("note_sort_by", 1);
    }

    // Stores the note sort mode.
    public static void saveSortMode(Context context, int sortMode) {
        context.getSharedPreferences("sort_file", Context.MODE_PRIVATE).edit().putInt("note_sort_by", sortMode).apply();
    }

    // The name of the current process.
    public static String k(Context context) {
        return ProcessNameUtil.getProcessName(context);
    }

    // Safe-parcel writing (the Play-services parcel layout): a field header is the field id with
    // the payload size in its upper half, or id | 0xFFFF0000 followed by the size.
    // Opens a header whose size finishVariableData fills in; returns where the payload starts.
    public static int beginVariableData(android.os.Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the payload size of the header beginVariableData opened.
    public static void finishVariableData(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes a header for a payload of a known size.
    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // Writes a string field; null is written as an empty field only when writeNull is set.
    public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    // Writes a nested parcelable field; null as with writeString.
    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    // Writes a string-list field; a null list writes nothing.
    public static void writeStringList(android.os.Parcel parcel, int id, java.util.List list) {
        if (list == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringList(list);
        finishVariableData(parcel, start);
    }

    // The device has a network connection.
    public static boolean n(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Opens an e-mail to the support address with the subject (the feedback subject when null)
    // and body.
    public static void sendFeedbackEmail(Context context, String subject, String body) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:support@mail.example"));
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject != null ? subject : context.getString(com.dalmelin.notepad.easy.fast.note.pro.R.string.qz));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context.getApplicationContext(), com.dalmelin.notepad.easy.fast.note.pro.R.string.a0v, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // Opens the app's store page, in the store app when there is one, else in the browser.
    public static void openStorePage(Context context) {
        String id = context.getPackageName();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + id));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            intent.setData(android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + id));
            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ignored) {
            }
        }
    }

    // Premium gate: true while the user holds no purchase, so a paid feature shows the upgrade
    // dialog instead.
    public static boolean o() {
        return billing.PurchaseState.isEmpty();
    }
}

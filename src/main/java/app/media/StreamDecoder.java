/*
 * One object plays many callback and helper roles. The int type chosen at construction decides the
 * role and what the source field holds, and each method casts source to the class its role
 * expects, so calling a method meant for another role fails with ClassCastException. The roles
 * cover byte reading over an InputStream, a pooled-entry queue, and a consent map that round-trips
 * through a "1"-prefixed code string. They also cover backup and sync result handlers that update
 * activity views and post refresh events, measurement session bookkeeping, ad signal and overlay
 * callbacks, and plain forwarding of activity lifecycle and pattern-view calls. No state beyond
 * type and source is kept.
 */
package app.media;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import measurement.AdWebView;
import measurement.AppMeasurementHost;
import measurement.AppMeasurementImpl;
import measurement.AppMeasurementService;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventRecorder;
import measurement.MeasurementLogger;
import measurement.PrefsHolder;

import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupCallback2;
import com.dalmelin.notepad.backup.BackupException;
import com.dalmelin.notepad.backup.BackupResultListener;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SyncDataActivity;
import com.dalmelin.notepad.widget.NoteWidget;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzfwr;
import com.google.android.gms.internal.ads.zzfws;
import com.google.android.gms.internal.ads.zzgfp;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Queue;

import javax.net.ssl.SSLException;

public final class StreamDecoder implements BufferDecoder, imageheader.ResourceLoader, requests.FragmentHost, BackupResultListener, selection.ItemSelectionListener, app.draw.DrawListener, callbacks.TaskListener, BackupCallback2, AudienceNetworkActivityApi, timing.ClockProvider, zzfws, adsutil.AdSdkCallback, zzari, zzgfp, com.google.android.gms.common.internal.b_2, style.OnPatternChangeListener {
    /**
     * Selects the role; it isn't final, and the switches in getDataClass, onSuccess, onStart,
     * logEvent and toString read it on every call.
     */
    public int type;
    /**
     * Role-specific target, for example an InputStream, Queue, consent EnumMap, byte array,
     * activity, controller or measurement host, depending on which methods the instance serves;
     * null for type 15.
     */
    public final Object source;

    /**
     * Type 15 leaves source null, type 24 starts an empty consent map, and any other type gets an
     * empty ArrayDeque that release() fills; ArrayDeque grows past its initial capacity of 0 as
     * entries are offered.
     */
    public StreamDecoder(int type){
        this.type = type;
        if (type != 15) {
            if (type != 24) {
                // reading the field makes sure the Hex class is loaded
                char[] hexChars = util.Hex.CHARS;
                source = new ArrayDeque<>(0);
            } else {
                source = new EnumMap<>(ConsentType.class);
            }
        } else {
            source = null;
        }
    }
    /**
     * Accepts only base64 image data URLs and returns their payload as an in-memory stream; each
     * rejection is an IllegalArgumentException. For "data:image/png;base64,AAAA" the header before
     * the comma ends in ";base64", so "AAAA" is decoded; "data:image/png,AAAA" fails the base64
     * check, and a string with no comma fails with the missing-comma message.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of ','; the first comma splits the header from the payload.
        int indexOf = str.indexOf(44);
        if (indexOf != -1) {
            if (!str.substring(0, indexOf).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            // Android's Base64.decode throws IllegalArgumentException on a malformed payload, the
            // same exception type as the other rejections.
            byte[] decode = Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT);
            return new ByteArrayInputStream(decode);
        }
        throw new IllegalArgumentException("Missing comma in data URL.");
    }public static StreamDecoder fromEnumMap(String str) {
        
        // Parses the string toString writes for type 24: a leading '1', then one status code per
        // ConsentType in declaration order. A string that doesn't start with '1', or is shorter
        // than the number of consent types, yields a type-24 decoder with an empty map instead.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str.length() >= ConsentType.values().length && str.charAt(0) == '1') {
            ConsentType[] values = ConsentType.values();
            // position starts at 1 to skip the leading '1', so the consent type at index i reads
            // the character at i + 1.
            int position = 1;
            for (ConsentType consentType : values) {
                ConsentStatus consentStatus;
                int next = position + 1;
                char charAt = str.charAt(position);
                ConsentStatus[] statuses = ConsentStatus.values();
                int length = statuses.length;
                int statusIndex = 0;
                // Linear search over ConsentStatus values: the first whose code equals the
                // character wins, so with duplicate codes the earlier constant is chosen, and a
                // character matching none becomes UNSET.
                while (true) {
                    if (statusIndex >= length) {
                        consentStatus = ConsentStatus.UNSET;
                        break;
                    }
                    consentStatus = statuses[statusIndex];
                    if (consentStatus.code == charAt) {
                        break;
                    }
                    statusIndex++;
                }
                enumMap.put(consentType, consentStatus);
                position = next;
            }
            // Goes through the EnumMap constructor, which copies these entries into the instance's
            // own map.
            return new StreamDecoder(enumMap);
        }
        // Fallback with no statuses set; toString then writes UNSET's code for every consent type.
        return new StreamDecoder(24);
    }
    @Override
    public final Class getDataClass() {
        // Type 0 reports ByteBuffer, the class wrapBuffer produces; every other type reports
        // InputStream.
        switch(this.type){
            case(0):
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }

    }@Override
    public final long skip(long byteCount) throws IOException {
        
        // Skips up to byteCount bytes and returns how many were really skipped; a negative count
        // skips nothing and returns 0. InputStream.skip may return 0 before the end, so a zero or
        // negative result is followed by a one-byte read: -1 ends the loop, otherwise that byte
        // counts as skipped. Example: skip(10) with 4 bytes left can see skip return 4, then 0,
        // then read give -1, so 10 - 6 = 4 is returned.
        if (byteCount >= 0) {
            long remaining = byteCount;
            while (remaining > 0) {
                long skip = ((InputStream) this.source).skip(remaining);
                if (skip <= 0) {
                    if (((InputStream) this.source).read() == -1) {
                        break;
                    }
                    skip = 1;
                }
                remaining -= skip;
            }
            return byteCount - remaining;
        }
        return 0L;
    }
    @Override
    public final void onSuccess() {
        // Type 5 expects a BackupActivity after a local restore, and any other type a
        // SyncDataActivity after a download. Refresh
        // events are posted before widgets are refreshed.
        switch(this.type){
            // setVisibility(4) is View.INVISIBLE and 0 is View.VISIBLE: the restore progress is
            // hidden and the done view shown, and localBackupRunning is cleared before the toast
            // appears.
            case 5:
                ((BackupActivity) this.source).localBackupRunning = false;
                ((BackupActivity) this.source).localRestoreProgress.setVisibility(4);
                ((BackupActivity) this.source).localRestoreDone.setVisibility(0);
                Toast.makeText(((BackupActivity) this.source).getApplicationContext(), R.string.zk, Toast.LENGTH_LONG).show();
                // Both posts go to the default EventBus, so only subscribers registered on that
                // bus get the refresh events.
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.NoteRefreshEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.DataChangedEvent());
                NoteWidget.refreshWidgets(((BackupActivity) this.source));
                analytics.AnalyticsLogger.logEvent("LocalRestoreSucceed");
                return;
            default:
                ((SyncDataActivity) this.source).downloadProgress.setVisibility(4);
                ((SyncDataActivity) this.source).downloadContent.setVisibility(0);
                // This branch resolves the message with the activity's getString, while the
                // restore branch passes the resource id to makeText; both show a long toast.
                Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rc), Toast.LENGTH_LONG).show();
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.NoteRefreshEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.DataChangedEvent());
                NoteWidget.refreshWidgets(((SyncDataActivity) this.source));
                analytics.AnalyticsLogger.logEvent("DownloadDataSucceed");
                return;
        }
    }@Override
    public final void writeUri(JsonWriter jsonWriter) throws IOException {
        // Writes a "params" object for the byte-array source: bodies under 10,000 bytes go in
        // whole as base64 under "body", larger ones only as the value DensityConverter.digest
        // returns for the base64 text with "MD5", and "bodylength" always holds the raw byte
        // count. Example: a 12,000-byte body yields bodydigest and bodylength 12000, with no body.
        // The threshold compares raw bytes, not the encoded length.
        Object sdkDefault = adsutil.SdkConstants.DEFAULT;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.source;
        int length = body.length;
        String encodeToString = Base64.encodeToString(body, Base64.DEFAULT);
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = adsutil.DensityConverter.digest(encodeToString, "MD5");
            // A null digest drops the field, leaving only bodylength in the object.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        // Only params is opened and closed here; JsonWriter.name needs an enclosing object already
        // open on the writer.
        jsonWriter.endObject();
    }
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Forwards to the activity's own dump through one of AudienceNetworkActivity's static
        // helpers; the lifecycle callbacks below do the same, each through its own helper.
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) source, prefix, fd, writer, args);
    }
    @Override
    public final short readShort() throws IOException {
        // Reads a single byte, so the result is 0 to 255 despite the short return type; end of
        // stream throws EndOfStreamException instead of returning -1.
        int read = ((InputStream) this.source).read();
        if (read != -1) {
            return (short) read;
        }
        throw new imageheader.EndOfStreamException();
    }
    @Override
    public final int readUnsignedShort() throws IOException {
        // Combines two single-byte reads big-endian: bytes 0x12 then 0x34 give 0x12 << 8 | 0x34 =
        // 0x1234. Java evaluates the left read first and << binds tighter than |, which fixes this
        // order; end of stream on either read throws.
        return readShort() << 8 | readShort();
    }
    @Override
    public final void finish(int config) {
        // The config argument isn't passed on; the activity's finish runs without it.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) source);
    }
    /**
     * Handles a failed local restore: the running flag and views are reset first so every outcome
     * restores the screen. BackupException codes 2 and 3 each get their own toast and return
     * early, without crash report or analytics. Any other exception, including a BackupException
     * with another code, gets the generic toast, is reported to CrashReporter and logged as
     * LocalRestoreFailed.
     */
    @Override
    public final void onFailure2(Exception e) {
        ((BackupActivity) this.source).localBackupRunning = false;
        ((BackupActivity) this.source).localRestoreProgress.setVisibility(View.INVISIBLE);
        ((BackupActivity) this.source).localRestoreDone.setVisibility(View.VISIBLE);
        if (e instanceof BackupException) {
            BackupException backupException = (BackupException) e;
            if (backupException.getCode() == 2) {
                Toast.makeText(((BackupActivity) source).getApplicationContext(), R.string.tq, Toast.LENGTH_LONG).show();
                return;
            } else if (backupException.getCode() == 3) {
                Toast.makeText(((BackupActivity) source).getApplicationContext(), R.string.ts, Toast.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(((BackupActivity) source).getApplicationContext(), R.string.rs, Toast.LENGTH_LONG).show();
        crash.CrashReporter.getInstance().report(e);
        analytics.AnalyticsLogger.logEvent("LocalRestoreFailed");
    }
    @Override
    public final Object get() {
        // source must be a provider whose get() returns a Context; its package name is returned
        // unchanged.
        String packageName = ((Context) ((inject.InstanceProvider) this.source).get()).getPackageName();
        // A null name throws instead of being returned, keeping the non-null provider contract the
        // message names.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    /**
     * Reads into buffer from index 0 until length bytes are in or the stream ends, and returns the
     * count read, which is less than length at end of stream. Example: length 8 with 5 bytes left
     * returns 5. It throws EndOfStreamException only when the stream is already at its end and
     * nothing was read; with length 0 the loop never runs and 0 is returned without touching the
     * stream.
     */
    public final int readFully(int length, byte[] buffer) throws IOException {
        int offset = 0;
        int read = 0;
        // Each read asks only for the bytes still missing, length - offset, and writes them at
        // offset.
        while (offset < length && (read = ((InputStream) this.source).read(buffer, offset, length - offset)) != -1) {
            offset += read;
        }
        // offset 0 together with read -1 means the very first read hit end of stream.
        if (offset == 0 && read == -1) {
            throw new imageheader.EndOfStreamException();
        }
        return offset;
    }

    /**
     * Returns a pooled entry to the queue in source after clearing key and value, so a queued
     * entry keeps no reference to its last contents. The method is synchronized on this decoder
     * because the default ArrayDeque is not thread-safe.
     */
    public final synchronized void release(pool.PooledEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue) this.source).offer(entry);
    }
    @Override
    public final Object wrapBuffer(byte[] bytes) {
        // ByteBuffer.wrap shares the array: position 0, limit bytes.length, and later writes to
        // bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }
    @Override
    public final void openNoteDetail(Note note) {
        // Drops a click within 175 ms of the activity's lastShownTime; for example a click 100 ms
        // after gives 100 < 175 and returns without opening anything.
        if (System.currentTimeMillis() - ((CalendarActivity) this.source).lastShownTime < 175L) {
            return;
        }
        Intent intent = new Intent(((CalendarActivity) this.source), NoteDetailActivity.class);
        // Only noteId and content are taken from the clicked note into a fresh Note for the extra.
        Note copy = new Note();
        copy.noteId = note.noteId;
        copy.setContent(note.getContent());
        // The cast picks putExtra(String, Parcelable) and needs Note to implement Parcelable.
        intent.putExtra("extra_note", (Parcelable) copy);
        intent.putExtra("EXTRA_FROM_CALENDAR", true);
        // The CalendarActivity is the launching context, with null options; analytics is logged
        // only after this call.
        androidx.core.content.ContextCompat.startActivity((CalendarActivity) this.source, intent, null);
        analytics.AnalyticsLogger.logEvent("CalendarNoteClicked");
    }
    @Override
    public final void onItemSelected(listitem.NoteItem item) {
        
    }
    /**
     * Starts a session at once when the stored session has expired and the process is in the
     * foreground. If it expired but the app isn't foreground, only sessionPending is set, and the
     * next onSessionUpdate call starts the session. Nothing happens while the session is still
     * valid.
     */
    public final void checkForegroundSession() {
        ((AppMeasurementHost) this.source).checkThread();
        PrefsHolder prefs = ((AppMeasurementHost) this.source).prefs();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((AppMeasurementHost) this.source).prefs().sessionPending.set(true);
            // getMyMemoryState fills the passed info with this process's state, including its
            // importance.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                ((AppMeasurementHost) this.source).zzj().verbose.log("Detected application was in foreground");
                ((AppMeasurementHost) this.source).zzb().getClass();
                // Uses a fresh currentTimeMillis, not the value used for the expiry check.
                startSession(System.currentTimeMillis());
            }
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.source, requestCode, resultCode, data);
    }
    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.source);
    }
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.source,newConfig);
    }
    /**
     * onConnected ignores the bundle and calls the source's k(); onConnectionSuspended passes the
     * reason straight through.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) this.source).k();
    }
    @Override
    public final void onConnectionSuspended(int reason) {
        ((com.google.android.gms.common.api.internal.g_2) this.source).onConnectionSuspended(reason);
    }
    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.source,bundle);

    }
    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.source);
    }
    /**
     * Handles a failed download and returns true when the failure was recognised and shown, false
     * for a null exception and for the generic fallback. The progress view is hidden and the
     * content shown before any branch, so every non-null failure restores the screen.
     */
    @Override
    public final boolean onFailure(Exception e) {
        if (e == null) {
            return false;
        }
        e.printStackTrace();
        ((SyncDataActivity) this.source).downloadProgress.setVisibility(View.INVISIBLE);
        ((SyncDataActivity) this.source).downloadContent.setVisibility(View.VISIBLE);
        // UnknownHostException, SocketTimeoutException, SocketException, SSLException and an
        // IOException whose message is exactly "NetworkError" all show the same two-part message
        // (rb, a space, w2) and return true without crash reporting.
        if (e instanceof UnknownHostException) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb) + " " + ((SyncDataActivity) this.source).getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        }
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb) + " " + ((SyncDataActivity) this.source).getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        }
        if (e instanceof SocketException) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb) + " " + ((SyncDataActivity) this.source).getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        }
        if (e instanceof SSLException) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb) + " " + ((SyncDataActivity) this.source).getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        }
        // The comparison is case-sensitive and null-safe, since equals is called on the literal.
        if ((e instanceof IOException) && "NetworkError".equals(e.getMessage())) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb) + " " + ((SyncDataActivity) this.source).getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        }
        // SyncException opens a dialog through SyncDataActivity instead of showing a toast.
        if (e instanceof sync.SyncException) {
            SyncDataActivity.showSyncDialog((SyncDataActivity) this.source, ((SyncDataActivity) this.source).getString(R.string.rb));
            return true;
        }
        // BackupException code 5 is the only recognised case that is also logged and sent to
        // CrashReporter; code 4 only toasts, and other codes fall through to the generic path.
        if ((e instanceof BackupException) && ((BackupException) e).getCode() == 5) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.zn), Toast.LENGTH_LONG).show();
            analytics.AnalyticsLogger.logEvent("DownloadDataMergeDBError");
            crash.CrashReporter.getInstance().report(e);
            return true;
        }
        if ((e instanceof BackupException) && ((BackupException) e).getCode() == 4) {
            Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.wf), Toast.LENGTH_LONG).show();
            return true;
        }
        // Fallback: generic message, analytics and crash report, and false as the result.
        Toast.makeText(((SyncDataActivity) this.source).getApplicationContext(), ((SyncDataActivity) this.source).getString(R.string.rb), Toast.LENGTH_LONG).show();
        analytics.AnalyticsLogger.logEvent("DownloadDataFailed");
        crash.CrashReporter.getInstance().report(e);
        return false;
    }
    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) source);
    }
    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) source);
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) source, outState);
    }
    @Override
    public final void onStart() {
        // Type 7 hides the DrawActivity's palette; every other type forwards to the activity's
        // start, so its source must be an AudienceNetworkActivity.
        switch(this.type){
            case 7:
                DrawActivity drawActivity = (DrawActivity) this.source;
                int mode = DrawActivity.DEFAULT_FLAG;
                drawActivity.hidePalette();
                return;
            default:
                AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.source);
                return;
        }
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) source);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.source,motionEvent);
    }
    /**
     * Records activity at time and starts a session when one is pending. An expired session first
     * marks sessionPending and clears appState, and the expiry check runs before lastActivity is
     * overwritten with time. sessionPending may also have been set by checkForegroundSession or
     * left true earlier, so a session can start here without a fresh expiry.
     */
    public final void onSessionUpdate(long time, boolean active) {
        ((AppMeasurementHost) this.source).checkThread();
        ((AppMeasurementHost) this.source).checkInitialized();
        if (((AppMeasurementHost) this.source).prefs().isSessionExpired(time)) {
            ((AppMeasurementHost) this.source).prefs().sessionPending.set(true);
            ((AppMeasurementHost) this.source).appState().clear();
        }
        ((AppMeasurementHost) this.source).prefs().lastActivity.set(time);
        // Checked after lastActivity is updated, so a session started here and the stored activity
        // time share the same value.
        if (((AppMeasurementHost) this.source).prefs().sessionPending.get()) {
            startSession(time);
        }
    }public final void setConsentStatus(ConsentType consentType, int level) {
        // Maps a numeric level to a ConsentStatus and stores it for consentType, replacing any
        // earlier status: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
        // INITIALIZATION, and any other value leaves UNSET. Example: level 10 passes the -30, -20,
        // -10, 0 and 30 tests without a match and stores UNSET. source must be the type-24
        // EnumMap.
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (level != -30) {
            if (level != -20) {
                if (level == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (level != 0) {
                    if (level == 30) {
                        consentStatus = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.source).put(consentType, consentStatus);
    }
    /**
     * Stores the status as given, replacing any previous one; EnumMap rejects a null key with
     * NullPointerException.
     */
    public final void putConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.source).put(consentType, consentStatus);
    }
    /**
     * Type 27 accepts only an empty origin and records the event at once with origin "auto" and
     * the current time; a non-empty origin throws IllegalStateException. Every other type needs a
     * non-empty origin: an empty one only logs a warning, when measurement is set, and drops the
     * event, while a non-empty one is handed to zzl() as a DeferredTask with code 17 instead of
     * being recorded here.
     */
    public final void logEvent(String origin, String name, Bundle bundle) {
        switch (this.type){
            case 27:
                if (!TextUtils.isEmpty(origin)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((EventRecorder) this.source).recordEvent("auto", name, bundle, true, true, System.currentTimeMillis());
                return;
            default:
                if (TextUtils.isEmpty(origin)) {
                    AppMeasurementImpl measurement = ((AppMeasurementService) this.source).measurement;
                    if (measurement != null) {
                        MeasurementLogger logger = measurement.logger;
                        // ensureInitialized runs on the logger before its warning channel is used.
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.warning.log("AppId not known when logging event", name);
                    }
                    return;
                }
                ((AppMeasurementService) this.source).zzl().post(new tasks.DeferredTask(this, origin, name, bundle, 17));
                return;
        }

    }
    /**
     * Starts a session at timestamp unless the host's AppMeasurementImpl reports itself disabled,
     * in which case nothing changes, sessionPending included. The session id is the timestamp in
     * whole seconds: 123,999 ms gives 123. The id becomes user property _sid and is stored in
     * prefs, sessionPending is cleared, and an _s event carrying _sid is logged at the same
     * timestamp.
     */
    public final void startSession(long timestamp) {
        ((AppMeasurementHost) this.source).checkThread();
        if (!((AppMeasurementImpl) ((AppMeasurementHost) this.source).host).isEnabled()) {
            return;
        }
        ((AppMeasurementHost) this.source).prefs().lastActivity.set(timestamp);
        ((AppMeasurementHost) this.source).zzb().getClass();
        // elapsedRealtime only feeds the verbose log line; the stored times all use timestamp.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((AppMeasurementHost) this.source).zzj().verbose.log("Session started, time", elapsedRealtime);
        Long sessionId = timestamp / 1000;
        ((AppMeasurementHost) this.source).recorder().setUserProperty("auto", "_sid", sessionId, timestamp);
        ((AppMeasurementHost) this.source).prefs().sessionId.set(sessionId);
        ((AppMeasurementHost) this.source).prefs().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((AppMeasurementHost) this.source).recorder().logEvent("auto", "_s", bundle, timestamp);
        // The referrer is not cleared here, so every session start with a stored non-empty
        // referrer also logs _ssr with it as _ffr.
        String referrer = ((AppMeasurementHost) this.source).prefs().referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            ((AppMeasurementHost) this.source).recorder().logEvent("auto", "_ssr", bundle2, timestamp);
        }
    }
    @Override
    public final String toString() {
        // Type 4 appends the fragment held in source, type 24 writes the consent string
        // fromEnumMap reads back, and any other type uses Object's form.
        if (type != 4) {
            if (type != 24) {
                return super.toString();
            }
            // "1", then one code per ConsentType in declaration order, with UNSET's code for a
            // type that has no entry; the result is one character longer than the number of
            // consent types.
            StringBuilder builder = new StringBuilder("1");
            for (ConsentType consentType : ConsentType.values()) {
                ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.source).get(consentType);
                if (consentStatus == null) {
                    consentStatus = ConsentStatus.UNSET;
                }
                builder.append(consentStatus.code);
            }
            return builder.toString();
        }
        return super.toString() + "{fragment=" + ((requests.TrackedFragment) this.source) + '}';
    }
    @Override
    public final void zza(zzarn zzarn) {
        ((zzccn) this.source).zzd(zzarn);
    }
    @Override
    public final void zzb(Object obj) {
        // Handles a successful initialization: with the zzjI flag on, it reports "sgs" with the
        // current retry count as sgi_rn and sets initialized, which stops later retries in
        // zza(Throwable); with the flag off it only logs.
        signals.InitResult result = (signals.InitResult) obj;
        adsutil.AdErrorLogger.log("Initialized webview successfully for SDKCore.");
        // The zzjI flag is looked up on each call rather than cached here.
        if (((Boolean) adsconfig.AdsConfigHolder.INSTANCE.flags.zza(zzbep.zzjI)).booleanValue()) {
            app.route.LockChecker.report(((signals.SignalGenerator) this.source).reporter, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((signals.SignalGenerator) this.source).retryCount.get())));
            ((signals.SignalGenerator) this.source).initialized.set(true);
        }
    }
    /**
     * Routes overlay status codes to events on the OverlayController in source. A non-empty token
     * from zzb() is stored as sessionToken first, unless the zzlx flag is on.
     */
    @Override
    public final void zza(zzfwr zzfwr) {
        overlay.OverlayController controller = (overlay.OverlayController) this.source;
        // Fails fast with NullPointerException when source is null.
        controller.getClass();

        if (!TextUtils.isEmpty(zzfwr.zzb())) {
            zzbeg zzbeg = zzbep.zzlx;
            if (!((Boolean) adsconfig.AdsConfigHolder.INSTANCE.flags.zza(zzbeg)).booleanValue()) {
                controller.sessionToken = zzfwr.zzb();
            }
        }
        HashMap hashMap;
        String event;
        // 8152, 8153 and 8155 dispatch onLMDOverlayOpened, Clicked and Close with an empty map;
        // 8157 clears sessionToken, listener and isShowing without an event, so a token stored
        // just above is cleared too; 8160 to 8162 dispatch onLMDOverlayFailedToOpen with the code
        // as "error", e.g. {"error": "8161"}; any other code does nothing.
        switch (zzfwr.zza()) {
            case 8152:
                hashMap = new HashMap();
                event = "onLMDOverlayOpened";
                break;
            case 8153:
                hashMap = new HashMap();
                event = "onLMDOverlayClicked";
                break;
            case 8155:
                hashMap = new HashMap();
                event = "onLMDOverlayClose";
                break;
            case 8157:
                controller.sessionToken = null;
                controller.listener = null;
                controller.isShowing = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap errorMap = new HashMap();
                errorMap.put("error", String.valueOf(zzfwr.zza()));
                controller.dispatchEvent("onLMDOverlayFailedToOpen", errorMap);
                return;
            default:
                return;
        }
        controller.dispatchEvent(event, hashMap);
    }
    /**
     * Type 25 holds the web view, which goes through Preconditions.checkNotNull before being
     * stored.
     */
    public StreamDecoder(AdWebView webView) {
        this.type = 25;
        checks.Preconditions.checkNotNull(webView);
        this.source = webView;
    }
    /**
     * Delegates to the general constructor with type 22.
     */
    public StreamDecoder(SignInHubActivity activity) {
        this(activity, 22);
    }
    /**
     * On initialization failure, reports the throwable with the call site's name, then an "sgf"
     * event with its message and the retry count before this attempt. It retries only while zzjI
     * is on, initialized is still false and retryCount, incremented by each check that gets that
     * far, is below the zzjJ limit. Example: with a limit of 3, failures seeing counts 0, 1 and 2
     * retry, and the one seeing 3 stops. The && chain short-circuits, so with the flag off or
     * after success the count isn't incremented.
     */
    @Override
    public final void zza(Throwable th) {
        adsdk.AdSdkComponents adSdkComponents = adsdk.AdSdkComponents.INSTANCE;
        adSdkComponents.errorReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        app.route.LockChecker.report(((signals.SignalGenerator) this.source).reporter, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((signals.SignalGenerator) this.source).retryCount.get())));
        adsutil.AdErrorLogger.logFailure();
        if (((Boolean) adsconfig.AdsConfigHolder.INSTANCE.flags.zza(zzbep.zzjI)).booleanValue() && !((signals.SignalGenerator) this.source).initialized.get() && ((signals.SignalGenerator) this.source).retryCount.getAndIncrement() < ((Integer) adsconfig.AdsConfigHolder.INSTANCE.flags.zza(zzbep.zzjJ)).intValue()) {
            ((signals.SignalGenerator) this.source).initializeWebView();
        }
    }public StreamDecoder(Object source, int type) {
        // The caller picks the type and must pass a source of the class that type's methods cast
        // to.
        this.type = type;
        this.source = source;
    }public StreamDecoder(EnumMap enumMap) {
        // Copies the given statuses into a new ConsentType-keyed map, so later changes to enumMap
        // don't reach this instance.
        this.type = 24;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.source = copy;
        copy.putAll(enumMap);
    }
    // Kind 10 is PasswordActivity's pattern listener: the pattern view's calls go on to the lock's
    // own pattern steps.
    public final void onStart(style.PatternView view) {
        // A new PatternLockListener is built for each call, so any state shared across onStart,
        // onChange, onComplete and onClear must be kept outside the listener instance.
        new app.lock.PatternLockListener((com.dalmelin.notepad.password.PasswordActivity) source).onStart(view);
    }

    public final void onChange(style.PatternView view, java.util.List<Integer> hitIndexList) {
        new app.lock.PatternLockListener((com.dalmelin.notepad.password.PasswordActivity) source).onChange(view, hitIndexList);
    }

    public final void onComplete(style.PatternView view, java.util.List<Integer> hitIndexList) {
        new app.lock.PatternLockListener((com.dalmelin.notepad.password.PasswordActivity) source).onComplete(view, hitIndexList);
    }

    public final void onClear(style.PatternView view) {
        new app.lock.PatternLockListener((com.dalmelin.notepad.password.PasswordActivity) source).onClear(view);
    }
}

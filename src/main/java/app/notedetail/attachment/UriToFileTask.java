/*
 * Copies the content behind a Uri into a new app file on a background thread and wraps it as an
 * Attachment for the note detail screen. doInBackground first reads the Uri through the content
 * resolver. If that fails, it reads a file path derived from the Uri and refuses any path inside
 * the app's own data directory. It then builds a shareable Uri and a coarse mime type.
 * onPostExecute passes the result to the NoteDetailActivity given as callback, or deletes the copy
 * when that activity is gone, finishing or saving.
 */
package app.notedetail.attachment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.dispatch.WidgetRefreshTask;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import listener.AttachmentCallback;
import app.attachment.Attachment;
import theme.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

public final class UriToFileTask extends AsyncTask<Void, Void, Attachment> {
    /**
     * Held weakly so a pending task does not keep a closed activity alive; a cleared reference
     * leads to the copy being deleted.
     */
    public final WeakReference<Activity> activityRef;

    public final AttachmentCallback callback;

    public final Uri uri;

    public UriToFileTask(Activity activity, Uri uri, AttachmentCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final Attachment doInBackground(Void[] params) {
        NotepadApplication application = NotepadApplication.instance;
        String displayName = com.bumptech.glide.PasswordHelper.getDisplayName(application, uri);
        // The lowercased extension of the display name becomes the suffix of the new file.
        String suffix = com.bumptech.glide.PasswordHelper.getExtension(com.bumptech.glide.PasswordHelper.getDisplayName(application, uri)).toLowerCase(Locale.getDefault());
        File dest = null;
        if (FileUtils.isStorageAvailable()) {
            dest = FileUtils.createFile(application, suffix);
            InputStream is = null;
            FileOutputStream os = null;
            try {
                try {
                    if ("file".equals(uri.getScheme())) {
                        outsideDataDir(application, uri.getPath());
                    }
                    is = application.getContentResolver().openInputStream(uri);
                    os = new FileOutputStream(dest);
                    if (!FileUtils.copy(is, os)) {
                        dest = null;
                    }
                } catch (IOException e) {
                    try { if (is != null) is.close(); } catch (IOException ce) {}
                    try { if (os != null) os.close(); } catch (IOException ce) {}
                    is = null;
                    os = null;
                    // the content resolver failed, read the file path behind the uri instead
                    try {
                        is = new FileInputStream(outsideDataDir(application, com.bumptech.glide.PasswordHelper.getFilePath(application, uri)));
                        os = new FileOutputStream(dest);
                        if (!FileUtils.copy(is, os)) {
                            dest = null;
                        }
                    } catch (NullPointerException npe) {
                        is = new FileInputStream(outsideDataDir(application, uri.getPath()));
                        os = new FileOutputStream(dest);
                        if (!FileUtils.copy(is, os)) {
                            dest = null;
                        }
                    }
                } catch (Exception e) {
                    dest = null;
                }
            } catch (FileNotFoundException fnfe) {
                Objects.toString(dest);
                dest = null;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException ioe) {}
            }
        } else {
            // With no storage no file is made, dest stays null and the task returns null.
            new Handler(Looper.getMainLooper()).post(new WidgetRefreshTask(application, 3));
        }
        if (dest != null) {
            // From Android N on, the file is exposed as a content Uri through the FileProvider
            // authority "package name + .file_provider"; earlier versions use a plain file Uri.
            Uri file_uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(application, application.getPackageName() + ".file_provider", dest)
                    : Uri.fromFile(dest);
            String mime_type = null;
            // The source mime type is reduced to its category: "image/png" becomes "image/jpeg",
            // and any audio type becomes "audio/amr", which AttachmentAdapter uses for its
            // duration label. A null mime type leaves mime_type null.
            String mime = FileUtils.getMimeType(application, uri);
            if (mime != null) {
                if (mime.contains("image/")) {
                    mime_type = "image/jpeg";
                }else if (mime.contains("audio/")) {
                    mime_type = "audio/amr";
                }else if (mime.contains("video/")) {
                    mime_type = "video/mp4";
                } else {
                    mime_type = "file/*";
                }
            }
            Attachment result = new Attachment(file_uri, mime_type);
            result.fileName = displayName;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Canonicalizes the path, which resolves ".." and symbolic links, and throws
     * FileNotFoundException when the result equals the data directory or lies under it. The added
     * separator keeps a sibling such as ".../app2" from matching ".../app". An IOException from
     * canonicalizing is turned into FileNotFoundException so callers handle one type, and a null
     * path returns null.
     */
    private static String outsideDataDir(Context context, String path) throws FileNotFoundException {
        if (path == null) {
            return null;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            if (canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator)) {
                throw new FileNotFoundException(path);
            }
            return canonical;
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(path);
        }
    }

    @Override
    public final void onPostExecute(Attachment result) {
        // When the activity is gone or finishing, nothing will take the copy, so it is deleted.
        if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
            if (result != null) {
                FileUtils.deleteFile(NotepadApplication.instance, result.uri);
            }
        } else if (result != null) {
            // callback must be a NoteDetailActivity; while it is saving, the copy is deleted
            // instead of being added.
            NoteDetailActivity callback = (NoteDetailActivity) this.callback;
            if (!callback.isSaving) {
                callback.addAttachment(result);
            } else {
                FileUtils.deleteFile(NotepadApplication.instance, result.uri);
            }
        } else {
            NoteDetailActivity callback = (NoteDetailActivity) this.callback;
            // The failure toast is shown only while the activity is not saving, has a note and is
            // not finishing.
            if (!callback.isSaving && callback.note != null && !callback.isFinishing()) {
                callback.showToast(R.string.a0w);
            }
        }
    }
}

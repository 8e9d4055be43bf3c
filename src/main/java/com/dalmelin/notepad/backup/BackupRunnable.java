/*
 * Backs up or restores the note database and attachment files through a content URI, and the mode
 * field chooses which. Backup encrypts the database and each attachment into a fresh Backup folder
 * under the external cache, zips that folder's entries into the URI and then deletes the folder.
 * Restore unzips the URI into the same folder, decrypts attachments into the app's attachment
 * directory, decrypts the database entry to a temporary file and merges it through the host's
 * merger. Outcomes are reported by posting a SuccessDispatcher or FailureDispatcher to the host's
 * handler, so the listener runs on that handler's thread rather than the worker thread.
 */
package com.dalmelin.notepad.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import analytics.AnalyticsLogger;
import app.media.StreamDecoder;
import crypto.EncodingHelper;
import theme.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.zip.ZipOutputStream;

/**
 * One instance performs one job; the two constructors differ in which mode they fix, so the same
 * fields serve both branches of run().
 */
public final class BackupRunnable implements Runnable {


    public final BackupHost manager;
    public final Uri uri;
    public final BackupResultListener listener;
    /**
     * Both contexts are used: the host's context locates the cache, the files directory and the
     * content resolver, while this one gives the database path and, on restore, the temporary
     * database file.
     */
    public final Context context;
    /**
     * 0 selects the backup branch in run(); any other value takes the restore branch.
     */
    public final int mode;

    /**
     * Backup constructor: run() will write the archive to uri.
     */
    public BackupRunnable(final BackupHost manager, Uri uri, final Context context,
                   BackupCallback listener) {
        this.mode = 0;
        this.manager = manager;
        this.uri = uri;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Restore constructor: run() will read the archive from uri, and the activity serves as the
     * context.
     */
    public BackupRunnable(BackupHost manager, Uri uri, StreamDecoder listener,
                          BackupActivity backupActivity) {
        this.mode = 1;
        this.manager = manager;
        this.uri = uri;
        this.listener = listener;
        this.context = backupActivity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                final Handler handler = manager.handler;
                // A backup with no target URI returns at once and posts no dispatcher, so the
                // listener is not called in that case.
                if (uri == null) {
                    return;
                }
                uri.getPath();
                File cacheDir = new File(manager.context.getExternalCacheDir(),
                        "Backup");
                // Clearing any leftover folder first means the archive holds only what this run
                // writes.
                if (cacheDir.exists()) {
                    BackupHost.deleteDirectory(cacheDir);
                }
                cacheDir.mkdirs();
                // a) 查询db文件
                java.io.File dbFile = context.getDatabasePath("note.db");
                Objects.toString(dbFile);
                // Falls back to the fixed path in DriveBackupManager when the context yields no
                // database path.
                if (dbFile == null) {
                    dbFile = new java.io.File(DriveBackupManager.DB_PATH);
                }
                // b) 复制db文件到外部
                String extension = EncodingHelper.encodeName("backup.db");
                java.io.File dbBackupFile = new java.io.File(cacheDir,
                        extension);
                try {
                    // A failure here aborts before anything is written to the URI; dispatcher code
                    // 0 passes the raw exception to onFailure2.
                    EncodingHelper.encryptFile(dbFile, dbBackupFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    BackupHost.deleteDirectory(cacheDir);
                    Runnable dispatch = new FailureDispatcher(listener, e, 0);
                    handler.post(dispatch);
                    return;
                }
                // c) 复制媒体文件到外部
                java.io.File mediaDir = new java.io.File(manager.context.getFilesDir(), "attachment");
                // Only regular files directly inside attachment are copied and subdirectories are
                // skipped; the cache's attachment folder is created lazily, so it is absent from
                // the archive when there are no such files.
                if (mediaDir.exists()) {
                    java.io.File[] listFiles = mediaDir.listFiles();
                    if (listFiles != null) {
                        for (java.io.File listFile : listFiles) {
                            if (listFile != null) {
                                listFile.getPath();
                                if (listFile.isFile()) {
                                    java.io.File backAttachmentsDir = new java
                                            .io.File(cacheDir, "attachment");
                                    if (!backAttachmentsDir.exists()) {
                                        backAttachmentsDir.mkdirs();
                                    }
                                    //加密文件名存储
                                    java.io.File newFile = new java.io.File
                                            (backAttachmentsDir, EncodingHelper.encodeName(listFile.getName()));
                                    try {
                                        EncodingHelper.encryptFile(listFile, newFile);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A failure on any single attachment abandons the whole
                                        // backup and removes the partly filled folder.
                                        BackupHost.deleteDirectory(cacheDir);
                                        handler.post(new FailureDispatcher(listener, e, 0));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }


                ParcelFileDescriptor pfd = null;
                FileOutputStream fileOutputStream = null;
                ZipOutputStream outputStream = null;
                try {

                    ContentResolver resolver = manager.context.getContentResolver();
                    // Mode "w" opens the URI for writing through the resolver, and the zip stream
                    // wraps the descriptor's output stream.
                    pfd = resolver.openFileDescriptor(this.uri, "w");
                    fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    outputStream = new ZipOutputStream(fileOutputStream);

                    if (cacheDir.isDirectory()) {
                        File[] filesList = cacheDir.listFiles();
                        if (filesList != null) {
                            // Zipping each child with an empty prefix puts the encoded database
                            // and the attachment folder at the archive root, the layout the
                            // restore branch expects.
                            for (File fe : filesList) {
                                FileUtils.addToZip(fe, outputStream, "");
                            }
                        }
                    } else {
                        FileUtils.addToZip(cacheDir, outputStream, "");
                    }
                    // finish writes the remaining zip data and central directory; without it the
                    // archive would be incomplete.
                    outputStream.finish();
                } catch (Exception e) {

                    e.printStackTrace();
                    BackupHost.deleteDirectory(cacheDir);
                    // Code 1 also forwards the raw exception to the listener.
                    handler.post(new FailureDispatcher(listener, e, 1));
                    return;
                } finally {
                    // The close calls run on both success and failure; close errors are only
                    // printed and do not change the reported outcome.
                    try {
                        if (pfd != null) {
                            pfd.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The cache copy is deleted before reporting, so the encrypted files remain only
                // inside the archive.
                BackupHost.deleteDirectory(cacheDir);
                // Code 0 makes the dispatcher call onSuccess.
                handler.post(new SuccessDispatcher(listener, 0));
                break;
            }
            // Restore branch, taken for every mode other than 0.
            default: {
                final Handler handler = manager.handler;
                uri.getPath();
                //创建新的文件夹
                File cacheDir = new File(manager.context.getExternalCacheDir(),
                        "Backup");
                if (cacheDir.exists()) {
                    BackupHost.deleteDirectory(cacheDir);
                }
                cacheDir.mkdirs();
                File attachDir = new File(cacheDir, "attachment");
                if (!attachDir.exists()) {
                    attachDir.mkdirs();
                }
                // a） resolve folder contents
                try {
                    // The whole archive is extracted under the cache folder before anything is
                    // decrypted; an unzip failure is posted as code 2, which the dispatcher wraps
                    // as BackupException 3 "parse file failed".
                    FileUtils.unzip(manager.context.getContentResolver().openInputStream (uri),
                            cacheDir.getPath());
                } catch (Exception e) {
                    AnalyticsLogger.logError("ErrorUnzip");
                    e.printStackTrace();
                    handler.post(new FailureDispatcher(listener, e, 2));
                    return;
                }
                File dbFile = null;
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file == null) {
                            continue;
                        }
                        file.getPath();
                        //文件夹解密文件名称变为原始名称
                        if (file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            if (listFiles != null) {
                                if ("attachment".equals(file.getName())) {
                                    //解密
                                    for (File listFile : listFiles) {
                                        // Each entry name is decoded back to the original
                                        // attachment name before it is used as the target file
                                        // name.
                                        String name = EncodingHelper.decodeName(listFile.getName());
                                        File attachDirs = new File(manager.context.getFilesDir(), "attachment");
                                        if (!attachDirs.exists()) {
                                            attachDirs.mkdirs();
                                        }
                                        try {
                                            File newFile = new File(manager.context.getFilesDir() + "/attachment", name);
                                            // The resolved file must sit strictly inside the
                                            // attachment directory; for example a decoded name of
                                            // ../x resolves to filesDir/x, which lacks the
                                            // filesDir/attachment/ prefix, so it throws and is
                                            // reported as code 3.
                                            if (!newFile.getCanonicalPath().startsWith(
                                                    attachDirs.getCanonicalPath() + File.separator)) {
                                                throw new IOException("Invalid attachment name: " + name);
                                            }
                                            EncodingHelper.decryptFile(listFile, newFile);
                                        } catch (Exception e) {

                                            e.printStackTrace();

                                            // Attachments decrypted before the failing one stay in
                                            // the files directory; code 3 reaches the listener as
                                            // BackupException 3.
                                            Runnable dispatch = new FailureDispatcher(listener, e, 3);
                                            handler.post(dispatch);
                                            BackupHost.deleteDirectory(cacheDir);
                                            return;
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        //解密
                        try {
                            // A top-level file whose name cannot be decoded fails the restore with
                            // code 4; when several files pass the backup.db test, the last one
                            // listed is the one used.
                            String name = EncodingHelper.decodeName(file.getName());
                            if ("backup.db".endsWith(name)) {
                                dbFile = file;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            Runnable dispatch = new FailureDispatcher(listener, e, 4);
                            handler.post(dispatch);
                            BackupHost.deleteDirectory(cacheDir);
                            return;
                        }
                    }
                    if (dbFile != null) {
                        // c) extract the content of the db file
                        File localDbFile = new File(context.getFilesDir(), "temp_note.db");
                        try {
                            try {
                                EncodingHelper.decryptFile(dbFile, localDbFile);
                            } catch (Exception e) {
                                // The two inner failures get distinct codes, 3 for decryption and
                                // 5 for merging, and are then posted under dispatcher code 5,
                                // which forwards the BackupException unchanged.
                                throw new BackupException(3,
                                        "parse file failed", e);
                            }

                            try {
                                manager.merger.merge(localDbFile);
                            } catch (Exception e) {
                                throw new BackupException(5,
                                        "Merge Note Failed", e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.post(new FailureDispatcher(listener, e, 5));
                            BackupHost.deleteDirectory(cacheDir);
                            return;
                        }

                        // Code 2 reports success, and it is posted only after the merge returns.
                        handler.post(new SuccessDispatcher(listener, 2));
                    } else {
                        // An archive with no database entry still ends as a failure: code 1 sends
                        // BackupException 2 "not found db file".
                        handler.post(new SuccessDispatcher(listener, 1));
                    }

                } else {
                    // Code 3 reports "Restore Note Failed" when listing the cache folder gives
                    // nothing.
                    handler.post(new SuccessDispatcher(listener, 3));
                }
                // Cleanup for the paths that reach here, run after the dispatcher is already
                // posted; the decryption and merge failure paths above delete the folder
                // themselves before returning.
                BackupHost.deleteDirectory(cacheDir);
            }

        }

    }

}

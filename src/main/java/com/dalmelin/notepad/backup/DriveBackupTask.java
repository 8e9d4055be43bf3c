/*
 * Runs one Drive backup or restore step, chosen by operation, on whatever thread invokes call. Two
 * remote layouts exist: operation 2 uploads a new SyncData folder holding note_copy_backup.db plus
 * attachments, which operation 0 restores, while the default operation puts note.db and
 * attachments straight into appDataFolder, which operation 1 restores. Restores first download
 * attachments through downloadAttachment, then merge the database through restoreDatabase. Backups
 * refuse to run when the local database has no notes and remove older remote copies only after the
 * new upload.
 */
package com.dalmelin.notepad.backup;

import android.text.TextUtils;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.FileList;

import db.AppDefaults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DriveBackupTask implements Callable<Object> {

    public final DriveBackupManager manager;
    /**
     * 0 and 1 restore, 2 backs up into a folder, and any other value backs up directly into
     * appDataFolder.
     */
    public final int operation;

    public DriveBackupTask(final DriveBackupManager manager, int operation) {
        this.operation = operation;
        this.manager = manager;
    }

    @Override
    public Object call() throws BackupException, IOException {
        switch (this.operation) {
            case 0: {
                // 先查询SyncData文件夹
                FileList filesResult = manager.driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setQ("mimeType='application/vnd.google-apps.folder' and name='SyncData'")
                        .setOrderBy("createdTime")
                        .execute();
                List<com.google.api.services.drive.model.File> files =
                        filesResult.getFiles();
                String folderId = null;
                if (files != null) {
                    for (com.google.api.services.drive.model.File file :
                            files) {
                        file.getName();
                        file.getId();
                        folderId = file.getId();
                    }
                }
                // No SyncData folder means there is nothing to restore, reported as
                // BackupException code 4.
                if (TextUtils.isEmpty(folderId)) {
                    throw new BackupException(4,
                            "not found Sync Data Folder");
                }
                //文件夹内容
                FileList folderResult = manager.driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setQ("'" + folderId + "' in parents")
                        .setOrderBy("createdTime")
                        .execute();

                List<com.google.api.services.drive.model.File> folders =
                        folderResult.getFiles();
                com.google.api.services.drive.model.File driveDbFile = null;
                if (folders != null) {
                    for (com.google.api.services.drive.model.File file :
                            folders) {
                        file.getName();
                        // Every other child goes to downloadAttachment, which itself skips names
                        // without .attachment and files already present locally.
                        if ("note_copy_backup.db".equals(file.getName())) {
                            driveDbFile = file;
                        } else {
                            //附件下载
                            manager.downloadAttachment(file);
                        }
                    }
                }
                // Attachments may already be downloaded by this point; a missing database then
                // surfaces as a RuntimeException rather than a BackupException.
                if (driveDbFile == null) {
                    throw new RuntimeException("Download DB Failed");
                }
                // Downloads the database to temp_note.db and merges it into the local notes.
                manager.restoreDatabase(driveDbFile);
                return null;
            }
            case 1: {
                // 查询appDataFolder中的所有文件
                FileList filesResult = manager.driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setQ("'appDataFolder' in parents and mimeType != 'application/vnd.google-apps.folder'")
                        .setOrderBy("createdTime")
                        .execute();


                ArrayList<com.google.api.services.drive.model.File> folders = new ArrayList<>();
                if (filesResult != null) {
                    if (filesResult.getFiles() != null) {
                        folders.addAll(filesResult.getFiles());
                    }
                }
                for (com.google.api.services.drive.model.File folder : folders) {
                    folder.getName();
                    folder.getId();
                }
                // An empty space fails with code 4 before any search for the database.
                if (folders.isEmpty()) {
                    throw new BackupException(4,
                            "Not Found Files");
                }
                com.google.api.services.drive.model.File driveDbFile = null;
                // With ascending createdTime order, the last note.db seen, which is the newest, is
                // the one restored.
                for (com.google.api.services.drive.model.File folder : folders) {
                    if (folder.getName().equals("note.db")) {
                        driveDbFile = folder;
                    }
                }
                if (driveDbFile == null) {
                    throw new BackupException(4,
                            "Not Found DB File");
                }

                // Every file not named note.db is passed on, including names without .attachment,
                // which the manager then ignores.
                for (com.google.api.services.drive.model.File folder : folders) {
                    folder.getName();
                    if (folder.getName().equals("note.db")) {
                        continue;
                    }
                    //附件下载
                    manager.downloadAttachment(folder);
                }
                manager.restoreDatabase(driveDbFile);
                return null;
            }
            case 2: {
                // 检查本地数据库是否包含笔记
                if (AppDefaults.noteDatabase.countNotes() == 0L) {
                    throw new BackupException(1,
                            "No Note");
                }
                // 检查是否已有同步文件夹
                FileList filesResult = manager.driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setQ("mimeType='application/vnd.google-apps.folder' and name='SyncData'")
                        .setOrderBy("createdTime")
                        .execute();
                List<com.google.api.services.drive.model.File> files =
                        filesResult.getFiles();
                if (files != null) {
                    // Every existing SyncData folder is deleted only after the new one is fully
                    // uploaded. If an upload fails, the previous backup stays in place.
                    for (com.google.api.services.drive.model.File file : files) {
                        file.getName();
                        file.getId();
                    }
                }
                // 创建新文件夹
                List<String> parents = new ArrayList<>();
                parents.add("appDataFolder");

                // The folder MIME type makes create produce a Drive folder; no file content is
                // sent with it.
                com.google.api.services.drive.model.File metadata = new com.google
                        .api.services.drive.model.File()
                        .setParents(parents)
                        .setMimeType("application/vnd.google-apps.folder")
                        .setCreatedTime(new DateTime(System.currentTimeMillis()))
                        .setName("SyncData");

                com.google.api.services.drive.model.File googleFile = manager.driveService.files().create(metadata).execute();
                //b) 复制db文件
                java.io.File file = manager.copyDatabaseToCache();
                // 上传文件到文件夹
                String folderId = googleFile.getId();
                // The fixed name matches what operation 0 looks for inside the folder.
                // A failed upload removes the new folder, so restore does not pick it over the
                // previous backup.
                try {
                    manager.uploadFileToFolder(folderId, "note_copy_backup.db", file);

                    //上传附件到文件夹
                    java.io.File attachmentDir = new java.io.File(manager.context.getFilesDir(), "attachment");
                    if (attachmentDir.exists() && attachmentDir.isDirectory()) {
                        java.io.File[] listFiles = attachmentDir.listFiles();
                        if (listFiles != null) {
                            for (java.io.File listFile : listFiles) {
                                // The .attachment suffix is what downloadAttachment requires and
                                // strips again on restore.
                                manager.uploadFileToFolder(folderId, listFile.getName() + ".attachment", listFile);
                            }
                        }
                    }
                } catch (IOException e) {
                    manager.driveService.files().delete(folderId).execute();
                    throw e;
                }
                // The local copy is removed only on success; after a failure it stays in the files
                // directory until the next copy overwrites it.
                file.delete();
                if (files != null) {
                    for (com.google.api.services.drive.model.File oldFolder : files) {
                        // 删除旧文件
                        manager.driveService.files().delete(oldFolder.getId()).execute();
                    }
                }
                // Returns the Drive id of the new SyncData folder.
                return folderId;
            }
            default: {
                // 检查本地数据库是否包含笔记
                if (AppDefaults.noteDatabase.countNotes() == 0L) {
                    throw new BackupException(1, "No " +
                            "Note");
                }
                //b) 复制db文件
                java.io.File file = manager.copyDatabaseToCache();
                // 上传文件
                String fileId = manager.uploadFile(file, "note.db");

                // 先查询Drive的所有文件
                FileList filesResult = manager.driveService.files().list()
                        .setSpaces("appDataFolder")
                        .setQ("'appDataFolder' in parents and mimeType != 'application/vnd.google-apps.folder'")
                        .setOrderBy("createdTime")
                        .execute();

                ArrayList<com.google.api.services.drive.model.File> files = new ArrayList<>();

                if (filesResult != null) {
                    if (filesResult.getFiles() != null) {
                        files.addAll(filesResult.getFiles());
                    }
                }
                for (com.google.api.services.drive.model.File f : files) {
                    f.getName();
                    f.getId();
                }
                //上传附件
                java.io.File attachmentDir = new java.io.File(manager.context.getFilesDir(), "attachment");
                if (attachmentDir.exists() && attachmentDir.isDirectory()) {
                    java.io.File[] listFiles = attachmentDir.listFiles();
                    if (listFiles != null) {
                        for (java.io.File listFile : listFiles) {

                            boolean isOnDrive = false;
                            for (com.google.api.services.drive.model.File f : files) {
                                // A matching remote attachment is removed from files so the
                                // cleanup keeps it, and it is not uploaded again; the break right
                                // after remove stops the for-each from moving on over the changed
                                // list, which would throw ConcurrentModificationException.
                                if (f.getName().equals(listFile.getName() + ".attachment")) {
                                    isOnDrive = true;
                                    files.remove(f);
                                    break;
                                }
                            }
                            if (!isOnDrive) {
                                manager.uploadFile(listFile, listFile.getName() + ".attachment");
                            }

                        }
                    }
                }

                com.google.api.services.drive.model.File oldDbFile = null;
                // Everything left in files is deleted except the last note.db; for example
                // [note.db A, note.db B, x.png.attachment, y.png.attachment] with a local x.png
                // loses x to the step above, keeps A as oldDbFile until B arrives and deletes it,
                // then deletes y, leaving B and x.
                for (com.google.api.services.drive.model.File f : files) {
                    //清除云盘的旧文件
                    if (f.getName().equals("note.db")) {
                        if (oldDbFile != null) {
                            // Deletion errors are printed and skipped, so a failed cleanup does
                            // not fail the backup.
                            try {
                                oldDbFile.getId();
                                manager.driveService.files().delete(oldDbFile.getId()).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        oldDbFile = f;
                    } else {
                        try {
                            f.getName();
                            f.getId();
                            manager.driveService.files().delete(f.getId()).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removes the local snapshot and returns the id that uploadFile gave for note.db.
                file.delete();
                return fileId;
            }
        }
    }
}

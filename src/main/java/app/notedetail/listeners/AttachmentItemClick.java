/*
 * Opens or plays an attachment tapped in the note's attachment grid, choosing the action from its
 * MIME type. Generic files and MP4 videos go to an outside viewer through ACTION_VIEW, JPEG and
 * PNG images open the in-app gallery at the tapped picture, and AMR audio toggles playback inside
 * the activity. Other MIME types and positions with no item are ignored.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.attachment.Attachment;
import androidx.core.content.ContextCompat;
import app.notedetail.attachment.AttachmentAdapter;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import theme.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class AttachmentItemClick implements AdapterView.OnItemClickListener {
    public final NoteDetailActivity activity;
    public final AttachmentAdapter adapter;

    public AttachmentItemClick(NoteDetailActivity noteDetailActivity, AttachmentAdapter attachmentAdapter)
    {
        this.activity = noteDetailActivity;
        this.adapter = attachmentAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j)
    {
        NoteDetailActivity activity = this.activity;
        AttachmentAdapter adapter = this.adapter;
        Attachment attachment = adapter.getItem(i);
        if (attachment == null) {
            return;
        }
        Uri uri = attachment.uri;
        if ("file/*".equals(attachment.mimeType)) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(uri, FileUtils.getMimeType(activity, attachment.uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // These give the receiving app write and read access to the URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.openIntent(intent);
        } else if ("image/jpeg".equals(attachment.mimeType) || "image/png".equals(attachment.mimeType)) {
            String title = activity.getNoteTitle();
            // Collects every image URI of the note in order and finds where the tapped one lands,
            // e.g. items [PNG a, MP4 b, JPEG c] with c tapped give list [a, c] and index 1; if no
            // image equals the tapped one the index stays 0.
            ArrayList list = new ArrayList();
            Iterator it = activity.note.items.iterator();
            int j2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Attachment attachment2 = (Attachment) it.next();
                if ("image/jpeg".equals(attachment2.mimeType) || "image/png".equals(attachment2.mimeType)) {
                    list.add(attachment2.uri);
                    // Compared with equals, so when two image attachments are equal the later one
                    // sets the index.
                    if (attachment2.equals(attachment)) {
                        j2 = list.size() - 1;
                    }
                }
            }
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra("gallery_title", title);
            intent.putExtra("gallery_click_image", (int) j2);
            intent.putParcelableArrayListExtra("gallery_images", list);
            ContextCompat.startActivity(activity, intent, null);
        } else if (!"audio/amr".equals(attachment.mimeType)) {
            if ("video/mp4".equals(attachment.mimeType)) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(attachment.uri, FileUtils.getMimeType(activity, attachment.uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Read access is granted only on Android 7.0 (API 24) and newer; older releases
                // get the intent without that flag.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.openIntent(intent);
            } else {
                return;
            }
        } else {
            Uri item = attachment.uri;
            MediaPlayer player = activity.mediaPlayer;
            // A tap while audio plays first releases the player; a tap on the same row that is
            // playing stops there, so a second tap works as stop.
            if (player != null && player.isPlaying()) {
                View view2 = activity.playingAudioView;
                activity.releasePlayer();
                if (view2 == view) {
                    return;
                }
            }
            // Remembers the row so a later tap can tell whether it hits the playing item.
            activity.playingAudioView = view;
            activity.setPlaceholderImage(view);
            activity.playAudio(item, view);
        }
    }
}

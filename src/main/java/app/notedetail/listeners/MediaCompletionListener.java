package app.notedetail.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

/**
 * Both modes forget the player and restore the saved play icon on the item that was playing. Mode 0
 * also releases the finished player; mode 1 follows a failed start, which released its own.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final NoteDetailActivity activity;

    public MediaCompletionListener(NoteDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0: {
                // Playback finished: restore the saved icon on the playing item
                mediaPlayer.release();
                this.activity.mediaPlayer = null;
                View playingView = this.activity.playingAudioView;
                if (playingView != null) {
                    ((ImageView) playingView.findViewById(R.id.aa6)).setImageDrawable(this.activity.savedPlayIcon);
                    this.activity.savedPlayIcon = null;
                    this.activity.playingAudioView = null;
                }
                return;
            }
            default: {
                this.activity.mediaPlayer = null;
                View playingView = this.activity.playingAudioView;
                if (playingView != null) {
                    ((ImageView) playingView.findViewById(R.id.aa6)).setImageDrawable(this.activity.savedPlayIcon);
                    this.activity.savedPlayIcon = null;
                    this.activity.playingAudioView = null;
                }
                return;
            }
        }
    }
}

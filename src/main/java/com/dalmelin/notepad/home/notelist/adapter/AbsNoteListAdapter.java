/*
 * Feeds a RecyclerView of note rows, ad rows and a loading row from one list of NoteItem entries.
 * getItemViewType maps each entry's type to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it from the entry at that position. Binding reads the shared
 * flags spread, showTitle, showImage and selectable. Those flags and the items list can be changed
 * from outside, and rows only pick up a change once the adapter is notified, as removeLoading and
 * removeContentItems do. h adds new entries ahead of a trailing loading row, and subclasses supply
 * the note layout and may adjust views before delegating binding here.
 */
package com.dalmelin.notepad.home.notelist.adapter;

import app.media.AdLoadListener;
import app.media.StreamDecoder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quit.Callback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notelist.view.NoteListLoadingView;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.common.annotation.KeepName;

import prefs.PrefsHelper;

import config.ConfigManager;

import app.notedetail.attachment.ItemLongClickListener;

import router.ArouterLogHolder;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import holder.AdViewHolder;
import selection.ItemSelectionListener;
import holder.LoadingViewHolder;
import holder.NoteClickListener;
import holder.NoteViewHolder;

import listitem.NoteItem;

import ui.spread.SpreadLinearLayout;

import nativead.NativeAd;
import app.attachment.Attachment;

/**
 * Subclasses provide getLayoutResId, but onCreateViewHolder casts this to NoteListAdapter for
 * loading and ad rows, so any other subclass throws ClassCastException when it creates those
 * holders.
 */
@KeepName
public abstract class AbsNoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used during binding for resources, drawables and colours, and passed to the sort-mode
     * lookup.
     */
    public final Context context;
    @Autowired
    public AdsInterruptService adsInterruptService;
    /**
     * Pushed into each row's SpreadLinearLayout on bind. It makes hidden content GONE rather than
     * INVISIBLE, and together with showImage it selects the large ad layout.
     */
    public boolean spread = false;
    /**
     * When true, every note row shows a title line, with a dimmed placeholder for untitled notes,
     * and the content text is hidden.
     */
    public boolean showTitle = false;
    /**
     * Read once in the constructor, so later config changes do not reach an existing adapter.
     */
    public final boolean showImage;

    /**
     * Holds NoteItem entries. The item type picks the holder: 0 is a note, 1 is the loading row,
     * and 8 is an ad (see getItemViewType and onCreateViewHolder).
     */
    public final ArrayList items = new ArrayList();
    /**
     * Shows or hides the selection marker on note rows whose layout has one.
     */
    public boolean selectable = false;
    public ItemSelectionListener holderFactory;
    public Callback actionListener;

    public AbsNoteListAdapter(Context context) {
        ArouterLogHolder.getInstance();
        // Runs before the fields are used, so adsInterruptService is set by the time any row is
        // bound.
        ArouterLogHolder.inject(this);
        this.context = context;
        this.showImage = ConfigManager.getInstance().getBoolean("ShowImage");
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * An ad at position 3 gets view type 11. Every type of 8 or more falls into the ad branch of
     * onCreateViewHolder.
     */
    public final int getItemViewType(int i) {
        int i2 = ((NoteItem) this.items.get(i)).type;
        // ad items get a distinct view type per position
        return i2 == 8 ? i2 + i : i2;
    }

    /**
     * Chooses the binding branch by holder class, not by view type. A holder of any other class is
     * left untouched.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NoteViewHolder) {
            NoteItem noteItem = (NoteItem) this.items.get(i);
            NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
            Note note = noteItem.note;
            // Set on every bind because recycled holders keep the mode of the row they showed
            // last.
            noteViewHolder.spreadLayout.setSpread(this.spread);
            String title = note.getTitle();
            if (this.showTitle) {
                // An untitled note shows the string resource at 0.618 alpha, and a real title
                // resets alpha to 1.0 because the holder may be recycled from a placeholder row.
                if (TextUtils.isEmpty(title)) {
                    noteViewHolder.titleView.setText(R.string.wb);
                    noteViewHolder.titleView.setAlpha(0.618f);
                } else {
                    noteViewHolder.titleView.setText(title);
                    noteViewHolder.titleView.setAlpha(1.0f);
                }
                noteViewHolder.titleView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the content's space in compact rows, while GONE collapses it in
                // spread mode.
                if (this.spread) {
                    noteViewHolder.contentView.setVisibility(View.GONE);
                } else {
                    noteViewHolder.contentView.setVisibility(View.INVISIBLE);
                }
            } else {
                noteViewHolder.titleView.setAlpha(1.0f);
                if (TextUtils.isEmpty(title)) {
                    noteViewHolder.titleView.setVisibility(View.GONE);
                } else {
                    noteViewHolder.titleView.setVisibility(View.VISIBLE);
                    noteViewHolder.titleView.setText(title);
                }
                // title is reused here to hold the body text to display.
                title = com.bumptech.glide.AppHelpers.getDisplayText(note);
                if (TextUtils.isEmpty(title)) {
                    if (this.spread) {
                        noteViewHolder.contentView.setVisibility(View.GONE);
                    } else {
                        noteViewHolder.contentView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    noteViewHolder.contentView.setText(title);
                    noteViewHolder.contentView.setVisibility(View.VISIBLE);
                }
            }
            // A row with no text, no title and at least one attachment shows only the media icons
            // and hides both text views.
            if (com.bumptech.glide.AppHelpers.hasNoText(note) && TextUtils.isEmpty(note.getTitle()) && !note.items.isEmpty()) {
                noteViewHolder.mediaContainer.setVisibility(View.VISIBLE);
                noteViewHolder.contentView.setVisibility(View.GONE);
                noteViewHolder.titleView.setVisibility(View.GONE);
                Iterator it = note.items.iterator();
                boolean hasAudio = false;
                // Stops at the first attachment whose mimeType contains "audio". Otherwise the
                // second icon pair is shown.
                while (it.hasNext()) {
                    Attachment attachment = (Attachment) it.next();
                    String str2 = attachment.mimeType;
                    if (!TextUtils.isEmpty(str2) && str2.contains("audio")) {
                        hasAudio = true;
                        break;
                    }
                }
                if (hasAudio) {
                    noteViewHolder.firstMediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.o1, null));
                    noteViewHolder.secondMediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.o2, null));
                } else {
                    noteViewHolder.firstMediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.r6, null));
                    noteViewHolder.secondMediaIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.r7, null));
                }
            } else {
                noteViewHolder.mediaContainer.setVisibility(View.GONE);
            }
            // trashed and synced must not be null, since booleanValue and the unboxing below throw
            // on null.
            if (note.trashed.booleanValue() || note.synced.booleanValue()) {
                noteViewHolder.statusIcon.setVisibility(View.VISIBLE);
            } else {
                noteViewHolder.statusIcon.setVisibility(View.GONE);
            }
            // When both flags are set, the synced icon is shown because it is checked first.
            if (note.synced) {
                noteViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.te));
            } else if (note.trashed) {
                noteViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.td));
            }
            noteViewHolder.serverIcon.setVisibility(note.serverIdText != null ? View.VISIBLE : View.GONE);
            noteViewHolder.attachmentIcon.setVisibility(note.items.size() > 0 ? View.VISIBLE : View.GONE);
            // The formatter is rebuilt on each bind, so a changed date-format preference shows on
            // the next rebind. SimpleDateFormat formats the Long as milliseconds since the epoch.
            Format formatter = new SimpleDateFormat(PrefsHelper.getString("note_settings_preferences", "settings_date_format", "MM/dd/yyyy"), Locale.getDefault());
            long valueOf = note.localId;
            // When getSortMode returns 1 or 2, the date is taken from remoteId instead of localId.
            if (com.bumptech.glide.d_2.getSortMode(this.context) == 1 || com.bumptech.glide.d_2.getSortMode(this.context) == 2) {
                valueOf = note.remoteId.longValue();
            }
            if (PrefsHelper.getBoolean("note_settings_preferences", "settings_show_modify_time", false)) {
                // Checked after the sort mode, so this preference alone also switches to remoteId.
                // remoteId must be non-null whenever either rule applies.
                valueOf = note.remoteId.longValue();
            }
            String formattedDate = formatter.format(Long.valueOf(valueOf));
            noteViewHolder.dateView.setVisibility(View.VISIBLE);
            noteViewHolder.dateView.setText(formattedDate);
            // The colour string must be a decimal integer, because Integer.parseInt outside any
            // try throws NumberFormatException out of the bind otherwise.
            if (note.getContent2() == null || note.getContent2().getColor() == null) {
                noteViewHolder.colorDot.setImageDrawable(null);
                noteViewHolder.colorDot.setVisibility(View.GONE);
            } else {
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.p3);
                if (drawable != null) {
                    // mutate gives this row its own drawable state, so the tint does not spread to
                    // other rows sharing the resource.
                    drawable = drawable.mutate();
                    drawable.setTint(Integer.parseInt(note.getContent2().getColor()));
                }
                noteViewHolder.colorDot.setImageDrawable(drawable);
                noteViewHolder.colorDot.setVisibility(View.VISIBLE);
            }
            // New listeners are attached on each bind and capture this item and the position i as
            // it was at bind time.
            noteViewHolder.clickView.setOnClickListener(new NoteClickListener(this, noteItem, i, note));
            noteViewHolder.clickView.setOnLongClickListener(new ItemLongClickListener(this, noteItem, i, 1));
            // checked must be non-null. INVISIBLE keeps the check column's space when unchecked.
            noteViewHolder.checkView.setVisibility(note.checked.booleanValue() ? View.VISIBLE : View.INVISIBLE);
            // The note layout may have no selection view, so it is looked up as optional.
            if (noteViewHolder.selectView != null) {
                noteViewHolder.selectView.setVisibility(!this.selectable ? View.GONE : View.VISIBLE);
                if (noteItem.selected) {
                    noteViewHolder.selectView.setImageDrawable(this.context.getDrawable(R.drawable.p6));
                } else {
                    noteViewHolder.selectView.setImageDrawable(this.context.getDrawable(R.drawable.p7));
                }
            }
            if (!TextUtils.isEmpty(note.theme)) {
                Drawable coloredBackground = getColoredBackground(this.context);
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB". A string it rejects
                    // throws, which is caught and logged, and the tint is then skipped.
                    int parseColor = Color.parseColor(note.theme);
                    if (coloredBackground != null) {
                        coloredBackground = coloredBackground.mutate();
                        coloredBackground.setTint(parseColor);
                        noteViewHolder.spreadLayout.setBackground(coloredBackground);
                        // A note's own colour is light: its texts stay dark on it, at night too.
                        noteViewHolder.titleView.setTextColor(this.context.getColor(R.color.h3a_title_on_colour));
                        noteViewHolder.contentView.setTextColor(this.context.getColor(R.color.h3a_row_text_on_colour));
                        noteViewHolder.dateView.setTextColor(this.context.getColor(R.color.nd_text_secondary));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Resets background and text colours because a recycled holder may still carry a
                // themed row's tint.
                noteViewHolder.spreadLayout.setBackground(getDefaultBackground(this.context));
                noteViewHolder.titleView.setTextColor(this.context.getColor(R.color.s4));
                noteViewHolder.contentView.setTextColor(this.context.getColor(R.color.h3a_row_text));
                noteViewHolder.dateView.setTextColor(this.context.getColor(R.color.h3a_secondary_text));
            }
        } else if (viewHolder instanceof AdViewHolder) {
            NativeAdContainerLayout nativeAdContainerLayout = null;
            // A null ad skips all binding, so the row keeps whatever it showed before.
            NativeAd nativeAd = ((NoteItem) this.items.get(i)).ad;
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            if (nativeAd != null) {
                nativeAd.listener = new AdLoadListener(this, 10);
                // the large layout is only used when images are shown in spread mode
                boolean useLargeLayout = this.showImage && this.spread;
                View view = adViewHolder.clickView;
                chooseLayout:
                {
                    if (useLargeLayout && adViewHolder.largeStub != null) {
                        NativeAdContainerLayout previousLarge = adViewHolder.largeLayout;
                        // findViewById is tried before the stub because a ViewStub inflates only
                        // once and then leaves its parent. After the reference was dropped on a
                        // switch, the lookup finds the already inflated layout.
                        if (previousLarge == null) {
                            adViewHolder.largeLayout = (NativeAdContainerLayout) view.findViewById(R.id.aez);
                        }
                        if (adViewHolder.largeLayout == null) {
                            adViewHolder.largeLayout = (NativeAdContainerLayout) adViewHolder.largeStub.inflate().findViewById(R.id.aez);
                        }
                        if (adViewHolder.largeLayout != null) {
                            // Child views are looked up again only when the layout reference was
                            // newly obtained. A reused reference keeps the children cached from
                            // before.
                            if (previousLarge == null) {
                                adViewHolder.iconContainer = (ViewGroup) adViewHolder.largeLayout.findViewById(R.id.a0p);
                                adViewHolder.headlineView = (TextView) adViewHolder.largeLayout.findViewById(R.id.a0w);
                                adViewHolder.bodyView = (TextView) adViewHolder.largeLayout.findViewById(R.id.a0n);
                                adViewHolder.callToActionView = (Button) adViewHolder.largeLayout.findViewById(R.id.a0i);
                                adViewHolder.adChoicesContainer = (ViewGroup) adViewHolder.largeLayout.findViewById(R.id.a0k);
                                adViewHolder.mediaContainer = (ViewGroup) adViewHolder.largeLayout.findViewById(R.id.a2t);
                            }
                            // The other layout is hidden and its reference dropped, so switching
                            // back later refreshes its cached children.
                            if (adViewHolder.smallLayout != null) {
                                adViewHolder.smallLayout.setVisibility(View.GONE);
                                adViewHolder.smallLayout = null;
                            }
                            adViewHolder.largeLayout.setVisibility(View.VISIBLE);
                            nativeAdContainerLayout = adViewHolder.largeLayout;
                            break chooseLayout;
                        }
                    }
                    NativeAdContainerLayout previousSmall = adViewHolder.smallLayout;
                    if (previousSmall == null) {
                        adViewHolder.smallLayout = (NativeAdContainerLayout) view.findViewById(R.id.aey);
                    }
                    // If the small stub is also missing and no layout is found,
                    // nativeAdContainerLayout stays null and the ad is not bound.
                    if (adViewHolder.smallLayout == null && adViewHolder.smallStub != null) {
                        adViewHolder.smallLayout = (NativeAdContainerLayout) adViewHolder.smallStub.inflate().findViewById(R.id.aey);
                    }
                    if (adViewHolder.smallLayout != null) {
                        if (previousSmall == null) {
                            adViewHolder.iconContainer = (ViewGroup) adViewHolder.smallLayout.findViewById(R.id.a0o);
                            adViewHolder.headlineView = (TextView) adViewHolder.smallLayout.findViewById(R.id.a0v);
                            adViewHolder.bodyView = (TextView) adViewHolder.smallLayout.findViewById(R.id.a0m);
                            adViewHolder.callToActionView = (Button) adViewHolder.smallLayout.findViewById(R.id.a0h);
                            adViewHolder.adChoicesContainer = (ViewGroup) adViewHolder.smallLayout.findViewById(R.id.a0j);
                            adViewHolder.mediaContainer = (ViewGroup) adViewHolder.smallLayout.findViewById(R.id.a2s);
                        }
                        if (adViewHolder.largeLayout != null) {
                            adViewHolder.largeLayout.setVisibility(View.GONE);
                            adViewHolder.largeLayout = null;
                        }
                        adViewHolder.smallLayout.setVisibility(View.VISIBLE);
                        nativeAdContainerLayout = adViewHolder.smallLayout;
                    }
                }
                // Copies the holder's cached child views into the container before bindAd, so the
                // container fills the chosen layout's views.
                if (nativeAdContainerLayout != null) {
                    nativeAdContainerLayout.iconContainer = adViewHolder.iconContainer;
                    nativeAdContainerLayout.titleView = adViewHolder.headlineView;
                    nativeAdContainerLayout.bodyView = adViewHolder.bodyView;
                    nativeAdContainerLayout.adChoicesContainer = adViewHolder.adChoicesContainer;
                    nativeAdContainerLayout.callToActionButton = adViewHolder.callToActionView;
                    // Without a media view, the container keeps whatever mediaContainer it had.
                    if (adViewHolder.mediaContainer != null) {
                        nativeAdContainerLayout.mediaContainer = adViewHolder.mediaContainer;
                    }
                    nativeAdContainerLayout.setBackground(getDefaultBackground(this.context));
                    nativeAdContainerLayout.bindAd(nativeAd);
                }
            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            loadingViewHolder.spreadLayout.setSpread(this.spread);
            // A new StreamDecoder is assigned on each bind and replaces the one from the holder's
            // previous use.
            loadingViewHolder.loadingView.adapterHolder = new StreamDecoder(this, 9);
        }
    }

    /**
     * Layout for note rows, inflated in onCreateViewHolder for view type 0.
     */
    abstract int getLayoutResId();

    /**
     * View type 0 builds a note holder and 1 a loading holder. Any other type, meaning ads from
     * getItemViewType, builds an ad holder.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        View inflate;
        NoteViewHolder noteViewHolder;
        if (i == 0) {
            // Passing null as parent inflates the row without parent layout params.
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(getLayoutResId(), null);
            noteViewHolder = new NoteViewHolder(inflate);
            noteViewHolder.clickView = inflate.findViewById(R.id.aik);
            noteViewHolder.spreadLayout = (SpreadLinearLayout) inflate.findViewById(R.id.afx);
            noteViewHolder.colorDot = (ImageView) inflate.findViewById(R.id.a46);
            noteViewHolder.titleView = (TextView) inflate.findViewById(R.id.ag2);
            noteViewHolder.contentView = (TextView) inflate.findViewById(R.id.afq);
            noteViewHolder.dateView = (TextView) inflate.findViewById(R.id.afs);
            noteViewHolder.checkView = (ImageView) inflate.findViewById(R.id.abd);
            noteViewHolder.selectView = (ImageView) inflate.findViewById(R.id.aju);
            noteViewHolder.statusIcon = (ImageView) inflate.findViewById(R.id.a1s);
            noteViewHolder.serverIcon = (ImageView) inflate.findViewById(R.id.a17);
            noteViewHolder.attachmentIcon = (ImageView) inflate.findViewById(R.id.a1w);
            noteViewHolder.mediaContainer = inflate.findViewById(R.id.agi);
            noteViewHolder.firstMediaIcon = (ImageView) inflate.findViewById(R.id.a1x);
            noteViewHolder.secondMediaIcon = (ImageView) inflate.findViewById(R.id.a1y);
            return noteViewHolder;
        } else if (i == 1) {
            // Loading rows use the m7 layout for style 1 and k8 for any other style.
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(((NoteListAdapter) this).style == 1 ? R.layout.m7 : R.layout.k8, null);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(inflate);
            loadingViewHolder.spreadLayout = (SpreadLinearLayout) inflate.findViewById(R.id.afw);
            loadingViewHolder.loadingView = (NoteListLoadingView) inflate.findViewById(R.id.ac4);
            return loadingViewHolder;
        } else {
            // Ad rows use the k7 layout for style 0 and k4 otherwise, and every view type other
            // than 0 and 1 lands here.
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(((NoteListAdapter) this).style == 0 ? R.layout.k7 : R.layout.k4, null);
            AdViewHolder adViewHolder = new AdViewHolder(inflate);
            adViewHolder.clickView = inflate.findViewById(R.id.aik);
            adViewHolder.largeStub = (ViewStub) inflate.findViewById(R.id.alf);
            adViewHolder.smallStub = (ViewStub) inflate.findViewById(R.id.a0q);
            // Ad layouts stay in their stubs here. onBindViewHolder inflates one of them on first bind.
            return adViewHolder;
        }
    }

    /**
     * Inserts the new entries before a trailing loading row so it stays last. With items [note,
     * note, loading], size is 2 and the entries go in at index 2. With an empty list they go in at
     * 0.
     */
    public final void h(ArrayList arrayList) {
        int size;
        if (!this.items.isEmpty() && ((NoteItem) this.items.get(this.items.size() - 1)).type == 1) {
            size = this.items.size() - 1;
        } else {
            size = this.items.size();
        }
        this.items.addAll(size, arrayList);
        notifyItemRangeInserted(size, arrayList.size());
    }

    public Drawable getDefaultBackground(Context context) {
        return context.getDrawable(R.drawable.uq);
    }

    public Drawable getColoredBackground(Context context) {
        return context.getDrawable(R.drawable.ur);
    }

    /**
     * Compares by reference, so an equal but distinct NoteItem is not found and the result is -1.
     */
    public final int indexOfItem(NoteItem noteItem) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((NoteItem) this.items.get(i)) == noteItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list of the Note objects of selected entries, in list order.
     */
    public final ArrayList getSelectedNotes() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            NoteItem noteItem = (NoteItem) it.next();
            if (noteItem.selected) {
                arrayList.add(noteItem.note);
            }
        }
        return arrayList;
    }

    /**
     * Calls notifyItemChanged for every item of type 8.
     */
    public final void removeLoading() {
        for (int i = 0; i < this.items.size(); i++) {
            if (((NoteItem) this.items.get(i)).type == 8) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Calls notifyItemChanged for every item of type 0 or 1.
     */
    public final void removeContentItems() {
        for (int i = 0; i < this.items.size(); i++) {
            if (((NoteItem) this.items.get(i)).type == 0 || ((NoteItem) this.items.get(i)).type == 1) {
                notifyItemChanged(i);
            }
        }
    }
}

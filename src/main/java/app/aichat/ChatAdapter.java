/*
 * Binds the list of ChatMessage rows to a RecyclerView and picks one of three row layouts from
 * each message's type. Header and footer rows show the message text as is. Every other row shows
 * an error, a loading indicator, or the message text rendered as markdown by the adapter's own
 * MarkdownRenderer. Spans are measured against the row's text view before the text is set.
 * NoteChatActivity changes the items list and sends the change notifications itself, and each bind
 * attaches new click listeners that carry the bound message.
 */
package app.aichat;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import markdown.MarkdownBuilder;
import markdown.MarkdownRenderer;

import plugins.SpanLayoutPlugin;


import spans.LayoutSpan;
import spans.MeasuredTextSpan;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * NoteChatActivity appends to this list and raises the insert and change notifications itself.
     * Any code that changes the list must also notify the adapter, or the rows on screen no longer
     * match it.
     */
    public final ArrayList<ChatMessage> items = new ArrayList<>();
    public final ChatListener listener;
    public final MarkdownRenderer markdownRenderer;
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The type is read straight from the message. 0 gives a header row, 1 a footer row and any
        // other value a reply row, so a ChatMessage left at its default type of 0 is drawn as a
        // header.
        return ((ChatMessage) this.items.get(i)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList arrayList = this.items;
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).textView.setText(((ChatMessage) arrayList.get(position)).text);
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).textView.setText(((ChatMessage) arrayList.get(position)).text);
        } else {
            // Every type other than 0 and 1 reaches this branch, so the cast matches the
            // ExpandedMessageViewHolder that onCreateViewHolder built for that type.
            ChatMessage chatMessage = (ChatMessage) arrayList.get(position);
            ExpandedMessageViewHolder expandedMessageViewHolder = (ExpandedMessageViewHolder) viewHolder;
            if (chatMessage.error) {
                // An error shows only the error text and hides loading, title and the edit, retry and footer views.
                expandedMessageViewHolder.loadingView.setVisibility(View.GONE);
                expandedMessageViewHolder.titleView.setVisibility(View.GONE);
                TextView textView = expandedMessageViewHolder.errorView;
                textView.setVisibility(View.VISIBLE);
                textView.setText(chatMessage.errorText);
                expandedMessageViewHolder.contentView.setVisibility(View.VISIBLE);
                expandedMessageViewHolder.footerView.setVisibility(View.GONE);
                expandedMessageViewHolder.editView.setVisibility(View.GONE);
                expandedMessageViewHolder.retryView.setVisibility(View.GONE);
            } else {
                expandedMessageViewHolder.errorView.setVisibility(View.GONE);
                // While loading, the title and content are hidden, so only the indicator shows.
                if (chatMessage.loading) {
                    expandedMessageViewHolder.titleView.setVisibility(View.GONE);
                    expandedMessageViewHolder.contentView.setVisibility(View.GONE);
                    expandedMessageViewHolder.loadingView.setVisibility(View.VISIBLE);
                } else {
                    expandedMessageViewHolder.loadingView.setVisibility(View.GONE);
                    expandedMessageViewHolder.titleView.setVisibility(View.VISIBLE);
                    String str = ((ChatMessage) arrayList.get(position)).text;
                    MarkdownRenderer renderer = markdownRenderer;
                    // The markdown is rendered into a new SpannableStringBuilder, and the plugin
                    // loop below edits it in place before anything reaches the view.
                    SpannableStringBuilder rendered = renderer.render(str);
                    for (SpanLayoutPlugin plugin : (List<SpanLayoutPlugin>) renderer.plugins) {
                        TextView textView = expandedMessageViewHolder.titleView;
                        plugin.getClass();
                        SpannableStringBuilder spannableStringBuilder = rendered;
                        // Each MeasuredTextSpan gets its pixel width from the title view's own
                        // Paint, rounded to the nearest pixel by adding 0.5 before the int cast.
                        // For example, 41.6 becomes 42.1 and then 42, while 41.4 becomes 41.
                        MeasuredTextSpan[] measuredSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), MeasuredTextSpan.class);
                        if (!(measuredSpans == null)) {
                            Paint paint = textView.getPaint();
                            for (MeasuredTextSpan span : measuredSpans) {
                                span.width = (int) (paint.measureText(span.text) + 0.5F);
                            }
                        }
                        // Earlier LayoutSpans are removed before one new span is set over the
                        // whole text, so after each plugin pass exactly one LayoutSpan remains.
                        LayoutSpan[] layoutSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), LayoutSpan.class);
                        if (!(layoutSpans == null)) {
                            for (LayoutSpan span : layoutSpans) {
                                spannableStringBuilder.removeSpan(span);
                            }
                        }
                        LayoutSpan layoutSpan = new LayoutSpan();
                        new WeakReference(textView);
                        // The span also covers text inserted at either end.
                        spannableStringBuilder.setSpan(layoutSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Measuring and span setup finish before setText, so the view receives the
                    // builder in its final state, with the renderer's buffer type.
                    TextView view = expandedMessageViewHolder.titleView;
                    view.setText(rendered, renderer.bufferType);
                    for (SpanLayoutPlugin plugin : (List<SpanLayoutPlugin>) renderer.plugins) {
                        plugin.getClass();
                        // LinkMovementMethod is installed only when the view has no movement
                        // method yet, so a method set elsewhere is kept.
                        if (view.getMovementMethod() == null) {
                            view.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    expandedMessageViewHolder.contentView.setVisibility(View.VISIBLE);
                    expandedMessageViewHolder.footerView.setVisibility(View.VISIBLE);
                    expandedMessageViewHolder.editView.setVisibility(View.VISIBLE);
                    expandedMessageViewHolder.retryView.setVisibility(View.VISIBLE);
                }
            }
            // Holders are recycled, so listeners are recreated on each bind to point at the
            // message now shown. The codes 0 to 3 tell MessageActionClickListener whether retry,
            // edit, footer or share was tapped.
            expandedMessageViewHolder.retryView.setOnClickListener(new MessageActionClickListener(this, chatMessage, 0));
            expandedMessageViewHolder.editView.setOnClickListener(new MessageActionClickListener(this, chatMessage, 1));
            expandedMessageViewHolder.footerView.setOnClickListener(new MessageActionClickListener(this, chatMessage, 2));
            expandedMessageViewHolder.shareView.setOnClickListener(new MessageActionClickListener(this, chatMessage, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Context context = recyclerView.getContext();
        // The header and footer layouts both expose their text under R.id.ams, the same id the
        // reply layout uses for its title view.
        if (i == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.gq, null);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(itemView);
            headerViewHolder.textView = (TextView) itemView.findViewById(R.id.ams);
            return headerViewHolder;
        } else if (i == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.gr, null);
            FooterViewHolder footerViewHolder = new FooterViewHolder(itemView);
            footerViewHolder.textView = (TextView) itemView.findViewById(R.id.ams);
            return footerViewHolder;
        } else {
            // onBindViewHolder reads these fields for every reply row, so each id looked up here
            // must exist in this layout.
            View itemView = LayoutInflater.from(context).inflate(R.layout.gp, null);
            ExpandedMessageViewHolder expandedMessageViewHolder = new ExpandedMessageViewHolder(itemView);
            expandedMessageViewHolder.titleView = (TextView) itemView.findViewById(R.id.ams);
            expandedMessageViewHolder.loadingView = (AVLoadingIndicatorView) itemView.findViewById(R.id.ac2);
            expandedMessageViewHolder.headerView = itemView.findViewById(R.id.ado);
            expandedMessageViewHolder.errorView = (TextView) itemView.findViewById(R.id.a9i);
            expandedMessageViewHolder.contentView = itemView.findViewById(R.id.aof);
            expandedMessageViewHolder.footerView = itemView.findViewById(R.id.a68);
            expandedMessageViewHolder.retryView = itemView.findViewById(R.id.a12);
            expandedMessageViewHolder.shareView = itemView.findViewById(R.id.ai2);
            expandedMessageViewHolder.editView = itemView.findViewById(R.id.ak5);
            return expandedMessageViewHolder;
        }
    }

    /**
     * The renderer is built here once, with a SpanLayoutPlugin added to the builder, and is used
     * for every bind.
     */
    public ChatAdapter(Context context,
                       ChatListener chatListener) {
        this.listener = chatListener;
        MarkdownBuilder builder = new MarkdownBuilder(context);
        SpanLayoutPlugin plugin = new SpanLayoutPlugin();
        builder.plugins.add(plugin);
        this.markdownRenderer = builder.build();
    }
}

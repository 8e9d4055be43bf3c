/*
 * Runs the note chat as a bottom sheet dialog. onCreate sets the layout, resolves the model name
 * from the config store, attaches a ChatAdapter seeded with a greeting header, and wires up the
 * input field and send button. addMessage and updateMessage edit the adapter's list, notify it and
 * scroll to the affected row. FetchTextSuspend and ErrorMessageSuspend call updateMessage and use
 * sendButton when a reply or failure arrives. Both helpers need mAdapter, so they may be called
 * only after onCreate has set it.
 */
package app.aichat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.notedetail.listeners.ReminderTimeListener;

import app.ui.click.MultiClickListener;

import configstore.ConfigCache;
import configstore.ConfigValueReader;

import markdown.MarkdownBuilder;
import markdown.MarkdownRenderer;

import plugins.SpanLayoutPlugin;

import checks.Checks;

import config.ConfigManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class NoteChatActivity extends BottomSheetDialog {
    public static final int DEFAULT_MODE = 0;

    /**
     * This field is set in onCreate. Before that, addMessage and updateMessage fail with an
     * exception, because their null branches end in throwUninitialized followed by throw null.
     */
    public ChatAdapter mAdapter;
    public MarkdownRenderer markdownRenderer;

    public RecyclerView mRecyclerView;
    public EditText mEditText;

    public final ReminderTimeListener viewModel;

    /**
     * FetchTextSuspend and ErrorMessageSuspend read this to restore clicks and opacity after a
     * request ends. It stays null if the layout lacks R.id.ajy, and both callers check for that.
     */
    public ImageView sendButton;

    /**
     * Starts empty; onCreate replaces it with the configured name, or with the hard-coded default
     * when that is empty, so after onCreate it is never empty.
     */
    public String mModelName;

    public NoteChatActivity(NoteDetailActivity context, ReminderTimeListener viewModel) {
        super(context);
        this.viewModel = viewModel;
        mModelName = "";
    }

    public final void addMessage(ChatMessage chatMessage) {
        ChatAdapter chatAdapter = this.mAdapter;
        if (chatAdapter != null) {
            ArrayList arrayList = chatAdapter.items;
            arrayList.add(chatMessage);
            // The new item always takes the last index. With only the greeting present, the list
            // grows to 2, and index 1 is announced and scrolled to.
            int size = arrayList.size() - 1;
            chatAdapter.notifyItemRangeInserted(size, 1);
            if (mRecyclerView != null) {
                ChatAdapter chatAdapter2 = this.mAdapter;
                if (chatAdapter2 != null) {
                    mRecyclerView.scrollToPosition(chatAdapter2.items.size() - 1);
                    return;
                }
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
            return;
        }
        Checks.throwUninitialized("mAdapter");
        throw null;
    }

    public final void updateMessage(ChatMessage chatMessage) {
        ChatAdapter chatAdapter = this.mAdapter;
        if (chatAdapter != null) {
            int i = 0;
            // Messages are matched by identity, not equals, so the same object that was stored
            // must be passed in; an equal copy matches nothing and no row is notified.
            while (true) {
                ArrayList arrayList = chatAdapter.items;
                if (i >= arrayList.size()) {
                    break;
                }
                if (arrayList.get(i) == chatMessage) {
                    chatAdapter.notifyItemChanged(i);
                    break;
                }
                i++;
            }
            ChatAdapter chatAdapter2 = this.mAdapter;
            if (chatAdapter2 != null) {
                int size = chatAdapter2.items.size();
                int i2 = 0;
                // A second identity scan finds the same index to scroll to. If the message is not
                // in the list, neither the notify nor the scroll happens.
                while (true) {
                    if (i2 >= size) {
                        break;
                    }
                    ChatAdapter chatAdapter3 = this.mAdapter;
                    if (chatAdapter3 != null) {
                        if (chatMessage == chatAdapter3.items.get(i2)) {
                            RecyclerView recyclerView = mRecyclerView;
                            Checks.checkNotNull(recyclerView);
                            recyclerView.scrollToPosition(i2);
                            return;
                        }
                        i2++;
                    } else {
                        Checks.throwUninitialized("mAdapter");
                        throw null;
                    }
                }
            } else {
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
        } else {
            Checks.throwUninitialized("mAdapter");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ig);

        Window window = getWindow();
        if (window != null) {
            // The window resizes when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        Context context = getContext();
        MarkdownBuilder builder = new MarkdownBuilder(context);
        SpanLayoutPlugin plugin = new SpanLayoutPlugin();
        builder.plugins.add(plugin);
        MarkdownRenderer build = builder.build();
        markdownRenderer = build;

        // The active config cache is tried first, and on a hit dispatchAccess is called with its
        // current value. Otherwise the defaults cache is tried, and when both miss, the key is
        // logged as missing and the name becomes empty.
        ConfigValueReader reader = ConfigManager.getInstance().parameterHandler;
        ConfigCache activeCache = reader.activeCache;
        String modelName = ConfigValueReader.readString(activeCache, "GeminiModel");
        if (modelName != null) {
            reader.dispatchAccess(activeCache.current(), "GeminiModel");
        } else {
            modelName = ConfigValueReader.readString(reader.defaultsCache, "GeminiModel");
            if (modelName == null) {
                ConfigValueReader.logMissing("GeminiModel", "String");
                modelName = "";
            }
        }
        mModelName = modelName;
        // Empty or null names fall back to the hard-coded model. For example, when both caches
        // miss, the name is empty here and becomes the default.
        if (TextUtils.isEmpty(modelName)) {
            mModelName = "gemini-1.5-flash";
        }

        RecyclerView messageList = findViewById(R.id.a15);
        this.mRecyclerView = messageList;
        if (messageList != null) {
            messageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        Context context2 = getContext();
        ChatListener chatListener = new ChatListener(this);
        this.mAdapter = new ChatAdapter(context2, chatListener);

        // The greeting is added before the adapter is attached, and its type of 0 makes it a
        // header row at position 0.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = 0;
        chatMessage.text = getContext().getString(R.string.t7);
        addMessage(chatMessage);

        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView != null) {
            ChatAdapter chatAdapter = this.mAdapter;
            if (chatAdapter != null) {
                recyclerView.setAdapter(chatAdapter);
            } else {
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
        }

        EditText editText = (EditText) findViewById(R.id.apl);
        this.mEditText = editText;
        if (editText != null) {
            editText.requestFocus();
        }

        ImageView imageView4 = (ImageView) findViewById(R.id.ajy);
        this.sendButton = imageView4;
        if (imageView4 != null) {
            // Click handling is passed to MultiClickListener, constructed with this dialog and
            // selector 1.
            MultiClickListener listener = new MultiClickListener(this, 1);
            imageView4.setOnClickListener(listener);
        }
    }
}

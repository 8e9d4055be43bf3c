/*
 * Drawing screen built from a DrawView canvas with undo and redo, a stroke-width seek bar, a
 * horizontal colour palette, and close and confirm buttons. onCreate wires the views and reads
 * optional saved and background URIs from the intent. When a background URI is given, Glide
 * decodes it as a bitmap into BackgroundBitmapTarget while a progress bar shows. The back, reset
 * and palette methods act on views that onCreate stores in fields, so onCreate has to have run
 * first.
 */
package com.dalmelin.notepad.home.draw;

import app.media.StreamDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import theme.ThemeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.draw.BackgroundBitmapTarget;
import app.draw.StrokeWidthSeekListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseActivity;

import app.iab.model.RowConsumer;

import app.ui.click.ActionClickListener;

import app.draw.ToolbarClickListener;
import app.draw.ToolClickListener;
import app.draw.DialogActionListener;

import app.signin.DialogDismissClickListener;

import app.colorpicker.ColorSelectListener;
import app.colorpicker.ColorAdapter;
import app.colorpicker.FontStyle;

public class DrawActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public DrawView drawView;
    public ContentLoadingProgressBar progressBar;
    /**
     * Read from "extra_saved_uri"; null when the intent has no such extra.
     */
    public Uri savedUri;
    /**
     * Read from "extra_background_uri"; when it is non-null, the canvas background comes from this
     * image instead of the default colour.
     */
    public Uri backgroundUri;
    public ImageView clearButton;
    public ImageView paletteButton;
    public RecyclerView colorList;
    public StrokePreview strokePreview;
    public View canvasFrame;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ge);

        canvasFrame = findViewById(R.id.aik);
        Toolbar toolbar = findViewById(R.id.aoh);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(getDrawable(R.drawable.ns));
        setSupportActionBar(toolbar);
        // Night mode picks the plain translucent status bar, and day mode picks the light variant.
        if (ThemeUtils.isNightMode(this)) {
            setTranslucentStatusBar(toolbar);
        } else {
            setTranslucentLightStatusBar(toolbar);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 0));

        // get Uri
        if (getIntent() != null) {
            savedUri = getIntent().getParcelableExtra("extra_saved_uri");
            backgroundUri = getIntent().getParcelableExtra("extra_background_uri");
        }

        drawView = findViewById(R.id.a8s);
        drawView.setDefaultBrushColor(getColor(R.color.uy));
        progressBar = findViewById(R.id.ahl);
        // Without a background image the canvas gets the default colour at once; with one, the
        // progress bar is shown and Glide loads the bitmap asynchronously.
        if (backgroundUri == null) {
            drawView.setDefaultBackgroundColor(getColor(R.color.rw));
        } else {
            progressBar.show();
            // load the background image as a bitmap
            RequestManager requestManager = Glide.with(getApplicationContext());
            Context context = requestManager.context;
            Glide glide = requestManager.glide;
            RequestBuilder<Bitmap> builder = new RequestBuilder<>(glide, requestManager, Bitmap.class, context)
                    .apply(RequestManager.DECODE_TYPE_BITMAP)
                    .load(backgroundUri);
            builder.w(new BackgroundBitmapTarget(this), builder);
        }

        strokePreview = findViewById(R.id.aly);
        strokePreview.setColor(getColor(R.color.uy));

        View undo = findViewById(R.id.ap3);
        View redo = findViewById(R.id.ai0);
        drawView.setUndoRedoListener(new RowConsumer(this, undo, redo, 0x1));
        drawView.setOnDrawListener(new StreamDecoder(this, 7));

        View tools = findViewById(R.id.a9h);
        tools.setOnClickListener(new ToolClickListener(this, tools, 0));

        SeekBar strokeBar = findViewById(R.id.ajo);
        // The default width is divided by the width range and scaled to a percentage; the int cast
        // truncates, so a ratio of 0.208 gives 20.8 and then progress 20.
        strokeBar.setProgress((int) ((DrawView.DEFAULT_STROKE_WIDTH / (DrawView.MAX_STROKE_WIDTH - DrawView.MIN_STROKE_WIDTH) * 100.0F)));
        strokeBar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));

        colorList = findViewById(R.id.a5n);

        clearButton = findViewById(R.id.a3i);
        // set default clear drawable color
        Drawable clearDrawable = getDrawable(R.drawable.vl).mutate();
        clearDrawable.setTint(getColor(R.color.uy));
        clearButton.setImageDrawable(clearDrawable);
        clearButton.setOnClickListener(new ActionClickListener(this, tools, clearDrawable, 6));

        paletteButton = findViewById(R.id.a2e);
        paletteButton.setOnClickListener(new ToolClickListener(this, tools, 1));

        View close = findViewById(R.id.a53);
        close.setOnClickListener(new ToolbarClickListener(this, 0x1));

        View tick = findViewById(R.id.aip);
        tick.setOnClickListener(new ToolbarClickListener(this, 0x2));
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void handleBack() {
        // When the palette is open, back only closes it and does nothing else.
        if (colorList.getVisibility() == View.VISIBLE) {
            colorList.setVisibility(View.GONE);
            return;
        }
        // An empty canvas exits without asking; otherwise a bottom sheet asks before the drawing
        // is discarded.
        if (drawView.isCanvasEmpty()) {
            finish();
        } else {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            View contentView = getLayoutInflater().inflate(R.layout.ha, null);
            TextView text = contentView.findViewById(R.id.a5y);
            text.setText(R.string.p8);
            TextView discard = contentView.findViewById(R.id.a5s);
            discard.setText(R.string.a0k);
            View cancel = contentView.findViewById(R.id.a3y);
            cancel.setOnClickListener(new DialogDismissClickListener(dialog, 10));
            discard.setOnClickListener(new DialogActionListener(this, dialog, 0));
            dialog.setContentView(contentView);
            dialog.show();
            // Expanding after show displays the whole sheet at once rather than at a peek height.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns the canvas and the clear-button tint to the state onCreate sets up. Both stroke
     * lists are emptied, brush and background go back to their defaults, and the view is redrawn.
     * notifyUndoRedoState is then called so the undo and redo state can follow the empty history.
     */
    public final void resetDrawing() {
        DrawView drawView = this.drawView;
        drawView.redoStrokes.clear();
        drawView.strokes.clear();
        drawView.brushColor = drawView.defaultBrushColor;
        drawView.backgroundColor = drawView.defaultBackgroundColor;
        drawView.invalidate();
        drawView.notifyUndoRedoState();
        // canvasFrame gets the same default colour that onCreate gives the DrawView when there is
        // no background image.
        canvasFrame.setBackgroundColor(getColor(R.color.rw));
        Drawable clearDrawable = getDrawable(R.drawable.vl).mutate();
        clearDrawable.setTint(getColor(R.color.uy));
        clearButton.setImageDrawable(clearDrawable);
    }

    /**
     * Hides the palette list and unselects the clear and palette buttons.
     */
    public final void hidePalette() {
        colorList.setVisibility(View.GONE);
        clearButton.setSelected(false);
        paletteButton.setSelected(false);
    }

    /**
     * The palette runs in this order: default background, the presets, then the default brush.
     * Each int is written as eight-digit ARGB hex, so opaque white, -1, becomes "#FFFFFFFF". The
     * current background is formatted the same way so it matches its entry as a string.
     */
    public final void showPalette(int defaultBackgroundColor, int backgroundColor, int defaultBrushColor, ColorSelectListener onColor) {
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<String> colors = new ArrayList<>();
        colors.add(String.format("#%08X", defaultBackgroundColor));
        colors.addAll(Arrays.asList(FontStyle.presetColors));
        colors.add(String.format("#%08X", defaultBrushColor));
        ColorAdapter adapter = new ColorAdapter(colors.toArray(new String[0]));
        adapter.listener = onColor;
        adapter.showSelection = false;
        adapter.setSelectedColor(String.format("#%08X", backgroundColor));
        colorList.setAdapter(adapter);
        colorList.setVisibility(View.VISIBLE);
    }
}

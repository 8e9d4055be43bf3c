/*
 * Screen for creating or editing a category: it reads a Category from the "extra_category" intent
 * extra, or starts a blank one, then fills the title field and a grid of theme colours from it.
 * The delete button shows only when the category has an id. The navigation, delete and finish
 * buttons share CategoryColorClickListener, told apart by the codes 0, 1 and 2.
 */
package com.dalmelin.notepad.home.category;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import theme.ThemeUtils;

import app.ui.CategoryColorClickListener;
import app.ui.ColorAdapter;
import app.ui.FocusRunnable;

import java.util.Random;

import app.base.BaseActivity;

import app.category.Category;

public class EditCategoryActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_COLOR_INDEX = 0;

    public EditText titleEdit;

    public volatile Category category;

    public ColorAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so any theme it sets is in place when
        // the layout inflates.
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i5);
        Toolbar toolbar = findViewById(R.id.aoh);
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle(R.string.a0a);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new CategoryColorClickListener(this, 0));

        Intent intent = getIntent();
        category = intent.getParcelableExtra("extra_category");
        // A missing extra yields a blank Category, which the rest of onCreate treats as a new one.
        if (category == null)
            category = new Category();

        titleEdit = findViewById(R.id.a4b);
        if (TextUtils.isEmpty(category.getName())) {
            // An empty name posts FocusRunnable to the field's message queue instead of focusing
            // at once.
            titleEdit.post(new FocusRunnable(titleEdit, 0));
        } else {
            titleEdit.setText(category.getName());
            titleEdit.requestFocus();
            // Puts the cursor after the last character, for example at 4 for "Work".
            titleEdit.setSelection(titleEdit.getText().length());
        }

        RecyclerView colorGrid = findViewById(R.id.a5h);
        // a category without a color gets a random one
        if (TextUtils.isEmpty(category.getColor())) {
            adapter = new ColorAdapter(ThemeUtils.THEME_COLORS, ThemeUtils.THEME_COLORS[new Random().nextInt(ThemeUtils.THEME_COLORS.length)], DEFAULT_COLOR_INDEX);
        } else {
            // The stored colour is parsed as a decimal int string; a non-numeric value throws
            // NumberFormatException here.
            adapter = new ColorAdapter(ThemeUtils.THEME_COLORS, Integer.parseInt(category.getColor()), DEFAULT_COLOR_INDEX);
        }

        colorGrid.setAdapter(adapter);
        int orientation = getResources().getConfiguration().orientation;
        // Landscape shows 8 colour columns per row, and any other orientation shows 4.
        int size = orientation == Configuration.ORIENTATION_LANDSCAPE ? 8 : 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, size);
        colorGrid.setLayoutManager(gridLayoutManager);

        View delete = findViewById(R.id.a7l);
        // displays delete button only when it is in editing mode
        if (category.id == null) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new CategoryColorClickListener(this, 1));

        View finish = findViewById(R.id.aip);
        finish.setOnClickListener(new CategoryColorClickListener(this, 2));
    }
}

/*
 * Shows a pager of images passed in the launching intent and lets the user save, open or share the
 * image on screen. onCreate reads the URI list, title and start index from the extras, and
 * finishes at once when the list is missing or empty; otherwise it builds the toolbar and the
 * adapter. Each menu action picks the URI at the pager's current position. Saving on Android Q and
 * later launches ImageSaveTask through a coroutine. Older versions ask the system to create a
 * document and remember the source in pendingUri, which onActivityResult then copies into the
 * chosen document, so pendingUri must be set before that result arrives.
 */
package com.dalmelin.notepad.gallery;

import androidx.core.app.ActivityCompat;
import compat.RequestCodes;

import galleryui.GalleryAdapter;
import a6.PageChangeListener;
import a6.ResultCallback;
import window.WindowUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import theme.FileUtils;

import org.greenrobot.eventbus.EventBus;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.views.FixViewPager;

import checks.Checks;

import hh.k0_2;

import java.util.ArrayList;

import jd.UriUtils;

import app.base.BaseActivity;

import app.flow.ImageSaveTask;

import coroutine.CoroutineLauncher;

import events.MediaEvent;

public class GalleryActivity extends BaseActivity {
   public static final int INITIAL_VALUE;
   public FixViewPager viewPager;
   public ArrayList imageUris;
   public String title;
   public int startIndex;
   public Toolbar toolbar;
   public FrameLayout container;
   /**
    * Source image of the last save request on older versions; it is set before the create-document
    * picker starts and read back in onActivityResult.
    */
   public Uri pendingUri;

   static {
      INITIAL_VALUE = 0;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.gf);
      this.container = (FrameLayout)this.findViewById(R.id.a_s);
      this.viewPager = (FixViewPager)this.findViewById(R.id.apx);
      this.toolbar = (Toolbar)this.findViewById(R.id.aod);
      this.setTranslucentStatusBar(this.toolbar);
      // Display cutout settings exist only from Android P; the attributes are read, changed and
      // set back so the window applies the change.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
         WindowUtils.applyDisplayCutoutMode(attributes);
         this.getWindow().setAttributes(attributes);
      }

      this.imageUris = this.getIntent().getParcelableArrayListExtra("gallery_images");
      if (this.imageUris != null && this.imageUris.size() != 0) {
         this.title = this.getIntent().getStringExtra("gallery_title");
         // Titles longer than 10 characters keep their first 10 plus an ellipsis, e.g. "Shopping
         // list 2" becomes "Shopping l...".
         if (this.title != null && this.title.length() > 10) {
            this.title = this.title.substring(0, 10) + "...";
         }

         // The extra is zero-based with a default of 1, while the title shows it one-based: index
         // 2 of 5 images gives "(3/5)".
         this.startIndex = this.getIntent().getIntExtra("gallery_click_image", 1);
         String toolbarTitle = this.title + " (" + (this.startIndex + 1) + "/" + this.imageUris.size() + ")";
         this.toolbar.setTitle(toolbarTitle);
         this.setSupportActionBar(this.toolbar);
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setHomeButtonEnabled(true);
         // The adapter gets its own list, while the menu actions keep indexing into imageUris by
         // pager position.
         ArrayList images = new ArrayList();
         images.addAll(this.imageUris);
         GalleryAdapter galleryAdapter = new GalleryAdapter(this, images);
         // The pager keeps up to 3 pages on each side of the current one alive.
         this.viewPager.setOffscreenPageLimit(3);
         this.viewPager.setAdapter(galleryAdapter);
         this.viewPager.setCurrentItem(this.startIndex);
         this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
      } else {
         this.finish();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case android.R.id.home:
         this.finish();
         break;
      case R.id.ad8: {
         // Save: the URI at the current page is also stored in pendingUri for the picker path
         // below.
         Uri uri = (Uri)this.imageUris.get(this.viewPager.getCurrentItem());
         this.pendingUri = uri;
         // From Android Q the copy starts directly with the application context, and the break
         // skips the document picker.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = this.getApplicationContext();
            ResultCallback callback = new ResultCallback(this, 0);
            Checks.checkNotNull(context, "context");
            Checks.checkNotNull(uri, "uri");
            CoroutineLauncher.launch(Checks.getScope(), k0_2.c, new ImageSaveTask(uri, context, callback, null), 2);
            break;
         }

         Intent intent = new Intent();
         intent.setAction("android.intent.action.CREATE_DOCUMENT");
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         intent.addCategory("android.intent.category.OPENABLE");
         intent.setType("image/*");
         // The suggested file name is the app name without spaces, an underscore and the source
         // file name, e.g. "MyApp_photo.jpg".
         intent.putExtra("android.intent.extra.TITLE", this.getString(com.wang.avi.R.string.app_name).replace(" ", "") + "_" + UriUtils.getFileName(uri));
         try {
            int ignored = RequestCodes.createDocument;
            // Request code 10086 must match the check in onActivityResult; if no picker can be
            // started, a toast is shown instead.
            ActivityCompat.startActivityForResult(this, intent, 10086, null);
         } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), R.string.a0x, Toast.LENGTH_SHORT).show();
         }
         break;
      }
      case R.id.ada: {
         // Open: the image is viewed in another app with its MIME type; the read-grant flag is
         // added only from Android N.
         Uri uri = (Uri)this.imageUris.get(this.viewPager.getCurrentItem());
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setDataAndType(uri, FileUtils.getMimeType(this, uri));
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         }

         // The started activity is not kept in the back stack.
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         try {
            ContextCompat.startActivity(this, intent, null);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getApplicationContext(), R.string.a0x, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            break;
         }

         // Reached only after a successful start, because the catch branch breaks out before this
         // line.
         EventBus.getDefault().post(new MediaEvent());
         break;
      }
      case R.id.adb: {
         // Share: the image goes out as a stream with its MIME type; as with open, a missing
         // handler shows a toast and skips the event.
         Uri uri = (Uri)this.imageUris.get(this.viewPager.getCurrentItem());
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType(FileUtils.getMimeType(this, uri));
         intent.putExtra("android.intent.extra.STREAM", uri);
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         try {
            ContextCompat.startActivity(this, intent, null);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getApplicationContext(), R.string.a0x, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            break;
         }

         EventBus.getDefault().post(new MediaEvent());
         break;
      }
      default:
         break;
      }

      // Every branch, handled or not, ends here, so the superclass result is what the menu
      // receives.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.e, menu);
      return true;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only a successful result for request 10086 is handled.
      if (requestCode == 10086 && resultCode == RESULT_OK) {
         // An empty result or an unset pendingUri shows an error toast instead of copying.
         if (data == null || data.getData() == null || this.pendingUri == null) {
            Toast.makeText(this.getApplicationContext(), R.string.ra, Toast.LENGTH_SHORT).show();
            return;
         }

         Uri target = data.getData();
         this.getContentResolver().takePersistableUriPermission(target, 0);
         // Copies the remembered source image into the document the user chose, reporting through
         // ResultCallback.
         UriUtils.copy(this, this.pendingUri, target, new ResultCallback(this, 1));
      }

      super.onActivityResult(requestCode, resultCode, data);
   }
}

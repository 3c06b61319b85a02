/*
 * Shows a bundled help image in a zoomable WebView. On creation it decodes the help drawable,
 * writes it as a PNG under the storage path if no such file is there, and loads a small HTML page
 * whose img tag points at that file. The options menu opens a reload-library confirm dialog,
 * shares the same PNG through a FileProvider URI, or exits. imagePath, set in onCreate, is the
 * state the share action reads.
 */
package com.quanenor.groovr.MainActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ReloadCancelListener;
import unnamed.ReloadConfirmListener;

public class HelpViewer extends MyActivity {
	private static final String TAG = "ImageViewerActivity";
	private WebView imageviewer;
	private String imagePath = null;

	public Common mApp;
	public Activity mActivity;
	private String myFileName;

    private final String htmlFileFormat = "<html><head></head><body><img src='file://%s'/></body></html>";
    private final String htmlUrlFormat = "<html><head></head><body><img src='%s'/></body></html>";

	/**
	 * Builds a title-less dialog from cancel_confirm_dialog and gives each button a listener
	 * holding this activity and the dialog; it uses mActivity, which onCreate assigns.
	 */
	public void launchReloadLibrary() {
		final Dialog dialog = new Dialog(mActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.cancel_confirm_dialog);
		dialog.setCanceledOnTouchOutside(true);

		ImageButton buttonConfirm = (ImageButton)dialog.findViewById(R.id.reload_confirm);
		ImageButton buttonCancel = (ImageButton)dialog.findViewById(R.id.reload_cancel);

		buttonConfirm.setOnClickListener(new ReloadConfirmListener(this, dialog));
		buttonCancel.setOnClickListener(new ReloadCancelListener(this, dialog));

		dialog.show();
	}

    @Override
    public void onBackPressed() { finish(); }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout picks it up.
        setTheme(R.style.AppActionTheme);
		setContentView(R.layout.imageviewer);
		prepareActivity();
        mApp = (Common) ctx;
        mActivity = this;

		imageviewer = (WebView)findViewById(R.id.imageviewer);
		imageviewer.setBackgroundColor(Color.WHITE); //white background behind the image

		imageviewer.getSettings().setSupportZoom(true);
		// Pinch zoom stays on while the on-screen zoom buttons are hidden.
		imageviewer.getSettings().setDisplayZoomControls(false);
		imageviewer.getSettings().setBuiltInZoomControls(true);

		imageviewer.getSettings().setAllowFileAccess(true);
		imageviewer.getSettings().setAllowContentAccess(true);

		imageviewer.getSettings().setLoadsImagesAutomatically(true);

		imageviewer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		//load image now
		myFileName = "help_picture.png";
		Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help);
		// The PNG is written only when absent, so an existing copy is reused unchanged.
		File f = new File(glb.getStoragePath() + "/" + myFileName);
		if(!f.exists()){ //if the file does not exists, write it.
			try {
				FileOutputStream fos = new FileOutputStream(f);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				// Removes any partly written file so a later launch writes it again, then reports
				// the storage problem and closes.
				f.delete();
				Toast.makeText(ctx, getResources().getString(R.string.sdcard_notfound), Toast.LENGTH_SHORT).show();
				finish();
			}
		}

		// Kept for the share action, which builds its URI from this path.
		imagePath = f.getAbsolutePath();

		imageviewer.loadDataWithBaseURL(null, String.format(htmlFileFormat, f.getAbsolutePath()), "text/html", "charset=UTF-8", null);
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item;

        // Reload and share share order 1 and exit has order 2, so exit is placed after them.
        item = menu.add(Menu.NONE, R.id.menu_reload_library, 1, R.string.menu_reload_library);
        item.setIcon(R.drawable.ic_menu_revert);
        item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);


        item = menu.add(Menu.NONE, R.id.menu_share_png, 1, R.string.menu_share_png);
        item.setIcon(R.drawable.ic_menu_share);
        item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);

        item = menu.add(Menu.NONE, R.id.menu_exit, 2, R.string.menu_exit);
        item.setIcon(R.drawable.ic_menu_close_clear_cancel);
        item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case breaks and falls through to the super call, so its result is returned even
        // for items handled here.
        switch (item.getItemId()) {
            case R.id.menu_reload_library:
            	launchReloadLibrary();
                break;
            case R.id.menu_share_png: 
        		android.content.Intent sendPng = new android.content.Intent(
            			android.content.Intent.ACTION_SEND);
        		sendPng.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.image_send_subject));
		        sendPng.setType("text/plain");
        		sendPng.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.image_send_subject));
        		// The read grant lets the receiving app open the content URI.
        		sendPng.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        		// This replaces the earlier text/plain type, so the intent is sent as image/png
        		// with the text extra attached.
        		sendPng.setType("image/png");
        		// The authority must match a FileProvider declared for the app, and the file's
        		// folder must be one it covers, or getUriForFile throws IllegalArgumentException.
        		sendPng.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(
        				this, "com.quanenor.groovr.fileprovider", new File(imagePath)));
        		startActivity(android.content.Intent.createChooser(sendPng,
        				getResources().getString(R.string.image_send_title)));
                break;
            case R.id.menu_exit:
            	finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Nothing extra is saved; the image is rebuilt from the file in onCreate.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
    }
}

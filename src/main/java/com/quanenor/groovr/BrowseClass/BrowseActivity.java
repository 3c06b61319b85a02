/*
 * Lists one folder at a time under the storage path. openFolder records mCurrentPath and refills
 * the adapter. A row click either opens the folder or starts the playback service with the file,
 * and back trims the last folder off mCurrentPath until it equals mRootPath. The trailing "/" on
 * folder paths tells the two row kinds apart in onListItemClick, and onBackPressed relies on it to
 * find the parent.
 */
package com.quanenor.groovr.BrowseClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quanenor.groovr.BaseClasses.MyListFragmentActivity;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.AudioPlaybackService;
import com.quanenor.groovr.Utils.DBAccessHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ListItem;

/**
 * Browses the folders of the storage path: a folder row opens that folder, a song row plays the
 * song, back goes up to the parent folder.
 */
public class BrowseActivity extends MyListFragmentActivity
{
	private CustomListAdapter mListAdapter;
	private String mRootPath;
	private String mCurrentPath;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		toggleFullScreen();
		toggleOrientation();

		mListAdapter = new CustomListAdapter(getApplicationContext());
		setupListView(mListAdapter);

		mRootPath = glb.getStoragePath() + "/";
		openFolder(mRootPath);
	}

	/**
	 * Fills the list with the subfolders and audio files of the folder (its path ends in "/").
	 */
	private void openFolder(String path)
	{
		mCurrentPath = path;
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		File[] files = new File(path).listFiles();
		Arrays.sort(files);
		for (File f : files)
		{
			if (f.isDirectory())
			{
				// The subtitle counts every entry that f.list() returns, files of any kind and
				// subfolders, not only songs.
				items.add(new ListItem(f.getAbsolutePath() + "/", f.list().length + " items", null, false,
						R.drawable.default_folder, null));
			}
			else if (DBAccessHelper.isAudioFile(f))
			{
				items.add(new ListItem(f.getAbsolutePath(), null, null, false, R.drawable.default_song,
						mApp.getDBAccessHelper().getSong(f.getAbsolutePath())));
			}
		}
		mListAdapter.clear();
		mListAdapter.addAll(items);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		String path = mListAdapter.getItem(position).getPath();
		if (path.endsWith("/"))
		{
			openFolder(path);
		}
		else
		{
			startService(new Intent(this, AudioPlaybackService.class).putExtra("path", path));
		}
	}

	@Override
	public void onBackPressed()
	{
		if (mCurrentPath.equals(mRootPath))
		{
			super.onBackPressed();
		}
		else
		{
			// The search starts two characters before the end so the trailing slash is skipped:
			// for "/music/rock/" (length 12) it finds the slash at index 6, and the substring up
			// to index 7 is "/music/".
			openFolder(mCurrentPath.substring(0, mCurrentPath.lastIndexOf('/', mCurrentPath.length() - 2) + 1));
		}
	}
}

/*
 * Wraps any adapter that is set in a BaseAdapter that forwards count, items, ids and observers.
 * Its getView attaches a click handler to every view in the row whose id is in mButtonIds. The
 * handler reads mActionListener only when clicked, but rows get handlers only for the ids that are
 * set at the time they are built.
 */
package com.quanenor.groovr.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows carry action buttons: a click on one of the views named in
 * setItemActionListener calls the listener with the row, the clicked view and the row's position.
 */
public class ActionSlideExpandableListView extends ListView {

	/** Told of a click on one of a row's action views. */
	public interface OnActionClickListener {
		void onClick(View itemView, View clickedView, int position);
	}

	private OnActionClickListener mActionListener;
	/**
	 * Empty until setItemActionListener runs, so rows built before that get no handlers.
	 */
	private int[] mButtonIds = new int[0];

	public ActionSlideExpandableListView(Context context) {
		super(context);
	}

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
		mActionListener = listener;
		mButtonIds = buttonIds;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		// A null adapter is passed on as null instead of being wrapped.
		super.setAdapter(adapter == null ? null : new BaseAdapter() {
			@Override
			public int getCount() { return adapter.getCount(); }

			@Override
			public Object getItem(int position) { return adapter.getItem(position); }

			@Override
			public long getItemId(int position) { return adapter.getItemId(position); }

			// Forwarding observers lets notifyDataSetChanged on the inner adapter refresh this
			// list.
			@Override
			public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				final View row = adapter.getView(position, convertView, parent);
				for (int id : mButtonIds) {
					View button = row.findViewById(id);
					if (button != null) {
						// The row may be a recycled view; a new listener replaces the old one and
						// captures this call's position, so a click reports the row's current
						// position.
						button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mActionListener != null) mActionListener.onClick(row, v, position);
							}
						});
					}
				}
				return row;
			}
		});
	}
}

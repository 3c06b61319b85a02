package com.quanenor.groovr.Views;

// STUB
public class ActionSlideExpandableListView extends android.widget.ListView {
	public interface OnActionClickListener {
		void onClick(android.view.View itemView, android.view.View clickedView, int position);
	}
	public ActionSlideExpandableListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {}
}

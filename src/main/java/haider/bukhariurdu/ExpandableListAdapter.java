/*
 * Serves a two-level list in which each header string is looked up in the child map to get its
 * rows, and both levels go through one row builder that inflates a layout only when the list
 * offers no view to reuse. The font asset and the saved size are read once in the constructor and
 * applied to every row as it is bound, so a size saved afterwards shows only in an adapter built
 * later.
 */
package haider.bukhariurdu;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Book headers with their baabs as children, in the jameel font at the saved font size.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	Context context;
	List<String> listDataHeader;
	/**
	 * Keyed by the header text, so every header in listDataHeader needs an entry: a missing one
	 * makes getChild and getChildrenCount throw a NullPointerException, and two equal headers
	 * share one child list.
	 */
	HashMap<String, List<String>> listDataChild;
	Typeface face;
	int fontSize;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listDataChild) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
		face = Typeface.createFromAsset(context.getAssets(), "fonts/jameel.ttf");
		// Falls back to 25 when no size was ever saved; setTextSize reads the number as sp.
		fontSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("fontSize", 25);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions double as ids, and with hasStableIds false the list does not rely on them
		// across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return row(convertView, parent, R.layout.list_item2, R.id.lblListItem,
				(String) getChild(groupPosition, childPosition));
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(convertView, parent, R.layout.list_group, R.id.lblListHeader, listDataHeader.get(groupPosition));
	}

	private View row(View convertView, ViewGroup parent, int layout, int id, String text) {
		// A recycled view already has the right layout, so only a null one is inflated;
		// attachToRoot is false because the list adds the row itself.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		TextView tv = (TextView) convertView.findViewById(id);
		tv.setTypeface(face);
		tv.setTextSize(fontSize);
		tv.setText(text);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

/*
 * Shows a copy of the hadith list and filters against the untouched original, so each search
 * starts from every row, and clearing the text brings all of them back because contains("") is
 * always true.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line rows whose filter keeps the rows that contain the typed text; empty text keeps all.
 */
public class ListViewAdapterWithSearch extends ArrayAdapter<String> {

	List<String> hadiths;

	Filter filter = new Filter() {
		@Override
		protected FilterResults performFiltering(CharSequence text) {
			List<String> rows = new ArrayList<String>();
			for (String hadith : hadiths)
				if (hadith.contains(text))
					rows.add(hadith);
			FilterResults results = new FilterResults();
			results.values = rows;
			results.count = rows.size();
			return results;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence text, FilterResults results) {
			clear();
			addAll((List<String>) results.values);
		}
	};

	public ListViewAdapterWithSearch(Activity context, List<String> hadiths) {
		// The copy matters because ArrayAdapter's clear() empties the list it was given, which
		// would otherwise wipe hadiths on the first search.
		super(context, R.layout.custom_listview3, R.id.textView1, new ArrayList<String>(hadiths));
		this.hadiths = hadiths;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
}

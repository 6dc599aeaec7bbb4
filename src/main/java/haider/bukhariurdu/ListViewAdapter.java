/*
 * Shows each row from two parallel string arrays: aya[i] goes in the first text view and
 * translation[i] in the second, both in the jameel font at the saved size. getCount comes from
 * aya.length. getView reuses recycled rows through a ViewHolder tag and sets typeface, size and
 * text on every bind. The size is read once, in the three-argument constructor.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListViewAdapter extends BaseAdapter {

	Activity context;
	String[] aya;
	String[] translation;
	Typeface face,faceUrdu;
	/**
	 * fontSize stays 0 unless the three-argument constructor reads it from preferences.
	 */
	int font=0,fontSize=0;
	private class ViewHolder {
		TextView txtViewaya;
		TextView txtViewtranslation;
	}

	/**
	 * Sets only aya and the first typeface; translation, faceUrdu and fontSize keep their default
	 * values.
	 */
	public ListViewAdapter(Activity context, String[] aya) {
		this.context = context;
		this.aya = aya;
		face = Typeface.createFromAsset(context.getAssets(), "fonts/jameel.ttf");

	}

	public ListViewAdapter(Activity context, String[] aya, String[] translation) {
		this.context = context;
		this.aya = aya;
		this.translation = translation;
        getPreferences();
		 face = Typeface.createFromAsset(context.getAssets(), "fonts/jameel.ttf");
		 faceUrdu = Typeface.createFromAsset(context.getAssets(), "fonts/jameel.ttf");
	}

	@Override
	public int getCount() {
		// The row count follows aya. translation needs at least as many entries, because getView
		// reads both arrays at each position.
		return aya.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();
		ViewHolder holder;

		// A row is inflated only when no recycled view is given. Its text views are cached in the
		// tag, so later reuse skips findViewById.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.custom_listview, null);
			holder = new ViewHolder();
			holder.txtViewaya = (TextView) convertView.findViewById(R.id.textView1);
			holder.txtViewtranslation = (TextView) convertView.findViewById(R.id.textView2);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Style is set again on every bind because a recycled row may come from any position.
		holder.txtViewaya.setTypeface(face);
		holder.txtViewtranslation.setTypeface(faceUrdu);
		holder.txtViewtranslation.setTextSize(fontSize);
		holder.txtViewaya.setTextSize(fontSize);
		holder.txtViewaya.setText(aya[position]);
		holder.txtViewtranslation.setText(translation[position]);

		return convertView;
	}// getView----------------------------------------------------------------------------

	// -----------------------------------------------------------------------------------------

	private void getPreferences() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to 25 here, while DisplayHadiths defaults the same key to 30.
		fontSize = sharedPref.getInt("fontSize", 25);

	}// getPreferences()
}

/*
 * Lets the user choose a text size with a seek bar, previewing it live on a sample text view in a
 * bundled Urdu font, and saves the size to the default shared preferences under "fontSize". The
 * preview and the save share the fontSize field, which displaySample refreshes from the seek bar.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class SelectFont extends Activity {

	TextView tv;
	SeekBar seekbar;
	Spinner spFont;
	Spinner spSize;
	Typeface face;
	int fontSize;
	InterstitialAd instAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_font);
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to 25 when nothing is stored, which puts the seek bar at progress 15.
		fontSize=settings.getInt("fontSize", 25);
		
		tv= (TextView)findViewById(R.id.tvTest);
		seekbar = (SeekBar)findViewById(R.id.seekBar1);
		// the seek bar's progress is the font size minus 10
		seekbar.setProgress(fontSize-10);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				displaySample();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
		});
		// Draws the preview once at start, so the sample shows the stored size before the bar is
		// touched.
		displaySample();
	}

	private void displaySample(){
		face = Typeface.createFromAsset(getAssets(), "fonts/jameel.ttf");
		tv.setTypeface(face);
		// Progress 15 gives 25, which setTextSize treats as scaled pixels.
		fontSize=seekbar.getProgress();
		fontSize+=10;
		tv.setTextSize(fontSize);
	}
	public void saveFont(View v)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings.edit();
	    // Clearing first removes every other key in the default preferences, leaving only
	    // fontSize.
	    editor.clear();
	    editor.putInt("fontSize",fontSize);
	    editor.commit();
		// Commits synchronously, then leaves the screen as the back button would.
		super.onBackPressed();
	}
	private void msgbox(String s) {
		Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
	}
}

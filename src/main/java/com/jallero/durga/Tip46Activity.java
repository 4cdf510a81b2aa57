/*
 * Shows one fixed tip screen on the activity_tip layout, with the colors and title strings chosen
 * for tip 46. onCreate inflates the layout, binds every view into fields, sets fonts and the tip's
 * color scheme, and fills the text views; only the primary title, an empty first paragraph and the
 * last paragraph are left visible. The click handlers then work on those fields: one toggles the
 * secondary toolbar strip, two step the shared text sizes up or down by half a point, two swap day
 * and night color palettes, and one opens a share chooser. Each handler plays clickSound, which
 * onCreate creates and onDestroy releases, so the handlers rely on being called between those two
 * callbacks.
 */
package com.jallero.durga;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Tip46Activity extends AppCompatActivity {
	//============== Other Variables ==============================
	MediaPlayer clickSound;
	/**
	 * Sizes passed to setTextSize, which reads them as scaled pixels: 30 for the two titles and 25
	 * for the three paragraphs. Both zoom handlers change them by the same 0.5 step, so the gap of
	 * 5 is kept. onCreate never applies them, so the views keep their layout sizes until the first
	 * zoom tap, and a new instance starts again from 30 and 25.
	 */
	float largeTextSize = 30;
	float smallTextSize = 25;
	//============== Find UI Id ==============================
	RelativeLayout mainRelativeLayout,adViewLayout;
	ScrollView mainScrollView;
	/**
	 * matchToolbarLayout's visibility is the only toggle state; no separate flag records whether
	 * the strip is shown.
	 */
	LinearLayout mainLinearLayout,borderLayout,toolbarLayout,matchToolbarLayout;
	ImageView logoImage,toolbarButton,tipImage;
	TextView toolbarTitle,primaryTitle,secondaryTitle,firstTextView,secondTextView,lastTextView;

	//============== onClick Events ==============================
	//============== MY Toolbar Tips Button Click Event =================
	public void button_myToolbar_tip(View view){
		// The sound plays on every tap, including one where the strip is neither GONE nor VISIBLE
		// and no branch below runs.
		clickSound.start();
		// GONE shows the strip and switches the button to the "off" image; VISIBLE hides it and
		// restores the "on" image. An INVISIBLE strip matches neither test and is left unchanged.
		if(matchToolbarLayout.getVisibility() == View.GONE){
			//Show Matched Toolbar
			matchToolbarLayout.setVisibility(View.VISIBLE);
			toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_off);
		}else if(matchToolbarLayout.getVisibility() == View.VISIBLE){
			//Hide Matched Toolbar
			matchToolbarLayout.setVisibility(View.GONE);
			toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_on);
		}
	}
	//============== MatchToolbar Items Click Events =================
	//======= Item 5 - zoom +
	public void fiveMatchBottom_zoomPlus(View view) {
		// Both sizes grow together: from the start values one tap gives 30.5 and 25.5, and four
		// taps give 32 and 27.
		largeTextSize += 0.5f;
		smallTextSize += 0.5f;
		// Titles take the large size and paragraphs the small one; views set GONE in onCreate are
		// resized as well.
		primaryTitle.setTextSize( largeTextSize );
		secondaryTitle.setTextSize( largeTextSize );
		firstTextView.setTextSize( smallTextSize );
		secondTextView.setTextSize( smallTextSize );
		lastTextView.setTextSize( smallTextSize );
		clickSound.start();
	}
	//======= Item 2 - night mode
	public void twoMatchBottom_nightMode(View view) {
		// Uses setBackgroundResource with color ids, replacing the colors onCreate set with
		// setBackgroundColor. Nothing records the chosen mode, so a new instance starts with its
		// onCreate colors again.
		mainRelativeLayout.setBackgroundResource( R.color.mainRelativeLayout_tip_night );
		mainScrollView.setBackgroundResource( R.color.mainScrollView_tip_night );
		mainLinearLayout.setBackgroundResource( R.color.mainLinearLayout_tip_night );
		// Titles and paragraphs take separate night color ids; the toolbar, border and ad strip
		// keep the tip's own colors.
		primaryTitle.setTextColor(getResources().getColor( R.color.tip_title_night ));
		secondaryTitle.setTextColor(getResources().getColor( R.color.tip_title_night ));
		firstTextView.setTextColor(getResources().getColor( R.color.tip_tv_night ));
		secondTextView.setTextColor(getResources().getColor( R.color.tip_tv_night ));
		lastTextView.setTextColor(getResources().getColor( R.color.tip_tv_night ));
		clickSound.start();
	}
	//======= Item 1 - zoom -
	public void oneMatchBottom_zoomMinus(View view) {
		// Mirror of zoom plus: one tap from the start values gives 29.5 and 24.5, and each further
		// tap lowers both by another 0.5.
		largeTextSize -= 0.5f;
		smallTextSize -= 0.5f;
		primaryTitle.setTextSize( largeTextSize );
		secondaryTitle.setTextSize( largeTextSize );
		firstTextView.setTextSize( smallTextSize );
		secondTextView.setTextSize( smallTextSize );
		lastTextView.setTextSize( smallTextSize );
		clickSound.start();
	}
	//======= Item 4 - day mode
	public void fourMatchBottom_dayMode(View view) {
		// The day color ids are different resources from the tip_title_textColor and
		// tip_tv_textColor that onCreate applies.
		mainRelativeLayout.setBackgroundResource( R.color.mainRelativeLayout_tip_day );
		mainScrollView.setBackgroundResource( R.color.mainScrollView_tip_day );
		mainLinearLayout.setBackgroundResource( R.color.mainLinearLayout_tip_day );
		primaryTitle.setTextColor(getResources().getColor( R.color.tip_title_day ));
		secondaryTitle.setTextColor(getResources().getColor( R.color.tip_title_day ));
		firstTextView.setTextColor(getResources().getColor( R.color.tip_tv_day ));
		secondTextView.setTextColor(getResources().getColor( R.color.tip_tv_day ));
		lastTextView.setTextColor(getResources().getColor( R.color.tip_tv_day ));
		clickSound.start();
	}
	//======= Item 3 - share APP
	public void threeMatchBottom_share(View view) {
		//======= ShareNow Start ========
		String text = getString(R.string.ask_download_share)+"\n\n"+getString(R.string.app_name)+":-\n------------\n\n"+getString(R.string.app_link);
		// text is the invitation string, then the app name followed by ":-" and a dashed rule,
		// then the app link, with blank lines between; the try covers building and launching the
		// intent.
		try{
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, text);
			// createChooser makes the system show an app picker titled with select_one instead of
			// going to a default share target.
			startActivity(Intent.createChooser(sendIntent, getString(R.string.select_one)));
		}catch (Exception e){
			// If startActivity throws, for example ActivityNotFoundException when no app accepts
			// text/plain, a short toast with the problem string is shown instead.
			Toast.makeText(getApplicationContext(),getString(R.string.problem), Toast.LENGTH_SHORT).show();
		}
		// Placed after the try, so the sound plays whether sharing succeeded or failed.
		clickSound.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView or Android throws, so the title bar
		// is removed and fullscreen set before any content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Every findViewById below depends on this layout being set first; called earlier they
		// would return null.
		setContentView(R.layout.activity_tip);
		// MediaPlayer.create returns null if the sound cannot be prepared; onDestroy checks for
		// that before releasing.
		clickSound = MediaPlayer.create(this,R.raw.sound_btn);
		//============== Find UI Id ==============================
		mainRelativeLayout = findViewById(R.id.mainRelativeLayout_tip);
		// Each id must exist in activity_tip with a view of the field's type, since the generic
		// lookup casts to it.
		adViewLayout = findViewById(R.id.adViewRelativeLayout_tip);
		mainScrollView = findViewById(R.id.mainScrollView_tip);
		mainLinearLayout = findViewById(R.id.mainLinearLayout_tip);
		borderLayout = findViewById(R.id.borderLinearLayout_tip);
		toolbarLayout = findViewById(R.id.myToolbar_tip);
		logoImage = findViewById(R.id.logo_myToolbar_tip);
		toolbarTitle = findViewById(R.id.title_myToolbar_tip);
		toolbarButton = findViewById(R.id.button_myToolbar_tip);
		tipImage = findViewById(R.id.image_tip);
		matchToolbarLayout = findViewById(R.id.matchToolbar_linearLayout_tip);
		primaryTitle = findViewById(R.id.title1_tip);
		secondaryTitle = findViewById(R.id.title2_tip);
		firstTextView = findViewById(R.id.tv1_tip);
		secondTextView = findViewById(R.id.tv2_tip);
		lastTextView = findViewById(R.id.lastTv_tip);
		//============== Find UI Id End ==============================
		//============== TextView Font Start ==============================
		Typeface font_title = Typeface.createFromAsset(getAssets(),
				"font_textview.ttf");
		// Both faces load the same font_textview.ttf asset, as two separate Typeface objects.
		Typeface font_textview = Typeface.createFromAsset(getAssets(),
				"font_textview.ttf");
		primaryTitle.setTypeface(font_title);
		secondaryTitle.setTypeface(font_title);
		firstTextView.setTypeface(font_textview);
		secondTextView.setTypeface(font_textview);
		lastTextView.setTypeface(font_textview);
		//============== TextView Font End ==============================

		logoImage.setBackground(getResources().getDrawable(R.drawable.img_s1));
		tipImage.setBackground( getResources().getDrawable( R.drawable.img_tip ) );
		mainLinearLayout.setBackgroundColor(getResources().getColor( R.color.main_linearLayoutColor_tip ));
		// The tip-specific ids end in tip6: main background here, then status bar, ad strip,
		// border, toolbar and secondary strip below.
		mainRelativeLayout.setBackgroundColor(getResources().getColor( R.color.main_relativeLayoutColor_tip6 ));
		// setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
		// default status bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			//======== Change status bar color ==========================
			Window window = getWindow();
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window to paint the status bar
			// in the color set next.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor( R.color.statusbarColor_tip6 ));
			//======== Change status bar color End ==========================
		}
		//======== Change AdView color ==========================
		adViewLayout.setBackgroundColor(getResources().getColor( R.color.statusbarColor_tip6 ));
		//======== Change border color ==========================
		borderLayout.setBackgroundColor(getResources().getColor( R.color.titlebarColor_tip6 ));
		//======== Change myToolbar color ==========================
		toolbarLayout.setBackgroundColor(getResources().getColor( R.color.titlebarColor_tip6 ));
		// The secondary strip gets the toolbar color while still hidden, so it already has it when
		// the toggle shows it.
		matchToolbarLayout.setBackgroundColor(getResources().getColor( R.color.titlebarColor_tip6 ));
		//======== Toolbar title =======================
		toolbarTitle.setText( getResources().getString(R.string.title_tip46) );
		//======== Primary title =======================
		primaryTitle.setVisibility(View.VISIBLE);
		// The primary title repeats the toolbar title with " -" appended.
		primaryTitle.setTextColor(getResources().getColor( R.color.tip_title_textColor ));
		primaryTitle.setText(getResources().getString(R.string.title_tip46)+ " -");
		//======== First Paragraph =======================
		firstTextView.setVisibility(View.VISIBLE);
		firstTextView.setTextColor(getResources().getColor( R.color.tip_tv_textColor ));
		// The first paragraph stays visible with empty text, so it still takes part in zoom and
		// color changes.
		firstTextView.setText("");
		//======== Secondary Title =======================
		secondaryTitle.setVisibility(View.GONE);
		// Secondary title and second paragraph are hidden and emptied, yet the zoom and color
		// handlers keep changing them.
		secondaryTitle.setTextColor(getResources().getColor( R.color.black ));
		secondaryTitle.setText("");
		//======== Second Paragraph =======================
		secondTextView.setVisibility(View.GONE);
		secondTextView.setTextColor(getResources().getColor( R.color.black ));
		secondTextView.setText("" );
		//======== Last Paragraph =======================
		lastTextView.setVisibility(View.VISIBLE);
		lastTextView.setTextColor(getResources().getColor( R.color.tip_lastTv_textColor ));
		// The last paragraph shows the lastTv_tip string rather than text specific to this tip.
		lastTextView.setText(getResources().getString(R.string.lastTv_tip));
	}

	/** Releasing the click sound. */
	@Override
	protected void onDestroy() {
		// clickSound is null if MediaPlayer.create failed; after release it is cleared so a later
		// check finds nothing to free.
		if (clickSound != null) {
			clickSound.release();
			clickSound = null;
		}
		// super.onDestroy runs only after the player's native resources are freed.
		super.onDestroy();
	}
}

/*
 * Shows one full-screen tip page on a shared tip layout. onCreate looks up the views, sets fonts
 * and colors, fills in the tip-50 title and closing text, and hides the second title and body
 * pair. The public methods that take a View handle taps on the toolbar button and the bottom-bar
 * buttons (zoom, night, share, day). They share the two text-size fields and one click-sound
 * player, which onCreate creates and onDestroy releases.
 */
package com.jallero.durga;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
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

public class Tip50Activity extends AppCompatActivity {

	TextView toolbarTitle,title1,title2,tv1,tv2,lastTv;
	RelativeLayout mainRelativeLayout,adViewRelativeLayout;
	LinearLayout mainLinearLayout,myToolbar,borderLinearLayout,matchToolbar;
	ImageView logoImage,toolbarButton,mainImage;
	ScrollView mainScrollView;
	
	/**
	 * Sizes are in sp, because setTextSize(float) uses scaled pixels. Each zoom step moves both by
	 * 0.5, so the title stays 5 sp larger than the body, and nothing clamps either value.
	 */
	float titleTextSize=30,bodyTextSize=25; 

	/**
	 * One player is shared by every handler, so each tap restarts the same short sound rather than
	 * creating a new player.
	 */
	MediaPlayer clickSound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title request has to come before setContentView, because Android rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_tip);

		clickSound = MediaPlayer.create(Tip50Activity.this, R.raw.sound_btn);

		mainRelativeLayout=findViewById(R.id.mainRelativeLayout_tip);
		adViewRelativeLayout=findViewById(R.id.adViewRelativeLayout_tip);
		mainScrollView=findViewById(R.id.mainScrollView_tip);
		mainLinearLayout=findViewById(R.id.mainLinearLayout_tip);
		borderLinearLayout=findViewById(R.id.borderLinearLayout_tip);
		
		myToolbar=findViewById(R.id.myToolbar_tip);
		logoImage=findViewById(R.id.logo_myToolbar_tip);
		toolbarTitle=findViewById(R.id.title_myToolbar_tip);
		toolbarButton=findViewById(R.id.button_myToolbar_tip);
		mainImage=findViewById(R.id.image_tip);

		matchToolbar=findViewById(R.id.matchToolbar_linearLayout_tip);

		title1=findViewById(R.id.title1_tip);
		title2=findViewById(R.id.title2_tip);
		tv1=findViewById(R.id.tv1_tip);
		tv2=findViewById(R.id.tv2_tip);
		lastTv=findViewById(R.id.lastTv_tip);

		// Both typefaces load the same asset, so titles and body text end up in one font.
		Typeface font_title = Typeface.createFromAsset(this.getAssets(), "font_textview.ttf");
		Typeface font_textview = Typeface.createFromAsset(this.getAssets(), "font_textview.ttf");

		title1.setTypeface(font_title);
		title2.setTypeface(font_title);
		tv1.setTypeface(font_textview);
		tv2.setTypeface(font_textview);
		lastTv.setTypeface(font_textview);


		logoImage.setBackground(getResources().getDrawable(R.drawable.img_s1));
		mainImage.setBackground(getResources().getDrawable(R.drawable.img_tip));

		mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.main_linearLayoutColor_tip));
		mainRelativeLayout.setBackgroundColor(getResources().getColor(R.color.main_relativeLayoutColor_tip10));
		// CHANGING STATUS BAR COLOR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.statusbarColor_tip10));
       
        }

		// The ad strip reuses the status bar color so the top band looks continuous.
		adViewRelativeLayout.setBackgroundColor(getResources().getColor(R.color.statusbarColor_tip10));

		borderLinearLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip10));
		myToolbar.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip10));
		matchToolbar.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip10));

		toolbarTitle.setText(getResources().getString(R.string.title_tip50));


		title1.setVisibility(View.VISIBLE);
		title1.setTextColor(getResources().getColor(R.color.tip_title_textColor));
		
		// The title is the toolbar string with " -" appended, so a title "X" shows as "X -".
		title1.setText(getResources().getString(R.string.title_tip50)+" -");

		tv1.setVisibility(View.VISIBLE);
		tv1.setTextColor(getResources().getColor(R.color.tip_tv_textColor));
		// tv1 stays visible but empty.
		tv1.setText("");

		// GONE removes the second title and body from layout, so they leave no blank gap.
		title2.setVisibility(View.GONE);
		title2.setTextColor(getResources().getColor(R.color.black));
		title2.setText("");

		tv2.setVisibility(View.GONE);
		tv2.setTextColor(getResources().getColor(R.color.black));
		tv2.setText("");

		lastTv.setVisibility(View.VISIBLE);
		lastTv.setTextColor(getResources().getColor(R.color.tip_lastTv_textColor));
		lastTv.setText(getResources().getString(R.string.lastTv_tip));



	}  

	/**
	 * Shows or hides the match toolbar. The button icon always shows the action the next tap will
	 * take: the off icon while the toolbar is shown, the on icon while it is hidden. If the
	 * toolbar were INVISIBLE, neither branch would match and nothing would change.
	 */
	public void button_myToolbar_tip(View view) {
		clickSound.start();

		if(matchToolbar.getVisibility()==View.GONE)
		{
			matchToolbar.setVisibility(View.VISIBLE);	
			toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_off);
		}

		else if(matchToolbar.getVisibility()==View.VISIBLE)
		{
			matchToolbar.setVisibility(View.GONE);
			toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_on);
		}

	}

	/**
	 * Subtracts 0.5 sp per tap with no lower limit. For example, two taps take titles from 30 to
	 * 29 and bodies from 25 to 24. Hidden views are resized too, so they already match if they are
	 * shown later.
	 */
	public void oneMatchBottom_zoomMinus(View view) {
		titleTextSize=titleTextSize-0.5f;
		bodyTextSize=bodyTextSize-0.5f;

		title1.setTextSize(titleTextSize);
		title2.setTextSize(titleTextSize);

		tv1.setTextSize(bodyTextSize);
		tv2.setTextSize(bodyTextSize);
		lastTv.setTextSize(bodyTextSize);

		clickSound.start();
	}

	/**
	 * Changes only the page backgrounds and text colors. The toolbar, border and status bar keep
	 * the colors set in onCreate.
	 */
	public void twoMatchBottom_nightMode(View view) {
		mainRelativeLayout.setBackgroundResource(R.color.mainRelativeLayout_tip_night);
		mainScrollView.setBackgroundResource(R.color.mainScrollView_tip_night);
		mainLinearLayout.setBackgroundResource(R.color.mainLinearLayout_tip_night);

		title1.setTextColor(getResources().getColor(R.color.tip_title_night));
		title2.setTextColor(getResources().getColor(R.color.tip_title_night));

		tv1.setTextColor(getResources().getColor(R.color.tip_tv_night));
		tv2.setTextColor(getResources().getColor(R.color.tip_tv_night));
		lastTv.setTextColor(getResources().getColor(R.color.tip_tv_night));

		
		clickSound.start();

	}

	public void threeMatchBottom_share(View view) {

		// Builds the share message: the invite line, a blank line, the app name followed by ":-",
		// a dashed rule, a blank line, then the link.
		String shareText=getString(R.string.ask_download_share)+"\n\n"+getString(R.string.app_name)+":-\n------------\n\n"+getString(R.string.app_link);

		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT,shareText);
			// The chooser makes the user pick a target each time. If startActivity throws, for
			// example when no app accepts plain text, a short toast shows the problem string, and
			// the click sound plays in either case.
			startActivity(Intent.createChooser(sendIntent,getString(R.string.select_one)));
		} catch(Exception e) {
			Toast.makeText(getApplicationContext(),getString(R.string.problem),Toast.LENGTH_SHORT).show();
		}
		clickSound.start();
	}

	/**
	 * Applies the day color resources. It does not restore the colors set in onCreate.
	 */
	public void fourMatchBottom_dayMode(View view) {
		mainRelativeLayout.setBackgroundResource(R.color.mainRelativeLayout_tip_day);
		mainScrollView.setBackgroundResource(R.color.mainScrollView_tip_day);
		mainLinearLayout.setBackgroundResource(R.color.mainLinearLayout_tip_day);

		title1.setTextColor(getResources().getColor(R.color.tip_title_day));
		title2.setTextColor(getResources().getColor(R.color.tip_title_day));

		tv1.setTextColor(getResources().getColor(R.color.tip_tv_day));
		tv2.setTextColor(getResources().getColor(R.color.tip_tv_day));
		lastTv.setTextColor(getResources().getColor(R.color.tip_tv_day));
		
		clickSound.start();
	}

	/**
	 * Mirrors zoomMinus: one tap takes titles to 30.5 sp and bodies to 25.5 sp.
	 */
	public void fiveMatchBottom_zoomPlus(View view) {
		titleTextSize=titleTextSize+0.5f;
		bodyTextSize=bodyTextSize+0.5f;

		title1.setTextSize(titleTextSize);
		title2.setTextSize(titleTextSize);

		tv1.setTextSize(bodyTextSize);
		tv2.setTextSize(bodyTextSize);
		lastTv.setTextSize(bodyTextSize);

		clickSound.start();
	}

	/** Releasing the click sound. */
	@Override
	protected void onDestroy() {
		// The null check and reset mean the player is released at most once, and the released
		// player is no longer referenced.
		if (clickSound != null) {
			clickSound.release();
			clickSound = null;
		}
		super.onDestroy();
	}
}

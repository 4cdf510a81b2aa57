/*
 * Shows a tip screen from the same layout as Tip41Activity, with no ads. onCreate goes full
 * screen, looks up the views, and sets one typeface, the tip-42 colour set and the title, leaving
 * the body block empty. The public methods that take a View are click handlers bound from the
 * layout; they share the view fields, the two size fields and the click sound, so they assume
 * onCreate has run. The toolbar button shows or hides a panel whose buttons shrink or grow text,
 * switch to night or day colours or open a share chooser, and onDestroy releases the sound.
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

public class Tip42Activity extends AppCompatActivity {
    TextView title1, title2, tv1, tv2, lastTv;
    ImageView  tipImage, logoImage, toolbarButton;
    LinearLayout mainLinearLayout, matchToolbarLayout, myToolbarLayout, borderLayout;
    TextView toolbarTitle;
    MediaPlayer clickSound;
    RelativeLayout mainRelativeLayout, adViewLayout;
    ScrollView mainScrollView;
    /**
     * Sizes in sp, kept only in these fields: the first zoom press sets the views to 29.5/24.5 or
     * 30.5/25.5, and recreating the activity resets both fields.
     */
    float titleSize = 30.0f ;
    float bodySize = 25.0f ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tip);

        // Click Sound
        clickSound = MediaPlayer.create(this,R.raw.sound_btn);

        // Main Activity
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout_tip);
        adViewLayout = findViewById(R.id.adViewRelativeLayout_tip);
        mainScrollView = findViewById(R.id.mainScrollView_tip);
        mainLinearLayout = findViewById(R.id.mainLinearLayout_tip);
        borderLayout = findViewById(R.id.borderLinearLayout_tip);

        // Toolbar
        myToolbarLayout = findViewById(R.id.myToolbar_tip);
        logoImage = findViewById(R.id.logo_myToolbar_tip);
        toolbarTitle = findViewById(R.id.title_myToolbar_tip);
        toolbarButton = findViewById(R.id.button_myToolbar_tip);

        // Tip Main Activity
        tipImage = findViewById(R.id.image_tip);
        matchToolbarLayout = findViewById(R.id.matchToolbar_linearLayout_tip);

        title1 = findViewById(R.id.title1_tip);
        title2 = findViewById(R.id.title2_tip);

        tv1 = findViewById(R.id.tv1_tip);
        tv2 = findViewById(R.id.tv2_tip);
        lastTv = findViewById(R.id.lastTv_tip);

        // Both typefaces come from one asset file, so titles and body text share a single face.
        Typeface font_title = Typeface.createFromAsset(getAssets(),"font_textview.ttf");
        Typeface font_textview = Typeface.createFromAsset(getAssets(),"font_textview.ttf");

        title1.setTypeface(font_title);
        title2.setTypeface(font_title);

        tv1.setTypeface(font_textview);
        tv2.setTypeface(font_textview);
        lastTv.setTypeface(font_textview);

        logoImage.setBackground(getResources().getDrawable(R.drawable.img_s1));
        tipImage.setBackground(getResources().getDrawable(R.drawable.img_tip));
        mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.main_linearLayoutColor_tip));
        // The _tip2 colour resources give this screen its own colour set within the shared layout.
        mainRelativeLayout.setBackgroundColor(getResources().getColor(R.color.main_relativeLayoutColor_tip2));

        // setStatusBarColor needs API 21 (Lollipop) or later, together with the flag that lets the
        // window draw system bar backgrounds.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarColor_tip2));
        }
        adViewLayout.setBackgroundColor(getResources().getColor(R.color.statusbarColor_tip2));
        borderLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip2));
        myToolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip2));
        matchToolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip2));

        toolbarTitle.setText(getResources().getString(R.string.title_tip42));

        title1.setVisibility(View.VISIBLE);
        title1.setTextColor(getResources().getColor(R.color.tip_title_textColor));
        // The toolbar and the first heading share one title string, and the heading adds " -".
        title1.setText(getResources().getString(R.string.title_tip42) + " -");

        tv1.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.tip_tv_textColor));
        // The first body block stays visible but holds no text, so only the heading and the
        // closing text carry content.
        tv1.setText("");

        // The second heading and body are set to GONE so they take no space, though the zoom and
        // colour handlers still update them.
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

    // Toolbar
    public void button_myToolbar_tip(View view) {
        // Flips the panel between GONE and VISIBLE and swaps the icon to match. An INVISIBLE panel
        // matches neither branch, so then only the sound plays.
        clickSound.start();
        if (matchToolbarLayout.getVisibility() == View.GONE) {
            matchToolbarLayout.setVisibility(View.VISIBLE);
            toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_off);
        }
        else if (matchToolbarLayout.getVisibility() == View.VISIBLE) {
            matchToolbarLayout.setVisibility(View.GONE);
            toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_on);
        }
    }

    // Match toolbar buttons
    public void oneMatchBottom_zoomMinus(View view) {
        // Each press lowers both sizes by 0.5; for example, four presses take titles 30 → 28 and
        // body text 25 → 23.
        titleSize = titleSize - 0.5f;
        bodySize = bodySize - 0.5f;

        title1.setTextSize(titleSize);
        title2.setTextSize(titleSize);

        tv1.setTextSize(bodySize);
        tv2.setTextSize(bodySize);
        lastTv.setTextSize(bodySize);
        clickSound.start();
    }

    public void twoMatchBottom_nightMode(View view) {

        // Night colours are not stored anywhere, so a recreated activity returns to the onCreate
        // colours.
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
        String shareText = this.getString(R.string.ask_download_share) + "\n\n" +getString(R.string.app_name)+":-\n------------\n\n"+this.getString(R.string.app_link);
        // A failure while building or starting the chooser is caught and shown as a short toast,
        // and the sound plays either way.
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareText);
            startActivity(Intent.createChooser(sharingIntent,getString(R.string.select_one)));

        } catch(Exception e) {
            Toast.makeText(getApplicationContext(),getString(R.string.problem), Toast.LENGTH_SHORT).show();
        }
        clickSound.start();
    }

    public void fourMatchBottom_dayMode(View view) {
        // Uses the _day resources rather than the _tip2 colours from onCreate, so day mode may
        // differ from the first view.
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

    public void fiveMatchBottom_zoomPlus(View view) {
        // Adds 0.5 per press; two presses take titles 30 → 31 and body text 25 → 26.
        titleSize = titleSize + 0.5f;
        bodySize = bodySize + 0.5f;

        title1.setTextSize(titleSize);
        title2.setTextSize(titleSize);

        tv1.setTextSize(bodySize);
        tv2.setTextSize(bodySize);
        lastTv.setTextSize(bodySize);
        clickSound.start();
    }

    /** Releasing the click sound. */
    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when the sound cannot be prepared, so the release is
        // guarded. Clearing the field afterwards keeps the released player from being reached
        // again.
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }
}

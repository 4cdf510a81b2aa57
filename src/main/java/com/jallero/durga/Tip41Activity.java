/*
 * Shows one tip screen. onCreate inflates the shared tip layout in full screen, stores its views
 * in fields and applies one typeface, the tip-41 colour set and fixed title and body text. It then
 * adds a banner ad and preloads an interstitial ad. The public methods that take a View are click
 * handlers bound from the layout; they share the view fields, the two size fields and the click
 * sound, so they all rely on onCreate having run first. Pressing back may show the preloaded
 * interstitial before the screen closes, and onDestroy frees both ads and the sound.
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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class Tip41Activity extends AppCompatActivity {
    /**
     * View references are filled once in onCreate and then reused by every click handler, so a
     * handler must not run before setContentView and the lookups below.
     */
    TextView title1, title2, tv1, tv2, lastTv;
    ImageView tipImage, logoImage, toolbarButton;
    LinearLayout mainLinearLayout, matchToolbarLayout, myToolbarLayout, borderLayout;
    TextView toolbarTitle;
    MediaPlayer clickSound;
    RelativeLayout mainRelativeLayout, adViewLayout;
    ScrollView mainScrollView;
    /**
     * Text sizes in scaled pixels, since TextView.setTextSize(float) uses sp. They live only in
     * these fields, so the first zoom press sets the views to 29.5/24.5 or 30.5/25.5 whatever
     * sizes the layout gave them, and both reset to 30 and 25 when the activity is recreated.
     */
    float titleSize = 30.0f ;
    float bodySize = 25.0f ;

    /** Facebook Banner Ad. */
    AdView bannerAd;
    /** Facebook InterstitialAd. */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been set.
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

        // Both typefaces are read from the same asset file, so titles and body text share one
        // face; each createFromAsset call builds its own Typeface object.
        Typeface font_title = Typeface.createFromAsset(getAssets(),"font_textview.ttf");
        Typeface font_textview = Typeface.createFromAsset(getAssets(),"font_textview.ttf");

        title1.setTypeface(font_title);
        title2.setTypeface(font_title);

        tv1.setTypeface(font_textview);
        tv2.setTypeface(font_textview);
        lastTv.setTypeface(font_textview);

        // Images and colours are set in code rather than taken from the layout, which other tip
        // screens also inflate; the _tip1 colour resources pick this screen's colour set.
        logoImage.setBackground(getResources().getDrawable(R.drawable.img_s1));
        tipImage.setBackground(getResources().getDrawable(R.drawable.img_tip));
        mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.main_linearLayoutColor_tip));
        mainRelativeLayout.setBackgroundColor(getResources().getColor(R.color.main_relativeLayoutColor_tip1));

        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // default status bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint
        // that colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarColor_tip1));
        }
        adViewLayout.setBackgroundColor(getResources().getColor(R.color.statusbarColor_tip1));
        borderLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip1));
        myToolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip1));
        matchToolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip1));

        // The same title string feeds both the toolbar and the first heading, where it gets a
        // trailing " -".
        toolbarTitle.setText(getResources().getString(R.string.title_tip41));

        title1.setVisibility(View.VISIBLE);
        title1.setTextColor(getResources().getColor(R.color.tip_title_textColor));
        title1.setText(getResources().getString(R.string.title_tip41) +" -");

        tv1.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.tip_tv_textColor));
        // The body is a fixed literal with embedded \n breaks rather than a string resource, so it
        // does not change with the device locale.
        tv1.setText("\u09b8\u09b0\u09cd\u09ac\u09ae\u0999\u09cd\u0997\u09b2\u09ae\u0999\u09cd\u0997\u09b2\u09cd\u09af\u09c7 \u09b6\u09bf\u09ac\u09c7 \u09b8\u09b0\u09cd\u09ac\u09be\u09a5\u09b8\u09be\u09a7\u09bf\u0995\u09c7 \u0964 \n\u09b6\u09b0\u09a3\u09cd\u09af\u09c7 \u09a4\u09cd\u09b0\u09cd\u09af\u09ae\u09cd\u09ac\u0995\u09c7 \u0997\u09cc\u09b0\u09bf \u09a8\u09be\u09b0\u09be\u09df\u09a3\u09bf \u09a8\u09ae\u09cb\u09b8\u09cd\u09a4\u09c1 \u09a4\u09c7 \u0964\u0964  \n\u099c\u09df\u09a8\u09cd\u09a4\u09c0 \u09ae\u0999\u09cd\u0997\u09b2\u09be \u0995\u09be\u09b2\u09c0 \u09ad\u09a6\u09cd\u09b0\u0995\u09be\u09b2\u09c0 \u0995\u09aa\u09be\u09b2\u09bf\u09a8\u09c0 \u0964 \n\u09a6\u09c1\u09b0\u09cd\u0997\u09be \u09b6\u09bf\u09ac\u09be \u0995\u09cd\u09b7\u09ae\u09be \u09a7\u09be\u09a4\u09cd\u09b0\u09c0 \u09b8\u09cd\u09ac\u09be\u09b9\u09be \u09b8\u09cd\u09ac\u09a7\u09be \u09a8\u09ae\u09cb\u09b8\u09cd\u09a4\u09c1 \u09a4\u09c7 \u0964\u0964 \n\u09b8\u09b0\u09cd\u09ac\u09b8\u09cd\u09ac\u09b0\u09c2\u09aa\u09c7 \u09b8\u09b0\u09cd\u09ac\u09c7\u09b6\u09c7 \u09b8\u09b0\u09cd\u09ac\u09b6\u0995\u09cd\u09a4\u09bf\u09b8\u09ae\u09a8\u09cd\u09ac\u09bf \u09a4\u09c7 \u0964 \n\u09ad\u09df\u09c7\u09ad\u09cd\u09af\u09b8\u09cd\u09a4\u09cd\u09b0\u09be\u09b9\u09bf \u09a8\u09cb \u09a6\u09c7\u09ac\u09bf \u09a6\u09c1\u09b0\u09cd\u0997\u09c7 \u09a6\u09c7\u09ac\u09bf \u09a8\u09ae\u09cb\u09b8\u09cd\u09a4\u09c1 \u09a4\u09c7 \u0964\u0964\n");

        // Only the first heading and body block carry content here. The second pair is set to GONE
        // so it takes no space, yet the zoom and colour handlers still resize and recolour it.
        title2.setVisibility(View.GONE);
        title2.setTextColor(getResources().getColor(R.color.black));
        title2.setText("");

        tv2.setVisibility(View.GONE);
        tv2.setTextColor(getResources().getColor(R.color.black));
        tv2.setText("");

        lastTv.setVisibility(View.VISIBLE);
        lastTv.setTextColor(getResources().getColor(R.color.tip_lastTv_textColor));
        lastTv.setText(getResources().getString(R.string.lastTv_tip));

        // Banner Ad
        loadBannerAd();

        // Interstitial Ad
        loadInterstitialAd();
    }

    // Toolbar
    public void button_myToolbar_tip(View view) {
        // Toggles the five-button panel between GONE and VISIBLE and swaps the icon to match,
        // using the _off icon while the panel is shown. A panel left INVISIBLE matches neither
        // branch, so then only the sound plays.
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
        // Each press lowers both sizes by 0.5. For example, three presses from the start take
        // titles 30 → 28.5 and body text 25 → 23.5.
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

        // Night colours replace the backgrounds and text colours. Nothing stores this choice, so
        // the onCreate colours come back whenever the activity is recreated.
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
        // Joins three string resources with blank lines, and puts a dashed separator under the app
        // name.
        String shareText = this.getString(R.string.ask_download_share) + "\n\n" +getString(R.string.app_name)+":-\n------------\n\n"+this.getString(R.string.app_link);
        // If building or starting the chooser throws, the exception is swallowed and a short toast
        // from R.string.problem appears instead; the click sound plays in both cases.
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
        // Day mode uses the _day resources, not the _tip1 colours onCreate set, so the screen can
        // look different after this press than when it first opened.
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
        // Mirrors the minus handler with +0.5 per press; two presses take titles 30 → 31 and body
        // text 25 → 26.
        titleSize = titleSize + 0.5f;
        bodySize = bodySize + 0.5f;

        title1.setTextSize(titleSize);
        title2.setTextSize(titleSize);

        tv1.setTextSize(bodySize);
        tv2.setTextSize(bodySize);
        lastTv.setTextSize(bodySize);
        clickSound.start();
    }

    /** Facebook Banner Ad. */
    public void loadBannerAd(){
        // Instantiate a Banner Ad Instance with Banner Ad ID and Banner Ad Size
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainerLayout = findViewById(R.id.banner_container);

        // Add the ad view to the ad container
        adContainerLayout.addView(bannerAd);

        // Request an ad to the Ad Server
        bannerAd.loadAd();
    }

    /** Facebook InterstitialAd. */
    public void loadInterstitialAd(){
        // Instantiate a InterstitialAd Instance with InterstitialAd ID
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstial));

        // Request an ad to the Ad Server
        interstitialAd.loadAd();
    }
    /** Show InterstitialAd. */
    private void showInterstitialIfLoaded() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            // An interstitial that has not finished loading, or failed to load, is skipped, and
            // the back press simply closes the screen.
            return;
        }
        // Check if ad is already expired or invalidated, and do not show ad
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();
    }
    /** Detecting back key event. */
    @Override
    public void onBackPressed() {
        // BackKey Event
        showInterstitialIfLoaded();
        // The ad is shown before super.onBackPressed finishes this activity, so it appears over
        // the screen that is closing.
        super.onBackPressed();
    }
    /** Destroying Ad and releasing the click sound. */
    @Override
    protected void onDestroy() {
        // Both ads are destroyed and the click sound is released before super.onDestroy, and their
        // fields are cleared so the destroyed objects are not reached through them again.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }
}

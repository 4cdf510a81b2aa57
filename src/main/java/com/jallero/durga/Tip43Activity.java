/*
 * Builds a full-screen tip screen from the activity_tip layout and colors its bars and panels with
 * the _tip3 color set. It fills a heading from the tip title and a closing text, and keeps the
 * second title and text pair hidden. After onCreate, the public methods react to taps. One shows
 * or hides the match toolbar, two step the font size of the five text views, two swap between day
 * and night colors, and one opens a share chooser. Each of these methods plays the click sound,
 * which is created in onCreate and released in onDestroy. Font sizes and color mode live only in
 * fields, so a recreated activity starts again from the onCreate values.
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

@SuppressWarnings("SpellCheckingInspection")
public class Tip43Activity extends AppCompatActivity {
    ImageView toolbarButton;
    TextView toolbarTitle;
    LinearLayout toolbarLayout;
    RelativeLayout adViewRelativeLayout;
    ImageView logoImage;
    ScrollView mainScrollView;
    RelativeLayout mainRelativeLayout;
    LinearLayout mainLinearLayout;
    LinearLayout borderLinearLayout;
    LinearLayout matchToolbarLayout;
    MediaPlayer clickSound;
    TextView firstTitle;
    TextView secondTitle;
    TextView firstText;
    TextView secondText;
    TextView lastText;
    ImageView tipImage;
    /**
     * Current title size in scaled pixels, the unit TextView.setTextSize(float) uses. It starts at
     * 30 and changes by 0.5 per zoom tap.
     */
    float titlesSize = 30;
    /**
     * Body size for firstText, secondText and lastText. It starts at 25 and moves in step with
     * titlesSize, so the two stay 5 apart.
     */
    float textSize = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flag and mask arguments are the same bit, so only the fullscreen flag changes.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tip);

        // One player is shared by every handler. MediaPlayer.create returns null when it cannot
        // prepare the sound, which the null check in onDestroy also covers.
        clickSound = MediaPlayer.create(Tip43Activity.this, R.raw.sound_btn);

        // These lookups depend on setContentView having run above, since every id belongs to
        // activity_tip.
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout_tip);
        adViewRelativeLayout = findViewById(R.id.adViewRelativeLayout_tip);
        mainScrollView = findViewById(R.id.mainScrollView_tip);
        mainLinearLayout = findViewById(R.id.mainLinearLayout_tip);
        borderLinearLayout = findViewById(R.id.borderLinearLayout_tip);
        toolbarLayout = findViewById(R.id.myToolbar_tip);
        logoImage = findViewById(R.id.logo_myToolbar_tip);
        toolbarTitle = findViewById(R.id.title_myToolbar_tip);
        toolbarButton = findViewById(R.id.button_myToolbar_tip);
        tipImage = findViewById(R.id.image_tip);
        matchToolbarLayout = findViewById(R.id.matchToolbar_linearLayout_tip);
        firstTitle = findViewById(R.id.title1_tip);
        secondTitle = findViewById(R.id.title2_tip);
        firstText = findViewById(R.id.tv1_tip);
        secondText = findViewById(R.id.tv2_tip);
        lastText = findViewById(R.id.lastTv_tip);

        Typeface sourceSansPro_Black = Typeface.createFromAsset(getAssets(), "font_textview.ttf");
        Typeface sourceSansPro_Regular = Typeface.createFromAsset(getAssets(), "font_textview.ttf");
        firstTitle.setTypeface(sourceSansPro_Black);
        secondTitle.setTypeface(sourceSansPro_Black);
        firstText.setTypeface(sourceSansPro_Regular);
        secondText.setTypeface(sourceSansPro_Regular);
        lastText.setTypeface(sourceSansPro_Regular);

        logoImage.setBackground(getResources().getDrawable(R.drawable.img_s1));
        tipImage.setBackground(getResources().getDrawable(R.drawable.img_tip));

        mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.main_linearLayoutColor_tip));
        mainRelativeLayout.setBackgroundColor(getResources().getColor(R.color.main_relativeLayoutColor_tip3));
        // setStatusBarColor exists only from API 21, and the window must draw system bar
        // backgrounds for the color to show. Older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarColor_tip3));
        }
        // The ad area reuses the status bar color. The border, toolbar and match toolbar share the
        // title bar color.
        adViewRelativeLayout.setBackgroundColor(getResources().getColor(R.color.statusbarColor_tip3));
        borderLinearLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip3));
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip3));
        matchToolbarLayout.setBackgroundColor(getResources().getColor(R.color.titlebarColor_tip3));

        toolbarTitle.setText(getResources().getString(R.string.title_tip43));

        firstTitle.setVisibility(View.VISIBLE);
        firstTitle.setTextColor(getResources().getColor(R.color.tip_title_textColor));
        // The heading repeats the toolbar title with " -" appended, so a title "X" shows as "X -".
        firstTitle.setText(getResources().getString(R.string.title_tip43) + " -");
        firstText.setVisibility(View.VISIBLE);
        firstText.setTextColor(getResources().getColor(R.color.tip_tv_textColor));
        firstText.setText("");
        // GONE rather than INVISIBLE, so the unused pair takes no room in the scroll content.
        secondTitle.setVisibility(View.GONE);
        secondTitle.setTextColor(getResources().getColor(R.color.black));
        secondTitle.setText("");
        secondText.setVisibility(View.GONE);
        secondText.setTextColor(getResources().getColor(R.color.black));
        secondText.setText("");
        lastText.setVisibility(View.VISIBLE);
        lastText.setTextColor(getResources().getColor(R.color.tip_lastTv_textColor));
        lastText.setText(getResources().getString(R.string.lastTv_tip));
    }

    /**
     * Public with one View parameter, the form Android needs for a layout onClick handler. Nothing
     * in this class calls it.
     */
    public void button_myToolbar_tip(View view) {
        clickSound.start();

        // Toggles by reading the current visibility. GONE becomes VISIBLE with the off icon, and
        // VISIBLE becomes GONE with the on icon. If the bar is INVISIBLE, neither branch runs and
        // only the sound plays.
        if (matchToolbarLayout.getVisibility() == View.GONE) {
            matchToolbarLayout.setVisibility(View.VISIBLE);
            toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_off);
        } else if (matchToolbarLayout.getVisibility() == View.VISIBLE) {
            matchToolbarLayout.setVisibility(View.GONE);
            toolbarButton.setImageResource(R.drawable.tip_matchtoolbar_on);
        }
    }

    /**
     * Each tap lowers both sizes by 0.5. From the starting 30/25, one tap gives 29.5/24.5 and two
     * taps give 29/24.
     */
    public void oneMatchBottom_zoomMinus(View view) {
        titlesSize = titlesSize - 0.5f;
        textSize = textSize - 0.5f;
        // The fields change first and are then applied, so the views always match the stored
        // sizes.
        firstTitle.setTextSize(titlesSize);
        secondTitle.setTextSize(titlesSize);
        firstText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        lastText.setTextSize(textSize);

        clickSound.start();
    }

    /**
     * Each tap raises both sizes by 0.5. One tap from 30/25 gives 30.5/25.5, and the 5 sp gap
     * between titles and body never changes.
     */
    public void fiveMatchBottom_zoomPlus(View view) {
        titlesSize = titlesSize + 0.5f;
        textSize = textSize + 0.5f;
        firstTitle.setTextSize(titlesSize);
        secondTitle.setTextSize(titlesSize);
        firstText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        lastText.setTextSize(textSize);

        clickSound.start();
    }

    public void twoMatchBottom_nightMode(View view) {
        // This replaces the backgrounds set in onCreate. setBackgroundResource takes the color id
        // directly, while text colors are resolved to ints first. The toolbar, border and status
        // bar keep their tip colors.
        mainRelativeLayout.setBackgroundResource(R.color.mainRelativeLayout_tip_night);
        mainScrollView.setBackgroundResource(R.color.mainScrollView_tip_night);
        mainLinearLayout.setBackgroundResource(R.color.mainLinearLayout_tip_night);
        firstTitle.setTextColor(getResources().getColor(R.color.tip_title_night));
        secondTitle.setTextColor(getResources().getColor(R.color.tip_title_night));
        firstText.setTextColor(getResources().getColor(R.color.tip_tv_night));
        secondText.setTextColor(getResources().getColor(R.color.tip_tv_night));
        lastText.setTextColor(getResources().getColor(R.color.tip_tv_night));

        clickSound.start();
    }

    public void fourMatchBottom_dayMode(View view) {
        // Day mode sets the same views as night mode, so the two can alternate. It uses separate
        // day resources rather than restoring the onCreate colors.
        mainRelativeLayout.setBackgroundResource(R.color.mainRelativeLayout_tip_day);
        mainScrollView.setBackgroundResource(R.color.mainScrollView_tip_day);
        mainLinearLayout.setBackgroundResource(R.color.mainLinearLayout_tip_day);
        firstTitle.setTextColor(getResources().getColor(R.color.tip_title_day));
        secondTitle.setTextColor(getResources().getColor(R.color.tip_title_day));
        firstText.setTextColor(getResources().getColor(R.color.tip_tv_day));
        secondText.setTextColor(getResources().getColor(R.color.tip_tv_day));
        lastText.setTextColor(getResources().getColor(R.color.tip_tv_day));

        clickSound.start();
    }

    public void threeMatchBottom_share(View view) {
        // The shared text is the invite string, a blank line, the app name followed by ":-" and a
        // dashed rule, another blank line, then the app link.
        String shareText = getString(R.string.ask_download_share) + "\n\n" + getString(R.string.app_name) + ":-\n------------\n\n" + getString(R.string.app_link);
        try {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser lists the apps that accept plain text. If starting it throws, a short
            // toast reports the problem instead.
            startActivity(Intent.createChooser(myIntent, getString(R.string.select_one)));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.problem), Toast.LENGTH_SHORT).show();
        }

        // The sound plays whether or not the share started, because it sits after the try block.
        clickSound.start();
    }

    /** Releasing the click sound. */
    @Override
    protected void onDestroy() {
        // release frees the player's native resources. Nulling the field makes any later pass skip
        // the release.
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }
}

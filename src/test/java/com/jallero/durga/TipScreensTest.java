/*
 * Opens each tip screen through Robolectric and checks its texts and toolbar colour, the second
 * toolbar's toggle, zoom, night and day colours, sharing, and the click sound, plus Tip41's ads.
 * controller and open build a screen up to resumed, and the other helpers read its views. SCREENS,
 * TITLES and TOOLBAR_COLOURS are read by the same index, and so are BACKGROUNDS and the colour
 * arrays passed to assertColours.
 */
package com.jallero.durga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The nine tip screens, each opened as Android opens it and used through its layout's bindings. */
@RunWith(RobolectricTestRunner.class)
public class TipScreensTest {
    /**
     * MainActivityTest also uses this array as the expected order of the launcher's rows.
     */
    static final Class<?>[] SCREENS = {Tip41Activity.class, Tip42Activity.class,
            Tip43Activity.class, Tip44Activity.class, Tip45Activity.class, Tip46Activity.class,
            Tip47Activity.class, Tip48Activity.class, Tip50Activity.class};
    static final int[] TITLES = {R.string.title_tip41, R.string.title_tip42, R.string.title_tip43,
            R.string.title_tip44, R.string.title_tip45, R.string.title_tip46, R.string.title_tip47,
            R.string.title_tip48, R.string.title_tip50};
    /**
     * Read by the screen's index, so Tip50 at the ninth place is expected to use
     * titlebarColor_tip10.
     */
    static final int[] TOOLBAR_COLOURS = {R.color.titlebarColor_tip1, R.color.titlebarColor_tip2,
            R.color.titlebarColor_tip3, R.color.titlebarColor_tip4, R.color.titlebarColor_tip5,
            R.color.titlebarColor_tip6, R.color.titlebarColor_tip7, R.color.titlebarColor_tip8,
            R.color.titlebarColor_tip10};
    static final int[] HEADINGS = {R.id.title1_tip, R.id.title2_tip};
    static final int[] BODIES = {R.id.tv1_tip, R.id.tv2_tip, R.id.lastTv_tip};
    /**
     * assertColours pairs these with its backgrounds argument by position, so callers must list
     * their colours in this same order.
     */
    static final int[] BACKGROUNDS = {R.id.mainRelativeLayout_tip, R.id.mainScrollView_tip,
            R.id.mainLinearLayout_tip};

    @Before
    public void giveTheHostMediaInfo() {
        // Runs before every test. The shadow media player needs media info for a data source
        // before it will prepare or start it, so every source is answered with a 30 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30, 0));
    }

    private static ActivityController<? extends Activity> controller(Class<?> screen) {
        // setup() runs create, start and resume. asSubclass fails at once if a SCREENS entry is
        // not an Activity.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
    }

    private static Activity open(Class<?> screen) {
        return controller(screen).get();
    }

    /** The second toolbar's button k, 1 to 5 as the handler names count them. */
    private static View barButton(Activity activity, int k) {
        ViewGroup bar = activity.findViewById(R.id.matchToolbar_linearLayout_tip);
        // k = 1 gives child 0. A k outside 1 to the child count gives null, and the caller's
        // performClick would then throw.
        return bar.getChildAt(k - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        // Throws ClassCastException if the view's background is not a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static void assertTextSizes(Activity activity, int[] ids, float sp) {
        // Sizes are compared in pixels, since getTextSize returns pixels, within a tolerance of
        // 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                activity.getResources().getDisplayMetrics());
        for (int id : ids) {
            assertEquals(px, ((TextView) activity.findViewById(id)).getTextSize(), 0.01f);
        }
    }

    private static void assertColours(Activity activity, int[] backgrounds, int title, int body) {
        // The loop runs to BACKGROUNDS.length, so the backgrounds argument needs at least three
        // entries.
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            assertEquals(activity.getColor(backgrounds[i]), background(activity, BACKGROUNDS[i]));
        }
        for (int id : HEADINGS) {
            assertEquals(activity.getColor(title), ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
        for (int id : BODIES) {
            assertEquals(activity.getColor(body), ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void eachScreenShowsItsOwnTip() {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity activity = open(SCREENS[i]);
            String title = activity.getString(TITLES[i]);
            assertEquals(title, text(activity, R.id.title_myToolbar_tip));
            // The first heading is the title with " -" appended, and the second heading and body
            // stay hidden.
            assertEquals(title + " -", text(activity, R.id.title1_tip));
            assertEquals(activity.getString(R.string.lastTv_tip), text(activity, R.id.lastTv_tip));
            assertEquals(View.GONE, activity.findViewById(R.id.title2_tip).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.tv2_tip).getVisibility());
            assertEquals(activity.getColor(TOOLBAR_COLOURS[i]), background(activity, R.id.myToolbar_tip));
        }
        // Only Tip41's body text is checked, and only by its first four characters.
        assertTrue(text(open(Tip41Activity.class), R.id.tv1_tip).startsWith("\u09b8\u09b0\u09cd\u09ac"));
    }

    @Test
    public void toolbarButtonOpensAndClosesTheSecondToolbar() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            ImageView button = activity.findViewById(R.id.button_myToolbar_tip);
            View bar = activity.findViewById(R.id.matchToolbar_linearLayout_tip);
            // The second toolbar starts hidden. One click shows it and sets the off icon, and a
            // second click hides it again and sets the on icon.
            assertEquals(View.GONE, bar.getVisibility());
            assertTrue(button.performClick());
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(R.drawable.tip_matchtoolbar_off, shadowOf(button.getDrawable()).getCreatedFromResId());
            button.performClick();
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(R.drawable.tip_matchtoolbar_on, shadowOf(button.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void zoomStepsEveryTextByHalfAnSp() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            barButton(activity, 1).performClick();
            // After one click of button 1, headings are at 29.5 sp and bodies at 24.5 sp.
            assertTextSizes(activity, HEADINGS, 29.5f);
            assertTextSizes(activity, BODIES, 24.5f);
            barButton(activity, 5).performClick();
            barButton(activity, 5).performClick();
            // Two clicks of button 5 move headings from 29.5 to 30.5 sp and bodies from 24.5 to
            // 25.5 sp, which is 0.5 sp per click.
            assertTextSizes(activity, HEADINGS, 30.5f);
            assertTextSizes(activity, BODIES, 25.5f);
        }
    }

    @Test
    public void nightThenDayRecoloursThePage() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            // Button 2 turns on night colours and button 4 brings back day colours; each check
            // covers the three backgrounds, both headings and all three bodies.
            barButton(activity, 2).performClick();
            assertColours(activity, new int[] {R.color.mainRelativeLayout_tip_night,
                    R.color.mainScrollView_tip_night, R.color.mainLinearLayout_tip_night},
                    R.color.tip_title_night, R.color.tip_tv_night);
            barButton(activity, 4).performClick();
            assertColours(activity, new int[] {R.color.mainRelativeLayout_tip_day,
                    R.color.mainScrollView_tip_day, R.color.mainLinearLayout_tip_day},
                    R.color.tip_title_day, R.color.tip_tv_day);
        }
    }

    @Test
    public void shareOffersTheAppLinkOrToastsWhenNothingTakesIt() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            barButton(activity, 3).performClick();
            // The share button starts a chooser, whose EXTRA_INTENT holds the plain-text send
            // intent.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(activity.getString(R.string.select_one), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The expected text is the invitation, a blank line, the app name with a dashed rule,
            // a blank line, then the app link.
            assertEquals(activity.getString(R.string.ask_download_share) + "\n\n"
                    + activity.getString(R.string.app_name) + ":-\n------------\n\n"
                    + activity.getString(R.string.app_link), send.getStringExtra(Intent.EXTRA_TEXT));

            // With activity checking on, startActivity throws ActivityNotFoundException when
            // nothing resolves the intent. The screen must then show the problem toast, start
            // nothing and stay open. Checking is turned off again afterwards so that the next
            // screen in the loop shares the first case.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            barButton(activity, 3).performClick();
            assertEquals(activity.getString(R.string.problem), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void everyButtonClicksAndTheSoundIsReleasedWithTheScreen() {
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = controller(screen);
            Activity activity = controller.get();
            // Reads the private field clickSound by reflection, so renaming that field breaks this
            // test.
            MediaPlayer clickSound = ReflectionHelpers.getField(activity, "clickSound");
            View[] buttons = {activity.findViewById(R.id.button_myToolbar_tip), barButton(activity, 1),
                    barButton(activity, 2), barButton(activity, 3), barButton(activity, 4), barButton(activity, 5)};
            for (View button : buttons) {
                // The state is reset to PREPARED before each click so that start() is valid and
                // each of the six buttons has to start the sound itself.
                shadowOf(clickSound).setState(ShadowMediaPlayer.State.PREPARED);
                button.performClick();
                assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(clickSound).getState());
            }
            controller.pause().stop().destroy();
            // END means the screen released its player during the pause, stop and destroy
            // sequence.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(clickSound).getState());
        }
    }

    @Test
    public void tip41ShowsABannerAndReleasesBothAds() {
        ActivityController<? extends Activity> controller = controller(Tip41Activity.class);
        Tip41Activity activity = (Tip41Activity) controller.get();
        ViewGroup container = activity.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // bannerAd must be the very AdView placed as the first child of banner_container.
        assertSame(activity.bannerAd, container.getChildAt(0));

        // Pressing back must finish the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // Destroying the screen must clear both bannerAd and the private interstitialAd field.
        assertNull(activity.bannerAd);
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }
}

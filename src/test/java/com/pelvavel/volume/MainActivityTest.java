/*
 * Tests MainActivity under Robolectric by driving its views and slider listeners directly, then
 * checking stream volumes, view state, toasts, started intents and interstitial show counts. Every
 * test starts from open(), which registers the default sounds, sets four streams to known levels
 * and builds the activity. Work the activity defers, such as ad loads and the boost delay, runs
 * only when a test idles the main looper. That is why the show counts and volumes are checked
 * before and after each idle.
 */
package com.pelvavel.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Parallel to LEVELS and to bars: index i pairs a stream with its starting level and its
     * slider.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM,
            AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING};
    /**
     * Distinct levels, so a slider bound to the wrong stream shows the wrong progress.
     */
    private static final int[] LEVELS = {3, 2, 4, 1};

    private AudioManager audio;
    private MainActivity activity;
    private SeekBar[] bars;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        Launcher.addDefaultSounds(context);
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (int i = 0; i < 4; i++) {
            // The levels are set before the activity is built, so its sliders read them when it is
            // created; flag 0 asks for no volume UI.
            audio.setStreamVolume(STREAMS[i], LEVELS[i], 0);
        }
        // showCount is static and would otherwise carry over from earlier tests.
        InterstitialAd.showCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order matches STREAMS, so bars[i] is checked against STREAMS[i].
        bars = new SeekBar[] {find(R.id.volbar), find(R.id.volbar2), find(R.id.volbar3), find(R.id.volbar4)};
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private static int color(View view) {
        // Throws ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensOnBoostersWithSlidersAtStreamLevels() {
        assertEquals(View.VISIBLE, find(R.id.boosters).getVisibility());
        assertEquals(View.GONE, find(R.id.seebars).getVisibility());
        for (int i = 0; i < 4; i++) {
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), bars[i].getMax());
            assertEquals(LEVELS[i], bars[i].getProgress());
        }
    }

    @Test
    public void tabsSwapPanelsAndColors() {
        View button1 = find(R.id.button1);
        View button2 = find(R.id.button2);
        button1.performClick();
        assertEquals(View.VISIBLE, find(R.id.seebars).getVisibility());
        assertEquals(View.GONE, find(R.id.boosters).getVisibility());
        // The button clicked last gets 0xff4e4e4e and the other gets 0xff3e3e3e.
        assertEquals(0xff4e4e4e, color(button1));
        assertEquals(0xff3e3e3e, color(button2));
        button2.performClick();
        assertEquals(View.GONE, find(R.id.seebars).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.boosters).getVisibility());
        assertEquals(0xff3e3e3e, color(button1));
        assertEquals(0xff4e4e4e, color(button2));
    }

    @Test
    public void slidersSetTheirStreams() {
        for (int i = 0; i < 4; i++) {
            // Calls the listener as a user drag (fromUser true) with 7, 6, 5 and 4, none of which
            // equal the starting levels.
            shadowOf(bars[i]).getOnSeekBarChangeListener().onProgressChanged(bars[i], 7 - i, true);
            assertEquals(7 - i, audio.getStreamVolume(STREAMS[i]));
        }
    }

    @Test
    public void touchPlaysLoopingPreviewUntilReleased() {
        for (SeekBar bar : bars) {
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bar);
            assertTrue(activity.mp.isPlaying());
            assertTrue(activity.mp.isLooping());
            listener.onStopTrackingTouch(bar);
            // The player must be released, not just stopped, when the touch ends.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
        }
        // With no media info registered the preview cannot load, and the activity must leave mp
        // null rather than fail.
        ShadowMediaPlayer.resetStaticState(); // a device with no default sounds set
        for (SeekBar bar : bars) {
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bar);
            assertNull(activity.mp);
            listener.onStopTrackingTouch(bar);
        }
    }

    @Test
    public void boostRaisesAllStreamsAfterFiveSeconds() {
        View button3 = find(R.id.button3);
        button3.performClick();
        assertNotNull(button3.getAnimation());
        // At 4 seconds the boost has not run yet; the further 2 seconds carry the clock to 6, past
        // five.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        for (int i = 0; i < 4; i++) {
            assertEquals(LEVELS[i], audio.getStreamVolume(STREAMS[i]));
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(button3.getAnimation());
        for (int i = 0; i < 4; i++) {
            int max = audio.getStreamMaxVolume(STREAMS[i]);
            assertEquals(max, audio.getStreamVolume(STREAMS[i]));
            // The sliders must follow the boosted volumes, not only the streams.
            assertEquals(max, bars[i].getProgress());
        }
        assertEquals("Sound Boosted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensStoreListing() {
        find(R.id.Button4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pelvavel.volume"),
                intent.getData());
    }

    @Test
    public void adsAreRequestedAndInterstitialsShownOnceLoaded() {
        // Runs the posted load callbacks, so the first interstitial shows only after its load
        // completes.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((AdView) find(R.id.adView)).getRequest());
        assertEquals(1, InterstitialAd.showCount);
        find(R.id.button2).performClick();
        // The tab click only starts a load; the count rises to 2 at the next idle.
        assertEquals(1, InterstitialAd.showCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, InterstitialAd.showCount);
        find(R.id.Button5).performClick();
        // The toast shows at once, while its interstitial waits for the next idle.
        assertEquals("Good is valide", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, InterstitialAd.showCount);
    }
}

/*
 * Builds a volume screen with four seek bars, one for each of the music, system, notification and
 * ring streams, plus a boost button and ads. It loads an interstitial ad at startup and again on
 * some button clicks. onCreate binds the views and reads each stream's maximum and current level
 * into fields, then attaches listeners. Those listeners write to the streams and keep the fields
 * in step. Dragging any bar plays a looping preview through one shared MediaPlayer. The boost
 * button waits five seconds, then sets all four streams to their maximum. Two panels share the
 * screen, and the tab buttons show one and hide the other.
 */
package com.pelvavel.volume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	/**
	 * Seek bar for STREAM_MUSIC; its range is 0..maxVolume and its progress is the stream index
	 * written by onProgressChanged.
	 */
	SeekBar volControl;
	int maxVolume;
    /**
     * Re-read from the audio manager after each write, so it holds the level the system reports
     * rather than the value that was requested.
     */
    int curVolume;
    Button Button1;
    Button Button2;
    Button Button3;
    Button Button4;
    Button Button5;
    Button Button6;
    /**
     * LinearLayout1 holds the seek bars and LinearLayout2 holds the booster; the click handlers
     * keep exactly one of them visible.
     */
    LinearLayout LinearLayout1;
    LinearLayout LinearLayout2;
    private AudioManager audioManager;
    
    /**
     * These bars control the system, notification and ring streams, in that order.
     */
    SeekBar volControl2;
    SeekBar volControl3;
    SeekBar volControl4;
	int maxVolume2;
	int maxVolume3;
	int maxVolume4;
    int curVolume2;
    int curVolume3;
    int curVolume4;
    /**
     * All four managers come from the same getSystemService(AUDIO_SERVICE) call and are kept in
     * separate fields.
     */
    private AudioManager audioManager2;
    private AudioManager audioManager3;
    private AudioManager audioManager4;
    /**
     * Replaced by a new instance on every loadInterstitial call, so the listener closures always
     * act on the latest ad.
     */
    private InterstitialAd interstitial;
    
    private AdRequest adRequest;
    
    /**
     * Shared by all four bars' previews: each touch start reassigns it, and each touch stop stops
     * and releases whatever it holds at that moment.
     */
    MediaPlayer mp = new MediaPlayer();
    
    //Google AdMob
	private String adUnitIdPart1 = "c";
	/**
	 * These parts are joined with dashes and placeholder text in two places to form the
	 * interstitial ad unit id, so a change here affects both.
	 */
	private String adUnitIdPart2 = "a";
	private String adUnitIdPart3 = "p";
	private String adUnitIdPart4 = "u";
	private String adUnitIdPart5 = "b";
	private String adUnitIdPart6 = "/";
	private String s1;
	private String s2;
	private String s3;
	private String s4;
	private String s5;
	private String s6;

    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_main);
        
        Button4 = this.findViewById(R.id.Button4);
        Button5 = this.findViewById(R.id.Button5);
        
        //Google AdMob
      	AdView mAdView = findViewById(R.id.adView);
      	// Used only for the banner; each interstitial load builds its own request.
      	adRequest = new AdRequest.Builder().build();
      	
      	// Create an ad.
    	interstitial = new InterstitialAd(this);
    	// The same expression appears in loadInterstitial; both must change together to keep the
    	// startup ad and later ads on one unit.
    	final String adUnitId = adUnitIdPart1 + adUnitIdPart2 + "-" + adUnitIdPart2 + adUnitIdPart3 + adUnitIdPart3 + "-" + adUnitIdPart3 + adUnitIdPart4 + adUnitIdPart5 + "-" + "YOUR_PUBLISHER_ID" + adUnitIdPart6 + "YOUR_AD_UNIT_ID"; 
    	interstitial.setAdUnitId(adUnitId);
     
        // Create ad request.
    	interstitial.loadAd(new AdRequest.Builder().build());
    	
    	// Show the interstitial as soon as it has loaded.
    	interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is checked again before show() is called, so show() runs only when the
                // SDK reports a loaded ad.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
    	});
    	
    	//BaniereAdMob
    	mAdView.loadAd(adRequest);
    	
    	
    	//Main Volume Control
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // These values are used below to size the music bar and place its thumb before its
        // listener is attached.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volControl = findViewById(R.id.volbar);
        
        Button1 = this.findViewById(R.id.button1);
        Button2 = this.findViewById(R.id.button2);
        Button3 = this.findViewById(R.id.button3);
        LinearLayout1 = this.findViewById(R.id.seebars);
        LinearLayout2 = this.findViewById(R.id.boosters);
        
        // The screen starts on the booster panel, with the seek bars hidden.
        LinearLayout1.setVisibility(View.GONE);
        LinearLayout2.setVisibility(View.VISIBLE);
        
        Button1.setOnClickListener(new View.OnClickListener() {
	
	        @Override
	        public void onClick(View v) {
	        	
        		// The lighter grey marks the button whose panel is now shown; Button2's handler
        		// applies the reverse colours.
        		LinearLayout2.setVisibility(View.GONE);
        		LinearLayout1.setVisibility(View.VISIBLE);
        		Button1.setBackgroundColor(Color.parseColor("#4e4e4e"));
        		Button2.setBackgroundColor(Color.parseColor("#3e3e3e"));
          		
	        }
        
        });
        
        Button3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            
                // The icon spins for the length of the timer, and onFinish clears the animation.
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotation);
                Button3.startAnimation(animation);
                // With a 5000 ms total and a 1000 ms interval, onTick fires about once per second
                // and onFinish runs after roughly five seconds.
                new CountDownTimer(5000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // For example, 3000 ms remaining gives 3000/1000%60 = 3 seconds,
                        // 3000/60000%60 = 0 minutes and 0 hours.
                        long seconds = millisUntilFinished / 1000 % 60;
                        long minutes = millisUntilFinished / (1000*60) % 60;
                        long hours   = millisUntilFinished / (1000*60*60) % 24;
                               
                        

                    }

                    public void onFinish() {
                    	
                        // The timer starts only from a click, which can come only after onCreate
                        // has returned, so audioManager2..4 and volControl2..4 are already
                        // assigned here.
                        Button3.clearAnimation();
                        
                        //Max volume for every controlled stream
                        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // All three maxima are read through audioManager2, which refers to the
                        // same audio service as the other managers.
                        maxVolume2 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                        maxVolume3 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                        maxVolume4 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_RING);
                        
                        // Flag 0 changes each stream with no system volume panel and no feedback
                        // sound.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        audioManager2.setStreamVolume(AudioManager.STREAM_SYSTEM, maxVolume2, 0);
                        audioManager3.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxVolume3, 0);
                        audioManager4.setStreamVolume(AudioManager.STREAM_RING, maxVolume4, 0);
                        
                        curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        curVolume2 = audioManager2.getStreamVolume(AudioManager.STREAM_SYSTEM);
                        curVolume3 = audioManager3.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                        curVolume4 = audioManager4.getStreamVolume(AudioManager.STREAM_RING);
                        
	                    // setProgress also calls each bar's onProgressChanged with fromUser false,
	                    // which writes the same maximum to the stream again.
	                    volControl.setProgress(maxVolume);
	                    volControl2.setProgress(maxVolume2);
	                    volControl3.setProgress(maxVolume3);
	                    volControl4.setProgress(maxVolume4);
                        
                        Toast.makeText(MainActivity.this, "Sound Boosted Successfully", Toast.LENGTH_SHORT).show();
                        
                    }
                
                }.start();
           }
            
        });
        
        Button2.setOnClickListener(new View.OnClickListener() {
	
	        @Override
	        public void onClick(View v) {
	        	
        		// The booster panel is shown, and every click starts a fresh interstitial load.
        		LinearLayout1.setVisibility(View.GONE);
        		LinearLayout2.setVisibility(View.VISIBLE);
        		Button2.setBackgroundColor(Color.parseColor("#4e4e4e"));
        		Button1.setBackgroundColor(Color.parseColor("#3e3e3e"));
        		
        		loadInterstitial();
          		
	        }
        
        });

        Button4.setOnClickListener(new View.OnClickListener() {
	
	        @Override
	        public void onClick(View v) {
        		// Opens a web page for this app's own package through an ACTION_VIEW intent.
        		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelvavel.volume");
        		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        		startActivity(intent);	
	        }
        
        });
        
        Button5.setOnClickListener(new View.OnClickListener() {
        	
	        @Override
	        public void onClick(View v) {
	        	
        	// A toast is shown, then a new interstitial is requested.
        	Toast.makeText(getApplicationContext(),"Good is valide",Toast.LENGTH_LONG).show();
        	loadInterstitial();
          		
	        }
        
        });

        // The range and start position are set before the listener is attached, so this initial
        // setProgress does not write to the stream.
        volControl.setMax(maxVolume);
        volControl.setProgress(curVolume);
        volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        	
        		
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
           	
            	// Ends the looping preview when the finger lifts and releases its player. It acts on
            	// whichever player the last touch created.
            	if (mp == null) return;
            	// The player is stopped and released when the finger lifts.
            	mp.stop();
            	mp.release();
       
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            
            	// The default ringtone is used as the preview sound for the music bar.
            	Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            	mp = MediaPlayer.create(MainActivity.this, sound);            
            	if (mp == null) return;
            	// The player's gain is the bar's fraction of its maximum; for example, progress 7
            	// of max 15 gives 7/15 ≈ 0.47 on both channels, applied relative to the stream
            	// volume.
            	mp.setVolume((float) volControl.getProgress() / volControl.getMax(), (float) volControl.getProgress() / volControl.getMax());
            	// Looping keeps the preview playing until onStopTrackingTouch stops it.
            	mp.setLooping(true);
            	mp.start();
           
            }
            
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
            	
            	// This runs for both user drags and programmatic setProgress calls, because
            	// fromUser is not checked, and the progress is written straight to the stream as
            	// its index.
            	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            	curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            
            }
            
        });
        

        // The system-stream bar is built the same way as the music bar, with its own manager field
        // and maximum.
        audioManager2 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume2 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        curVolume2 = audioManager2.getStreamVolume(AudioManager.STREAM_SYSTEM);
        volControl2 = findViewById(R.id.volbar2);
        volControl2.setMax(maxVolume2);
        volControl2.setProgress(curVolume2);
        volControl2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            
            	if (mp == null) return;
            	mp.stop();
            	mp.release();
            
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            
            	// TYPE_ALL asks for a default sound of any type as this bar's preview.
            	Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
            	mp = MediaPlayer.create(MainActivity.this, sound);            
            	if (mp == null) return;
            	mp.setVolume((float) volControl2.getProgress() / volControl2.getMax(), (float) volControl2.getProgress() / volControl2.getMax());
            	mp.setLooping(true);
            	mp.start();
            
            }
            
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
            
            	audioManager2.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
            	curVolume2 = audioManager2.getStreamVolume(AudioManager.STREAM_SYSTEM);
            
            }
            
        });
        
        
        audioManager3 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The notification range is read through audioManager2, while its writes go through
        // audioManager3.
        maxVolume3 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        curVolume3 = audioManager2.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        volControl3 = findViewById(R.id.volbar3);
        volControl3.setMax(maxVolume3);
        volControl3.setProgress(curVolume3);
        volControl3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
           	
            	if (mp == null) return;
            	mp.stop();
            	mp.release();
            
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            
            	// The default notification sound is used as this bar's preview.
            	Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            	mp = MediaPlayer.create(MainActivity.this, sound);            
            	if (mp == null) return;
            	mp.setVolume((float) volControl3.getProgress() / volControl3.getMax(), (float) volControl3.getProgress() / volControl3.getMax());
            	mp.setLooping(true);
            	mp.start();
           
            }
            
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
            
            	// Each change writes the bar's progress directly as the notification stream's
            	// index, with no flags.
            	audioManager3.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
            	curVolume3 = audioManager3.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            
            }
            
        });
        
        
        audioManager4 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The ring range and starting level are read through audioManager2, like the notification
        // bar's.
        maxVolume4 = audioManager2.getStreamMaxVolume(AudioManager.STREAM_RING);
        curVolume4 = audioManager2.getStreamVolume(AudioManager.STREAM_RING);
        volControl4 = findViewById(R.id.volbar4);
        volControl4.setMax(maxVolume4);
        volControl4.setProgress(curVolume4);
        volControl4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
           	
            	if (mp == null) return;
            	mp.stop();
            	mp.release();
            
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            
            	// The default alarm sound is used as the preview for the ring-stream bar.
            	Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            	mp = MediaPlayer.create(MainActivity.this, sound);            
            	if (mp == null) return;
            	mp.setVolume((float) volControl4.getProgress() / volControl4.getMax(), (float) volControl4.getProgress() / volControl4.getMax());
            	mp.setLooping(true);
            	mp.start();
            
            }
            
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
            
            	// The ring stream follows the bar's progress, and curVolume4 caches what the
            	// system then reports.
            	audioManager4.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            	curVolume4 = audioManager4.getStreamVolume(AudioManager.STREAM_RING);
                           
            }
           
        });      
    	
    }
    
    //Google AdMob
	protected void loadInterstitial() {
		//Google AdMob
    	interstitial = new InterstitialAd(this);
    	// loadInterstitial repeats the startup steps: it builds a new ad with the same unit id,
    	// requests it, and shows it as soon as it loads. Each call discards the previous ad
    	// object.
    	final String adUnitId = adUnitIdPart1 + adUnitIdPart2 + "-" + adUnitIdPart2 + adUnitIdPart3 + adUnitIdPart3 + "-" + adUnitIdPart3 + adUnitIdPart4 + adUnitIdPart5 + "-" + "YOUR_PUBLISHER_ID" + adUnitIdPart6 + "YOUR_AD_UNIT_ID"; 
    	interstitial.setAdUnitId(adUnitId);
     
        // Create ad request.
    	interstitial.loadAd(new AdRequest.Builder().build());
    	
    	// Show the interstitial as soon as it has loaded.
    	interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Same guard as at startup: show() is called only when the ad reports that it has
                // loaded.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
    	});
	}
	
}

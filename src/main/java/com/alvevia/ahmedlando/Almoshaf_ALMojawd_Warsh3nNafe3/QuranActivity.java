/*
 * Shows one page image at a time from the bundled QuranImages assets and plays a matching audio
 * file from a folder path stored in the database. The current page lives in the static OpenPage.
 * It is saved to default SharedPreferences on every page change and read back at creation when no
 * "Page" extra is supplied. Swipes, the completion listener and FristPage change the page and then
 * call Handle_SoundQuran, which rebuilds the MediaPlayer for the new page. While isPlaying is
 * true, each finished track advances the page, and in landscape a one-second loop scrolls the
 * image in step with elapsed playback. Buttons and drawer items build dialogs from database
 * queries or open other activities after releasing the player.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * All page, player and scroll state below is shared by the UI callbacks and handler runnables,
 * which all run on the main thread.
 */
@SuppressWarnings({"deprecation", "InfiniteLoopStatement"})
public class QuranActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Plays the shake animation on every tap of the play button.
    Button button_btnReturnToSora;
    // Shake animation, loaded once in onCreate and reused by playBtnClick.
    Animation myAnim;
    // Scroll container around the page image; in landscape sendScroll moves it down while audio
    // plays.
    ScrollView ScrollView_ScrolView_ImageView;
    // Stores the page under the key "OpenPage" with a synchronous commit. Every page change calls
    // it, so a later launch without a "Page" extra resumes on this page.
    public void SaveOpenPage(Context context, int OpenPage) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("OpenPage", OpenPage);
        editor.commit();
    }

    // Returns 0 when nothing has been saved yet; LoadfromAssets turns 0 into page 1.
    public int GetLast_OpenedPage(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt("OpenPage", 0);
    }
    // Replaces the locale on the given context's resources. onCreate calls it before
    // super.onCreate, and onConfigurationChanged calls it after each change, so the resources are
    // set back to "en" after creation and after every configuration change.
    public static void setDefaultLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
    // Landscape starts the playback-linked auto-scroll, which returns at once unless audio is
    // playing. Portrait cancels every pending scroll step by clearing handlerScroll, which stops
    // the loop.
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sendScroll();
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlerScroll.removeCallbacksAndMessages(null);
        }
        setDefaultLanguage(getApplicationContext(), "en");
    }

    // Blocks auto-advance on completion for five seconds
    void AddTimeToLastRun() {
        // Any nonzero lastrun makes the completion listener in Handle_SoundQuran skip its page
        // advance until the reset below runs.
        lastrun = 5;
        // The reset is posted on the shared handler, so removeCallbacksAndMessages(null) in
        // onTouchEvent, FristPage or onDestroy also drops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastrun = 0;
            }
        }, 5000);
    }

    // Swaps in the new bitmap before the slide_in_left animation starts, so the new page is what
    // slides in; the listener does nothing. Nextpage uses it.
    public void ImageViewAnimatedChange_next(Context context, final ImageView view, final Bitmap bitmap) {
        final Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        view.setImageBitmap(bitmap);
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(anim_in);
    }

    // Same as the forward version, but with the enter animation; PreviousPage uses it.
    public void ImageViewAnimatedChange_Previous(Context context, final ImageView view, final Bitmap bitmap) {
        final Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.enter);
        view.setImageBitmap(bitmap);
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(anim_in);
    }

    // Each touch that reaches the activity first clears every callback on the shared handler. This
    // drops earlier toolbar toggles, the 15-second hide, delayed InfoPage posts and the lastrun
    // reset, so rapid touches never stack toggles.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handler.removeCallbacksAndMessages(null);
        // Toggle the toolbar shortly after a touch; it is only shown in portrait
        handler.postDelayed(new Runnable() {
            public void run() {
                // A visible toolbar is hidden in both orientations.
                if (toolbar.getVisibility() == View.VISIBLE) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        toolbar.setVisibility(View.GONE);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        toolbar.setVisibility(View.GONE);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    // The page info toast appears whenever the toolbar was hidden at this point,
                    // in either orientation.
                    InfoPage();
                }
            }
        }, 200);
        // Hide the toolbar again after a while
        handler.postDelayed(new Runnable() {
            // Posted in the same batch as the toggle, so only the latest touch's 15-second hide
            // survives.
            public void run() {
                toolbar.setVisibility(View.GONE);
            }
        }, 15000);
        // Returning false reports the touch as not handled.
        return false;
    }

    // Starts GONE in onCreate; only onTouchEvent shows it, and only in portrait.
    Toolbar toolbar;
    // Database helper used for page, sura and reciter queries and for bookmark inserts.
    dal _dal;
    AssetManager assetManager;
    // Folder of the active reciter, read in Handle_SoundQuran. An empty string means no reciter is
    // set: playback stops early, and the play button and the seek bar show an error dialog.
    String _FolderPath;
    // LastPage is the number of files under QuranImages and bounds the page wrap. OpenPage is the
    // 1-based current page; it is static, so it keeps its value across activity instances in the
    // same process.
    static int LastPage, OpenPage;
    Bitmap bitmap;
    MediaPlayer mp;
    ImageView _defaultsora;
    // Shared UI handler for toolbar timing, the delayed InfoPage toasts and the lastrun reset.
    Handler handler = new Handler();
    // Runs the repeating moveSeekBarThread; DestoryMediaPlayer and onPrepared clear it.
    Handler handlerPlayer = new Handler();
    Button playBtn;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    SeekBar volumeBar;
    SeekBar positionBar;
    // Duration of the prepared track in milliseconds, set in onPrepared; used for the
    // remaining-time label and the scroll rate.
    int totalTime;
    // Whether playback should run. onPrepared starts the new track only when it is true, and the
    // completion listener only advances while it is true.
    public boolean isPlaying = false;
    // Nextpage and PreviousPage check this button on every page turn. If it was not already
    // checked, RadioGroup fires its change listener, which rebuilds the player again and turns
    // looping off.
    RadioButton _checkedButton_radioNo;
    // Shows a playback position carried in msg.what (milliseconds) on the seek bar and both time
    // labels.
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            int currentPosition = msg.what;
            positionBar.setProgress(currentPosition);
            String elapsedTime = createTimeLabel(currentPosition);
            elapsedTimeLabel.setText(elapsedTime);
            String remainingTime = createTimeLabel(totalTime - currentPosition);
            remainingTimeLabel.setText("- " + remainingTime);
        }

    };
    private ScrollView ScrolView_Mp3Quran;

    // Order matters: the image listener and LastPage are set up before LoadfromAssets, and the
    // player controls are looked up before Handle_SoundQuran because the listeners it attaches use
    // them.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDefaultLanguage(getApplicationContext(), "en");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ScrollView_ScrolView_ImageView = findViewById(R.id.ScrolView_ImageView);
        SharingCLS.AppodealInitialize(QuranActivity.this);
        button_btnReturnToSora = findViewById(R.id.btnReturnToSora);
        myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);

        // Hidden at start; a touch in portrait shows it.
        toolbar.setVisibility(View.GONE);
        ScrolView_Mp3Quran = findViewById(R.id.ScrolView_Mp3Quran);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Empty until Handle_SoundQuran finds an active reciter row.
        _FolderPath = "";
        _dal = new dal(this);
        try {
            // The extra is a string and is parsed here. It is saved at once so later launches
            // resume on it. A non-numeric value is caught and leaves OpenPage at its previous
            // static value, unsaved.
            if (getIntent().hasExtra("Page")) {
                String Page = getIntent().getStringExtra("Page");
                OpenPage = Integer.parseInt(Page);
                SaveOpenPage(QuranActivity.this, OpenPage);
            } else {
                OpenPage = GetLast_OpenedPage(QuranActivity.this);
            }
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        _checkedButton_radioNo = findViewById(R.id.radioNo);
        _defaultsora = findViewById(R.id.DefaultSora);
        // A right swipe goes forward and a left swipe back. Both hide the audio panel and clear
        // isPlaying, so the new page's player prepares but does not auto-start. The player is
        // rebuilt only after the page number changes.
        _defaultsora.setOnTouchListener(new OnSwipeTouchListener(QuranActivity.this) {
            public void onSwipeRight() {
                ScrolView_Mp3Quran.setVisibility(View.GONE);
                playBtn.setBackgroundResource(R.drawable.play);
                isPlaying = false;
                Nextpage();
                Handle_SoundQuran();
            }

            public void onSwipeLeft() {
                ScrolView_Mp3Quran.setVisibility(View.GONE);
                playBtn.setBackgroundResource(R.drawable.play);
                isPlaying = false;
                PreviousPage();
                Handle_SoundQuran();
            }

            public void onSwipeBottom() {
            }

        });
        // Counts the page images to set the wrap bound: with 10 files, the page after 10 is 1. If
        // listing fails, LastPage keeps its earlier value, which is 0 the first time.
        assetManager = getAssets();
        try {
            String[] files = assetManager.list("QuranImages");
            LastPage = files.length;
        } catch (Exception e) {
        }
        // Must run before Handle_SoundQuran, because it turns OpenPage 0 into 1; Handle_SoundQuran
        // returns early when OpenPage is 0.
        LoadfromAssets();
        playBtn = findViewById(R.id.playBtn);
        positionBar = findViewById(R.id.positionBar);
        volumeBar = findViewById(R.id.volumeBar);
        elapsedTimeLabel = findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = findViewById(R.id.remainingTimeLabel);
        // Prepares the current page's track without starting it, since isPlaying is still false.
        Handle_SoundQuran();
        RadioGroup g = findViewById(R.id.radioRepeatMp3);
        // Handle_SoundQuran runs first so setLooping acts on the newly built player and not on the
        // released one.
        g.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                Handle_SoundQuran();
                RadioButton chkBtn = findViewById(i);
                // Looping is on only when the checked button's text equals this fixed label; any
                // other choice turns it off.
                if (chkBtn.getText().equals("\u0646\u0639\u0645")) {
                    if (mp != null)
                        mp.setLooping(true);
                } else {
                    if (mp != null)
                        mp.setLooping(false);
                }
                playBtn.setBackgroundResource(R.drawable.play);
                isPlaying = false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Clears the delayed UI callbacks and releases the player and both loops, so no runnable
    // touches views or a released player after destruction.
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        DestoryMediaPlayer();
        super.onDestroy();
    }

    // Last scroll offset in pixels; it only grows while a track plays and is reset to 0 for each
    // new track.
    float sendScroll_Val = 0;
    // Pixels to scroll per second of playback, recomputed on each sendScroll call.
    float sendScroll_step = 5;
    // False until sendScroll seeds sendScroll_Val for the current track.
    Boolean sendScroll_Condition = false;
    // Used only by the scroll loop, so clearing it stops auto-scroll without touching other
    // callbacks.
    final Handler handlerScroll = new Handler();
    // Zero means the completion listener may advance the page; see AddTimeToLastRun.
    int lastrun = 0;

    // Each call schedules one step a second later, and that step calls sendScroll again. The loop
    // ends at the first call that finds isPlaying false, or when handlerScroll is cleared.
    private void sendScroll() {
        if (!isPlaying)
            return;
        // The scroll span is the image content height minus 25% of it. For example, a 4000 px
        // bottom gives topOffset 1000, and a 300000 ms track (300 s) gives a step of 3000 / 300 =
        // 10 px per second.
        int topOffset = ScrollView_ScrolView_ImageView.getChildAt(0).getBottom() * 25 / 100;
        sendScroll_step = (float) (ScrollView_ScrolView_ImageView.getChildAt(0).getBottom() - topOffset) / TimeUnit.MILLISECONDS.toSeconds(totalTime);
        // Seeds the offset only once per track; Handle_SoundQuran and the completion listener
        // reset the flag.
        if (!sendScroll_Condition) {
            sendScroll_Val = sendScroll_step;
            sendScroll_Condition = true;
        }
        //setdelay
        Runnable scrollStep = new Runnable() {
            public void run() {
                {
                    // Reads the "m:ss" text that createTimeLabel writes, so the scroll follows the
                    // last update of the seek loop; "1:30" gives 90 seconds.
                    String time = elapsedTimeLabel.getText().toString();
                    int minutes = Integer.parseInt(time.split(":")[0]);
                    int seconds = Integer.parseInt(time.split(":")[1]);
                    int totalSeconds = (60 * minutes) + seconds;
                    float totalTime_to_Seconds = TimeUnit.MILLISECONDS.toSeconds(totalTime);
                    // Elapsed fraction as a percentage of the span: 90 of 300 seconds is 0.3,
                    // which is 30, which is 3000 * 30 / 100 = 900 px.
                    float ratob = totalSeconds / totalTime_to_Seconds;
                    float dec = ratob * 100;
                    float GetDistrance = (ScrollView_ScrolView_ImageView.getChildAt(0).getBottom() - topOffset) * dec / 100;
                    // Keeps the larger of the time-based distance and the stepped value, so the
                    // view never scrolls back. After a seek forward it jumps ahead: a value of 850
                    // becomes 900, and then 910 after the step.
                    if (GetDistrance > sendScroll_Val) {
                        sendScroll_Val = GetDistrance;
                    }
                    ScrollView_ScrolView_ImageView.scrollTo(0, (int) Math.ceil(sendScroll_Val));
                    sendScroll_Val = sendScroll_Val + sendScroll_step;
                    sendScroll();
                }
            }
        };
        // One step per second matches the per-second step size above.
        handlerScroll.postDelayed(scrollStep, 1000);
    }

    // Stops both loops and frees the player; mp is null afterwards, so only Handle_SoundQuran can
    // make a usable player again. isPlaying is left unchanged, and exceptions are swallowed.
    public void DestoryMediaPlayer() {
        try {
            if (handlerScroll != null)
                handlerScroll.removeCallbacksAndMessages(null);
            if (handlerPlayer != null)
                handlerPlayer.removeCallbacksAndMessages(null);
            if (mp != null) {
                mp.reset();
                mp.release();
                mp = null;
            }
        } catch (Exception ex) {
        }
    }

    // Resets the player to idle without releasing it, so it needs a new data source before it can
    // play, and it shows the play icon.
    public void disposeMediaPlayer() {
        try {
            if (mp != null) {
                try {
                    mp.reset();
                    playBtn.setBackgroundResource(R.drawable.play);
                    isPlaying = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
        }
    }

    // Full path of the current page's audio file. It is null until first set; fileExists then
    // returns false because new File(null) throws inside its try.
    private String audioFileUri = null;

    // Rebuilds everything for OpenPage. It resets the scroll state, releases the old player,
    // creates a new one, finds the reciter folder, picks the file name, prepares it asynchronously
    // and attaches the listeners. It leaves isPlaying false, so a caller that wants playback to
    // continue must set it back to true afterwards.
    private void Handle_SoundQuran() {
        try {
            sendScroll_Val = 0;
            sendScroll_step = 5;
            sendScroll_Condition = false;
            DestoryMediaPlayer();
            mp = new MediaPlayer();
            Cursor cursor = null;
            try {
                // Keeps the folder of the last active row returned. With no active row,
                // _FolderPath keeps its previous value, which is "" the first time.
                cursor = _dal.getAll("SELECT [id],[NameOfQaree],[FolderPath],[IsActive] FROM [SoundPlayerSetting] where [IsActive]=?", new String[]{"1"});
                while (cursor.moveToNext()) {
                    _FolderPath = cursor.getString(2);
                }
            } finally {
                if (cursor != null) cursor.close();
            }
            if (_FolderPath.equals("")) {
                return;
            }
            // Page 0 means LoadfromAssets has not run yet.
            if (OpenPage == 0)
                return;
            // Counts digits: log10(7) + 1 = 1.84 gives 1, 45 gives 2, and 123 gives 3.
            int pageLength = (int) (Math.log10(OpenPage) + 1);
            String FulePathNew = "";
            // Page 7 tries "/007.mp3" and falls back to "/7.mp3" when that file is missing.
            if (pageLength == 1) {
                FulePathNew = "/" + "00" + OpenPage + ".mp3";
                try {
                    if (!fileExists(QuranActivity.this, _FolderPath + FulePathNew)) {
                        FulePathNew = "/" + OpenPage + ".mp3";
                    }
                } catch (Exception ex) {
                }
            } else if (pageLength == 2) {
                // Page 45 tries "/045.mp3" and falls back to "/45.mp3".
                FulePathNew = "/" + "0" + OpenPage + ".mp3";
                try {
                    if (!fileExists(QuranActivity.this, _FolderPath + FulePathNew)) {
                        FulePathNew = "/" + OpenPage + ".mp3";
                    }
                } catch (Exception ex) {
                }
            } else if (pageLength == 3) {
                // Three-digit pages are used without padding.
                FulePathNew = "/" + OpenPage + ".mp3";
            }
            try {
                if (!_FolderPath.equals("")) {
                    audioFileUri = _FolderPath + FulePathNew;
                }
                // When the file is missing, this returns with the new player unprepared and no new
                // listeners; playBtnClick then finds the same missing path and shows its dialog.
                if (fileExists(QuranActivity.this, audioFileUri) == false) {
                    return;
                }
                if (!_FolderPath.equals("")) {
                    // Cleared before preparing; onPrepared runs later, so if the completion
                    // listener sets isPlaying back to true after this call returns, the new track
                    // starts on its own.
                    isPlaying = false;
                    mp.setDataSource(audioFileUri);
                    mp.prepareAsync();
                }
            } catch (Exception ex) {
            }
            if (mp != null) {
                // Attached after prepareAsync, but callbacks arrive on the main thread only after
                // this method returns, so they are in place first. A looping player does not
                // report completion, so repeat mode never advances the page.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Advances only when no lastrun block is active, the user is playing and a
                        // reciter folder is set.
                        if (lastrun == 0 && isPlaying && !_FolderPath.equals("")) {
                            Nextpage();
                            Handle_SoundQuran();
                            isPlaying = true;
                            // In landscape, the new page restarts the scroll from the top with
                            // fresh state.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                sendScroll_Val = 0;
                                sendScroll_step = 5;
                                sendScroll_Condition = false;
                                ScrollView_ScrolView_ImageView.scrollTo(0, 0);
                                sendScroll();
                            }
                        }
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        // Releases the player and stops both loops. mp becomes null, so a later
                        // play tap throws inside playBtnClick and shows its error dialog.
                        DestoryMediaPlayer();
                        return false;
                    }
                });
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    // Starts the track only if playback is wanted, sets the volume from the bar,
                    // then sets totalTime, the seek bar range and both labels for the new track.
                    public void onPrepared(MediaPlayer mp) {

                        {
                            if (isPlaying && !_FolderPath.equals("")) {
                                mp.start();
                                playBtn.setBackgroundResource(R.drawable.stop);
                                isPlaying = true;
                            }
                            // Volume bar progress from 0 to 100 maps to a gain from 0.0 to 1.0; 50
                            // gives 0.5 on both channels.
                            float volume = (float) volumeBar.getProgress() / 100;
                            mp.setVolume(volume, volume);
                            totalTime = mp.getDuration();

                            positionBar.setMax(mp.getDuration());
                            positionBar.setProgress(mp.getCurrentPosition());
                            String elapsedTime = createTimeLabel(mp.getCurrentPosition());
                            elapsedTimeLabel.setText(elapsedTime);
                            String remainingTime = createTimeLabel(totalTime - mp.getCurrentPosition());
                            remainingTimeLabel.setText("- " + remainingTime);
                            // Clearing first keeps exactly one seek loop running after each
                            // prepare.
                            handlerPlayer.removeCallbacksAndMessages(null);
                            handlerPlayer.postDelayed(moveSeekBarThread, 100);
                        }
                    }
                });
                // The bar's range is the track duration in milliseconds, so progress is used
                // directly as the seek target.
                positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        if (_FolderPath.equals("")) {
                            new AlertDialog.Builder(QuranActivity.this)
                                    .setTitle("\u062e\u0637\u0623")
                                    .setMessage("\u064a\u0631\u062c\u0649 \u062a\u062d\u0645\u064a\u0644 \u0627\u062d\u062f \u0627\u0635\u0648\u0627\u062a \u0627\u0644\u0642\u0631\u0627\u0621 \u0648\u0631\u0628\u0637\u0647\u0627 \u0645\u0646 \u0627\u0639\u062f\u0627\u062f\u0627\u062a \u0645\u0634\u063a\u0644 \u0627\u0644\u0635\u0648\u062a")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, null)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            return;
                        }
                        // Only user drags seek; the loop's own setProgress calls report fromUser
                        // as false and are ignored here.
                        if (mp != null && fromUser == true) {
                            mp.seekTo(progress);
                            positionBar.setProgress(progress);
                        }
                    }
                });
                volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Reads the mp field when the event fires, so the current player gets the
                        // new volume even after rebuilds.
                        float volume = (float) progress / 100;
                        if (mp != null)
                            mp.setVolume(volume, volume);
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    // Opens the system share chooser with a fixed plain-text message.
    public void btnShareApp(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645 - \u0645\u0635\u062d\u0641 \u0627\u0644\u062a\u062c\u0648\u064a\u062f \u0645\u0639 \u0627\u0644\u0635\u0648\u062a \u0628\u0631\u0648\u0627\u064a\u0629 \u0648\u0631\u0634"
                + "\n\n" + "https://play.google.com/store/apps/details?id=com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    private Handler handler_INTERSTITIAL = new Handler();

    // Every second, refreshes the seek bar and labels while the track plays. It reposts itself
    // even when paused, until handlerPlayer is cleared.
    private Runnable moveSeekBarThread = new Runnable() {

        public void run() {
            {
                if (mp.isPlaying()) {
                    int mediaPos_new = mp.getCurrentPosition();
                    int mediaMax_new = mp.getDuration();
                    positionBar.setMax(mediaMax_new);
                    positionBar.setProgress(mediaPos_new);
                    String elapsedTime = createTimeLabel(mediaPos_new);
                    elapsedTimeLabel.setText(elapsedTime);
                    String remainingTime = createTimeLabel(totalTime - mediaPos_new);
                    remainingTimeLabel.setText("- " + remainingTime);
                }
                handlerPlayer.postDelayed(this, 1000);
            }
        }

    };

    // Turns milliseconds into "m:ss" with the seconds padded to two digits. 65000 gives "1:05".
    // Minutes do not wrap into hours: 3723000 gives "62:03".
    public String createTimeLabel(int time) {
        String timeLabel = "";
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;
        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }

    // True when the path exists, including a directory. Any exception, such as a null name, gives
    // false.
    public boolean fileExists(Context context, String filename) {
        boolean result = false;
        try {
            File file = new File(filename);
            if (file.exists() == true)
                result = true;
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    // Checks in order: a reciter folder is set, then the page's file exists, and only then toggles
    // playback.
    public void playBtnClick(View view) {
        try {
            button_btnReturnToSora.startAnimation(myAnim);
            if (_FolderPath.equals("")) {
                new AlertDialog.Builder(QuranActivity.this)
                        .setTitle("\u062e\u0637\u0623")
                        .setMessage("\u064a\u0631\u062c\u0649 \u062a\u062d\u0645\u064a\u0644 \u0627\u062d\u062f \u0627\u0635\u0648\u0627\u062a \u0627\u0644\u0642\u0631\u0627\u0621 \u0648\u0631\u0628\u0637\u0647\u0627 \u0645\u0646 \u0627\u0639\u062f\u0627\u062f\u0627\u062a \u0645\u0634\u063a\u0644 \u0627\u0644\u0635\u0648\u062a")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }
            if (fileExists(QuranActivity.this, audioFileUri) == false) {
                new AlertDialog.Builder(QuranActivity.this)
                        .setTitle("\u062e\u0637\u0623")
                        .setMessage("\u0627\u0644\u0645\u062c\u0644\u062f \u0627\u0644\u0630\u0649 \u062a\u0645 \u0627\u062e\u062a\u064a\u0627\u0631 \u0644\u0627 \u064a\u062d\u062a\u0648\u0649 \u0639\u0644\u0649 \u0635\u0648\u062a \u0644\u0647\u0630\u0649 \u0627\u0644\u0635\u0641\u062d\u0629 .. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u0639\u062f\u064a\u0644 \u0645\u0646 (\u0627\u0639\u062f\u0627\u062f\u0627\u062a \u0645\u0634\u063a\u0644 \u0627\u0644\u0635\u0648\u062a)")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }
            // Toggling isPlaying here is what lets onPrepared start later tracks and lets the
            // completion listener continue to the next page.
            if (!mp.isPlaying()) {
                mp.start();
                playBtn.setBackgroundResource(R.drawable.stop);
                isPlaying = true;
            } else {
                mp.pause();
                playBtn.setBackgroundResource(R.drawable.play);
                isPlaying = false;
            }
        } catch (Exception e) {
            new AlertDialog.Builder(QuranActivity.this)
                    .setTitle("\u062e\u0637\u0623")
                    .setMessage("\u0627\u0644\u0645\u062c\u0644\u062f \u0627\u0644\u0630\u0649 \u062a\u0645 \u0627\u062e\u062a\u064a\u0627\u0631 \u0644\u0627 \u064a\u062d\u062a\u0648\u0649 \u0639\u0644\u0649 \u0635\u0648\u062a \u0644\u0647\u0630\u0649 \u0627\u0644\u0635\u0641\u062d\u0629 .. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u0639\u062f\u064a\u0644 \u0645\u0646 (\u0627\u0639\u062f\u0627\u062f\u0627\u062a \u0645\u0634\u063a\u0644 \u0627\u0644\u0635\u0648\u062a)")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    // Swaps the page image and the audio panel, and sets the icon to show which one is visible.
    // The local ScrolView_Mp3Quran hides the field of the same name but finds the same view.
    public void btnShowSound(View view) {
        toolbar.setVisibility(View.GONE);
        ScrollView ScrolView_Mp3Quran = findViewById(R.id.ScrolView_Mp3Quran);
        ScrollView ScrolView_ImageView = findViewById(R.id.ScrolView_ImageView);
        Button btnShowSound_ = findViewById(R.id.btnShowSound);
        if (ScrolView_ImageView.getVisibility() == View.VISIBLE) {
            ScrolView_ImageView.setVisibility(View.GONE);
            ScrolView_Mp3Quran.setVisibility(View.VISIBLE);
            btnShowSound_.setBackgroundResource(R.drawable.volumeiconorange);
        } else {
            ScrolView_ImageView.setVisibility(View.VISIBLE);
            ScrolView_Mp3Quran.setVisibility(View.GONE);
            btnShowSound_.setBackgroundResource(R.drawable.volumeicon);
        }
    }

    public void TajweedAlwaan(View view) {
        Dialog mydialog = new Dialog(this);
        // The platform requires requestFeature before content is set, so this must come before
        // setContentView.
        mydialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View myview = inflater.inflate(R.layout.tajweedalwan, null);
        mydialog.setContentView(myview);
        mydialog.show();
    }

    // A three-button chooser: the first opens TafsirAlquran mode 1, the second mode 2, and the
    // third only closes.
    public void btnTafsirAlquran(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
        LinearLayout l1 = new LinearLayout(QuranActivity.this);
        l1.setOrientation(LinearLayout.VERTICAL);
        final TextView tv = new TextView(QuranActivity.this);
        tv.setBackgroundColor(getResources().getColor(R.color.Limon));
        tv.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(20);
        tv.setText("\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0642\u0631\u0623\u0646");
        l1.addView(tv);
        final Button p1 = new Button(QuranActivity.this);
        p1.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteshape));
        final Button p2 = new Button(QuranActivity.this);
        p2.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteshape));
        final Button p3 = new Button(QuranActivity.this);
        p3.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteshape));
        p1.setText("\u0645\u0639\u0627\u0646\u0649 \u0627\u0644\u0643\u0644\u0645\u0627\u062a");
        p2.setText("\u0627\u0644\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u064a\u0633\u0631");
        p3.setText("\u0627\u0644\u063a\u0627\u0621");
        l1.addView(p1);
        l1.addView(p2);
        l1.addView(p3);
        builder.setView(l1);
        // The dialog is created before the click listeners so each one can dismiss it.
        final AlertDialog alert = builder.create();
        p1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TafsirAlquran(1);
                alert.dismiss();
            }
        });
        p2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TafsirAlquran(2);
                alert.dismiss();
            }
        });
        p3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    // Lists every row of the page from the ayat table in a scrolling dialog. Each row shows the
    // verse text with its number, then column ma3any for work 1 or column tafsir for work 2; any
    // other work value leaves that text empty.
    private void TafsirAlquran(int work) {
        View InfoPageS = LayoutInflater.from(QuranActivity.this).inflate(R.layout.scrolablelayout, null);
        LinearLayout ScrolableLayout_LinearLayout = InfoPageS.findViewById(R.id.ScrolableLayout_LinearLayout);
        Cursor cursor = _dal.getAll("SELECT [sura_num],[sura],[aya_num],[aya],[ma3any],[tafsir] FROM [ayat] where [page]=?", new String[]{Integer.toString(OpenPage)});
        try {
            // Starting at "0" makes the first row get a header. After that, a new header appears
            // each time sura_num differs from the row before.
            String LastSora = "0";
            while (cursor.moveToNext()) {
                LinearLayout l1 = new LinearLayout(QuranActivity.this);
                l1.setOrientation(LinearLayout.VERTICAL);
                l1.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
                if (!LastSora.equals(cursor.getString(0))) {
                    final TextView tv = new TextView(QuranActivity.this);
                    tv.setBackgroundColor(getResources().getColor(R.color.Limon));
                    tv.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(20);
                    tv.setText(" \u0633\u0648\u0631\u0647 " + cursor.getString(1));
                    ScrolableLayout_LinearLayout.addView(tv);
                    LastSora = cursor.getString(0);
                }
                final TextView tv = new TextView(QuranActivity.this);
                tv.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(20);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                String aya_num = cursor.getString(2);
                tv.setText(cursor.getString(3) + "(" + aya_num + ")");
                l1.addView(tv);
                final TextView tv2 = new TextView(QuranActivity.this);
                tv2.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
                tv2.setGravity(Gravity.CENTER);
                tv2.setTextColor(Color.BLACK);
                tv2.setTextSize(20);
                String ma3any = cursor.getString(4);
                String tafsir = cursor.getString(5);
                if (work == 1) {
                    tv2.setText(ma3any);
                } else if (work == 2) {
                    tv2.setText(tafsir);
                }
                l1.addView(tv2);
                ScrolableLayout_LinearLayout.addView(l1);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
        builder.setView(InfoPageS).setCancelable(false).setPositiveButton("\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    // Builds a default bookmark name from the page number and the page's distinct sura names, in
    // sura_num order. The first name and the rest get different fixed prefixes. OK stores the
    // edited name and the page in bookmarks; cancel stores nothing.
    public void btnAddBookmark(View view) {
        Cursor cursor = _dal.getAll("SELECT [sura], [page],[sura_num]" + "FROM [ayat] where [page]=? " + "group by sura,[page],[sura_num] order by [sura_num]", new String[]{Integer.toString(OpenPage)});
        String suoratitel = "";
        try {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    suoratitel += " \u0633\u0648\u0631\u0629 " + cursor.getString(0);
                } else {
                    suoratitel += " \u0648 \u0633\u0648\u0631\u0629 " + cursor.getString(0);
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        final String PageInfo = " \u0635\u0641\u062d\u0629 " + OpenPage + " -- " + suoratitel;
        LinearLayout l1 = new LinearLayout(QuranActivity.this);
        l1.setOrientation(LinearLayout.VERTICAL);
        final EditText userInputDialogEditText = new EditText(QuranActivity.this);
        userInputDialogEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInputDialogEditText.setSingleLine(false);
        userInputDialogEditText.setLines(2);
        final TextView tv = new TextView(QuranActivity.this);
        tv.setBackgroundColor(getResources().getColor(R.color.Limon));
        tv.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(20);
        tv.setText("\u0627\u0636\u0627\u0641\u0629 \u0639\u0644\u0627\u0645\u0629");
        l1.addView(tv);
        l1.addView(userInputDialogEditText);
        AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
        builder.setView(l1);
        // The text is set after the field is added; the user can edit it before saving.
        userInputDialogEditText.setText(PageInfo);
        builder.setCancelable(false).setNegativeButton("\u0627\u0644\u063a\u0627\u0621", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setPositiveButton("\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                _dal.Add("bookmarks", new String[]{"name", "page"}, new String[]{userInputDialogEditText.getText().toString(), Integer.toString(OpenPage)});
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // For each distinct sura on the page, loads its sora1 row by numsora and shows column 2 as a
    // header and column 11 as HTML body. Any exception ends the method without a dialog.
    public void btnInfoSora(View view) {
        try {
            List<String> sora_num = new ArrayList<String>();
            Cursor cursor = null;
            try {
                cursor = _dal.getAll("SELECT [sura], [page],[sura_num]" + "FROM [ayat] where [page]=? " + "group by sura,[page],[sura_num] order by [sura_num]", new String[]{Integer.toString(OpenPage)});
                while (cursor.moveToNext()) {
                    sora_num.add(cursor.getString(2));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
            final List<String> soratitel = new ArrayList<String>();
            final List<String> table_content = new ArrayList<String>();
            final List<String> sora_topic = new ArrayList<String>();
            for (int i = 0; i < sora_num.size(); i++) {
                // A new cursor per sura, each closed in its own finally.
                cursor = _dal.getAll("sora1", "numsora", sora_num.get(i));
                try {
                    cursor.moveToFirst();
                    soratitel.add(cursor.getString(10));
                    table_content.add(cursor.getString(11));
                    sora_topic.add("\u0645\u0648\u0636\u0648\u0639 \u0633\u0648\u0631\u0647 " + cursor.getString(2));
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
            LinearLayout l1 = new LinearLayout(QuranActivity.this);
            l1.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < soratitel.size(); i++) {
                final TextView tv = new TextView(QuranActivity.this);
                tv.setText(sora_topic.get(i));
                tv.setBackgroundColor(getResources().getColor(R.color.Limon));
                tv.setPadding(10, 10, 10, 10); // in pixels (left, top, right, bottom)
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(20);
                final TextView tv2 = new TextView(QuranActivity.this);
                tv2.setTypeface(Typeface.DEFAULT_BOLD);
                tv2.setTextSize(16);
                // MyTagHandler is passed to Html.fromHtml for tags the converter does not handle
                // itself.
                tv2.setText(Html.fromHtml(table_content.get(i), null, new MyTagHandler()));
                l1.addView(tv);
                l1.addView(tv2);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
            builder.setView(l1).setCancelable(false).setPositiveButton("\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
    }

    // Shows a toast naming the page's first sura by sura_num and its page number, followed by
    // column 3 of the last arbaa row whose page is not past OpenPage. With rows at pages 1, 22 and
    // 42, page 30 uses the row at 22. If anything fails, the text built so far is shown, which may
    // be empty.
    public void InfoPage() {
        String ayaInfo = "";
        try {
            // Get content from sqlite database
            Cursor cursor = _dal.getAll("SELECT [sura], [page],[sura_num] FROM [ayat] where [page]=? " + "group by sura,[page],[sura_num] order by [sura_num]", new String[]{Integer.toString(OpenPage)});
            try {
                cursor.moveToFirst();
                String page = cursor.getString(1);
                String sura = cursor.getString(0);
                ayaInfo = sura + " \u0635\u0641\u062d\u0629 \u0631\u0642\u0645 " + page;
            } finally {
                if (cursor != null) cursor.close();
            }
            // Get content from sqlite database
            Cursor cursor2 = _dal.getAll("SELECT * FROM [arbaa] " + "where  page <= ? " + "order by page", new String[]{Integer.toString(OpenPage)});
            try {
                // Rows are ordered by page, so the last row is the nearest at or before the
                // current page.
                cursor2.moveToLast();
                String Goz = cursor2.getString(3);
                ayaInfo += " (\u0627\u0644\u062c\u0632\u0621 " + Goz + ")";
            } finally {
                if (cursor2 != null) cursor2.close();
            }
            Toast.makeText(QuranActivity.this, ayaInfo, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(QuranActivity.this, ayaInfo, Toast.LENGTH_SHORT).show();
        }
    }

    // Moves one page forward, wrapping from LastPage to 1. It does not touch the audio; its
    // callers rebuild the player afterwards.
    public void Nextpage() {
        toolbar.setVisibility(View.GONE);
        // Turns repeat off for the new page.
        _checkedButton_radioNo.setChecked(true);
        if (OpenPage < LastPage)
            OpenPage = OpenPage + 1;
        else
            OpenPage = 1;
        InputStream istr = null;
        try {
            istr = assetManager.open("QuranImages/" + OpenPage + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageViewAnimatedChange_next(QuranActivity.this, _defaultsora, bitmap);
        // Saved before the toast is scheduled, so the saved page is already the new one when it
        // shows.
        SaveOpenPage(QuranActivity.this, OpenPage);
        Runnable showInfoPage = new Runnable() {
            public void run() {
                {
                    InfoPage();
                }
            }
        };
        //setdelay
        handler.postDelayed(showInfoPage, 1000);
    }

    // Moves one page back, wrapping from 1 to LastPage; otherwise it matches Nextpage.
    public void PreviousPage() {
        toolbar.setVisibility(View.GONE);
        _checkedButton_radioNo.setChecked(true);
        if (OpenPage > 1)
            OpenPage = OpenPage - 1;
        else
            OpenPage = LastPage;
        InputStream istr = null;
        try {
            istr = assetManager.open("QuranImages/" + OpenPage + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageViewAnimatedChange_Previous(QuranActivity.this, _defaultsora, bitmap);
        SaveOpenPage(QuranActivity.this, OpenPage);
        Runnable showInfoPage = new Runnable() {
            public void run() {
                {
                    InfoPage();
                }
            }
        };
        //setdelay
        handler.postDelayed(showInfoPage, 1000);
    }

    // Shows the first image at start-up. Page 0 loads image 1 and sets OpenPage to 1, which is not
    // saved until the next page change.
    private void LoadfromAssets() {
        InputStream istr = null;
        try {
            if (OpenPage == 0)
                istr = assetManager.open("QuranImages/1.jpg");
            else
                istr = assetManager.open("QuranImages/" + OpenPage + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        _defaultsora.setImageBitmap(bitmap);
        if (OpenPage == 0)
            OpenPage = 1;
        else
            OpenPage = OpenPage;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quran, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // Jumps to page 1 without animation. The player is released first, and all shared handler
    // callbacks are cleared before the info toast is posted. Handle_SoundQuran then prepares page
    // 1's track with isPlaying false.
    private void FristPage() {

        toolbar.setVisibility(View.GONE);
        DestoryMediaPlayer();
        OpenPage = 1;
        InputStream istr = null;
        try {
            istr = assetManager.open("QuranImages/" + OpenPage + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        _defaultsora.setImageBitmap(bitmap);
        SaveOpenPage(QuranActivity.this, OpenPage);
        Runnable showInfoPage = new Runnable() {
            public void run() {
                {
                    InfoPage();
                }
            }
        };
        //setdelay
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(showInfoPage, 1000);
        Handle_SoundQuran();
    }

    // Most destinations release the player, start the target activity and finish this one. The two
    // share items leave the player untouched and keep this activity open. The drawer is closed for
    // every item.
    @SuppressWarnings({"StatementWithEmptyBody", "deprecation"})
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_PageOne) {
            FristPage();
        } else if (id == R.id.nav_GoToSpecificPage) {
            Intent i = new Intent(QuranActivity.this, GoToSpecificPageActivity.class);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_IndexSora) {
            Intent i = new Intent(QuranActivity.this, IndexSoraActivity.class);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_IndexJuz) {
            Intent i = new Intent(QuranActivity.this, IndexJuzActivity.class);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_Bookmark) {

            Intent i = new Intent(QuranActivity.this, BookmarksActivity.class);
            // Unlike the other destinations, this one starts the bookmarks screen as a new task
            // and clears the existing task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_GlobalSearch) {
            Intent i = new Intent(QuranActivity.this, GlobalSearchActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_TheFeatureToReadQuran) {
            Intent i = new Intent(QuranActivity.this, TheFeatureOfReadQuranActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_DoaaEndOfReadingQuran) {
            Intent i = new Intent(QuranActivity.this, DoaaEndOfReadingQuranActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            DestoryMediaPlayer();
            finish();
        } else if (id == R.id.nav_AboutApp) {
            Intent i = new Intent(QuranActivity.this, AboutAppActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_SoundPlayerSetting) {
            Intent i = new Intent(QuranActivity.this, SoundPlayerSettingsActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DestoryMediaPlayer();
            startActivity(i);
            finish();
        } else if (id == R.id.nav_ShareApp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645 - \u0645\u0635\u062d\u0641 \u0627\u0644\u062a\u062c\u0648\u064a\u062f \u0645\u0639 \u0627\u0644\u0635\u0648\u062a \u0628\u0631\u0648\u0627\u064a\u0629 \u0648\u0631\u0634"
                    + "\n\n" + "https://play.google.com/store/apps/details?id=com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (id == R.id.nav_OtherApp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:Sample%20Publisher&c=apps"));
            // Tries the store app link first; if no app can open it, retries with the web address,
            // and ignores a second failure.
            try {
                startActivity(intent);
            } catch (Exception ex) {
                intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample%20Publisher&c=apps"));
                try {
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}

/*
 * Robolectric tests of the reciter settings screen and of QuranActivity's player. A reciter is
 * made active by writing its row straight into the database and registering one fake 10-second
 * recording per page in a temporary folder, because the shadow media player plays only registered
 * sources. The tests then press play, advance the looper clock, and check the player state,
 * labels, seek bar, page number, scrolling and toasts.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Makes active a reciter whose folder holds the recitation of the given pages, each 10 seconds long. */
    private void activeReciter(int... pages) throws IOException {
        for (int page : pages) {
            // Files are named by page number padded to three digits, so page 2 gives 002.mp3.
            // MediaInfo(10000, 0) means 10 s long with no preparation delay.
            File mp3 = folder.newFile(String.format("%03d.mp3", page));
            // the host's part: Robolectric's media player plays only what is registered
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        new dal(RuntimeEnvironment.getApplication()).Add("SoundPlayerSetting", new String[]{"NameOfQaree", "FolderPath", "IsActive"},
                new String[]{"الحصري", folder.getRoot().getPath(), "1"});
    }

    private static QuranActivity play(QuranActivity reader) {
        // The same button starts and pauses playback, and idle(0) lets the click's posted work
        // run.
        reader.findViewById(R.id.playBtn).performClick();
        idle(0);
        return reader;
    }

    private static int background(QuranActivity reader, int id) {
        // Returns the drawable resource the background was inflated from, for example
        // R.drawable.stop while playing.
        return shadowOf(reader.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsAddReciterAndMakeTheChosenOneTheOnlyActiveOne() {
        SoundPlayerSettingsActivity settings = launch(SoundPlayerSettingsActivity.class, null);
        ((EditText) settings.findViewById(R.id.txtNameOfQaree)).setText("الحصري");
        // Only a name is filled in, so the toast appears and no row is stored.
        tap(settings, "اضافة القارئ");
        assertEquals("يرجى كتابة اسم القارئ ومسار المجلد", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("select * from SoundPlayerSetting"));
        for (String name : new String[]{"الحصري", "عبد الباسط"}) {
            ((EditText) settings.findViewById(R.id.txtNameOfQaree)).setText(name);
            ((EditText) settings.findViewById(R.id.txtFolderPath)).setText("/sdcard/" + name);
            tap(settings, "اضافة القارئ");
        }
        ListView list = settings.findViewById(R.id.ListView_Qaree);
        assertEquals("عبد الباسط\n/sdcard/عبد الباسط", list.getAdapter().getItem(1));
        // The rows get ids 1 and 2 in the order added, so position p is id p + 1. Choosing 1 and
        // then 0 checks that each choice moves the single active row.
        for (int chosen = 1; chosen >= 0; chosen--) {
            list.performItemClick(null, chosen, 0);
            assertEquals(chosen, list.getCheckedItemPosition());
            assertEquals(1, count("select * from SoundPlayerSetting where IsActive=1"));
            assertEquals(1, count("select * from SoundPlayerSetting where IsActive=1 and id=?", String.valueOf(chosen + 1)));
        }
    }

    @Test
    public void playNeedsAReciterAndTheirFileThenPlaysAndPausesThePage() throws IOException {
        QuranActivity reader = launch(QuranActivity.class, null);
        // The sound panel replaces the page image, and the back-to-page button swaps them again.
        reader.findViewById(R.id.btnShowSound).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ScrolView_Mp3Quran).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.ScrolView_ImageView).getVisibility());
        tap(reader, "العودة الى الصفحة");
        assertEquals(View.GONE, reader.findViewById(R.id.ScrolView_Mp3Quran).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ScrolView_ImageView).getVisibility());
        // With no reciter stored, play only opens a dialog asking for one to be linked in the
        // player settings.
        play(reader);
        assertTrue(dialogTexts().contains("يرجى تحميل احد اصوات القراء وربطها من اعدادات مشغل الصوت"));

        // The folder holds only page 2's file, so page 1 gets the no-sound-for-this-page dialog.
        activeReciter(2);
        play(launch(QuranActivity.class, "1"));
        assertTrue(dialogTexts().contains("لا يحتوى على صوت لهذى الصفحة"));

        reader = launch(QuranActivity.class, "2");
        idle(0);
        play(reader);
        assertTrue(reader.mp.isPlaying());
        assertEquals(R.drawable.stop, background(reader, R.id.playBtn));
        // Three seconds into the 10 s file, the labels and the seek bar follow the position; the
        // bar counts in milliseconds.
        idle(3000);
        assertEquals("0:03", ((TextView) reader.findViewById(R.id.elapsedTimeLabel)).getText());
        assertEquals("- 0:06", ((TextView) reader.findViewById(R.id.remainingTimeLabel)).getText());
        assertEquals(3, ((SeekBar) reader.findViewById(R.id.positionBar)).getProgress() / 1000);
        play(reader);
        assertFalse(reader.mp.isPlaying());
        assertEquals(R.drawable.play, background(reader, R.id.playBtn));
        // the host reports an error; as on a device, the released player then refuses every call
        shadowOf(reader.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        shadowOf(reader.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ((SeekBar) reader.findViewById(R.id.volumeBar)).setProgress(40);
        idle(2000);
    }

    @Test
    public void repeatLoopsThePageOtherwiseTheNextPagePlaysAndVolumeFollowsTheBar() throws IOException {
        activeReciter(1, 2);
        QuranActivity reader = launch(QuranActivity.class, "1");
        // With repeat on, 25 s covers more than two runs of the 10 s file, yet page 1 stays open
        // and is still playing.
        tap(reader, "نعم");
        play(reader);
        idle(25000);
        assertEquals(1, QuranActivity.OpenPage);
        assertTrue(reader.mp.isPlaying());
        // With repeat off, the page-1 file has ended after 10.5 s and page 2 is open and playing.
        tap(reader, "لا");
        play(reader);
        idle(10500);
        assertEquals(2, QuranActivity.OpenPage);
        assertTrue(reader.mp.isPlaying());
        ((SeekBar) reader.findViewById(R.id.volumeBar)).setProgress(40);
        assertEquals(0.4f, shadowOf(reader.mp).getLeftVolume(), 0.001f);
        // A right-to-left swipe on the page brings page 1, and the toast names its sura, page and
        // juz.
        swipe(reader.findViewById(R.id.DefaultSora), 400, 100);
        idle(1000);
        assertEquals("الفاتحة صفحة رقم 1 (الجزء الأول)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inLandscapeThePlayingPageScrollsOnUntilPortrait() throws IOException {
        activeReciter(1);
        ActivityController<QuranActivity> controller = Robolectric.buildActivity(QuranActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuranActivity.class).putExtra("Page", "1")).setup();
        QuranActivity reader = play(controller.get());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // assertSame shows that rotation keeps the same activity, so playback carries on without
        // the screen being rebuilt.
        assertSame(reader, controller.get());
        assertTrue(reader.mp.isPlaying());
        View page = reader.findViewById(R.id.ScrolView_ImageView);
        idle(2000);
        // In landscape the page scrolls on its own while playing, and it scrolls further each time
        // the clock advances.
        int scrolled = page.getScrollY();
        assertTrue(scrolled > 0);
        idle(2000);
        assertTrue(page.getScrollY() > scrolled);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        idle(100);
        page.scrollTo(0, 0); // the reader scrolls back up; the recitation no longer moves the page
        idle(2000);
        // Back in portrait the automatic scrolling has stopped, so the reset position stays at 0.
        assertEquals(0, page.getScrollY());
    }
}

/*
 * Drives the static recorder and player of the game package under Robolectric's media shadows
 * after a full launch. The recording test checks the folder set-up, the text a finished take
 * returns, and that a second start ends the take in progress. The player test walks one
 * MediaPlayer through play, pause, continue and stop, then the two cases that must leave it
 * unchanged.
 */
package com.android.gl2jni;

import android.media.MediaPlayer;

import com.tortetro.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AmrVoiceTest {
	@Test
	public void aTakeIsRecordedIntoTheRecordFolderAndStartingAgainStopsIt() throws Exception {
		AppLauncher.launch();
		File card = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		File folder = new File(card, "record");
		// SetAmrPath takes the card path with a trailing slash, creates the record folder under it
		// and returns that folder's absolute path.
		assertEquals(folder.getAbsolutePath(), AmrRecord.SetAmrPath(card.getPath() + "/"));
		assertTrue(folder.isDirectory());

		assertTrue(AmrRecord.StartRecrod());
		ShadowMediaRecorder recorder = shadowOf(AmrRecord.mMediaRecorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		String take = AmrRecord.StopRecord();
		// A finished take reads as digits, an ampersand, then the file path. The file name is rec,
		// eight digits, an underscore, six digits and .amr.
		assertTrue(take, Pattern.matches("\\d+&" + Pattern.quote(folder.getAbsolutePath() + "/rec") + "\\d{8}_\\d{6}\\.amr", take));
		assertEquals(recorder.getOutputPath(), take.substring(take.indexOf('&') + 1));
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		// A stop when nothing is recording returns an empty string.
		assertEquals("", AmrRecord.StopRecord());

		assertTrue(AmrRecord.StartRecrod());
		recorder = shadowOf(AmrRecord.mMediaRecorder);
		// A start while a take is running returns false and releases the running recorder, so the
		// next stop finds nothing.
		assertFalse(AmrRecord.StartRecrod());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertEquals("", AmrRecord.StopRecord());
	}

	@Test
	public void theGameViewsPlayerPlaysPausesContinuesAndStops() throws Exception {
		AppLauncher.launch();
		AppLauncher.chooseLanguage(0);
		File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
		assertTrue(voice.createNewFile());
		// The shadow player must know the media info for this data source, here a 5000 ms
		// duration, before the file can be prepared.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
		MediaPlayer player = AmrPlayer.mPlayer;
		ShadowMediaPlayer shadow = shadowOf(player);

		AmrPlayer.PlayMusic(voice.getPath(), true);
		assertEquals(State.STARTED, shadow.getState());
		assertTrue(player.isLooping());
		AmrPlayer.PauseMusic();
		assertEquals(State.PAUSED, shadow.getState());
		AmrPlayer.ContinueMusic();
		assertEquals(State.STARTED, shadow.getState());
		AmrPlayer.StopMusic();
		assertEquals(State.STOPPED, shadow.getState());
		// only a paused track continues: start on a stopped player is an error
		shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		AmrPlayer.ContinueMusic();
		assertEquals(State.STOPPED, shadow.getState());
		// a missing file leaves the player as it is
		AmrPlayer.PlayMusic(voice.getPath() + ".gone", false);
		assertEquals(State.STOPPED, shadow.getState());
	}
}

/*
 * Plays audio files through one MediaPlayer kept in a static field. Init creates it and registers
 * this object as the completion listener, so a finished track calls StopMusic. Every other static
 * method dereferences mPlayer without a check, so Init must have run first.
 */
package com.android.gl2jni;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

public class AmrPlayer implements MediaPlayer.OnCompletionListener
{
	public static MediaPlayer mPlayer  = null;        //for play
	private static boolean mPaused = false;           //PauseMusic paused a track that ContinueMusic may start again

	public void Init()
	{
		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(this);
	}
	public void onCompletion(MediaPlayer mp)
	{
		StopMusic();
	}

	public static boolean IsPlaying()
	{
		return mPlayer.isPlaying();
	}
	public static void PauseMusic()
	{
		boolean bPlaying = mPlayer.isPlaying();
		if(bPlaying) {
			mPlayer.pause();
			mPaused = true;
		}
	}
	public static void ContinueMusic()
	{
		boolean bPlaying = mPlayer.isPlaying();
		if(!bPlaying && mPaused)
			mPlayer.start();
		mPaused = false;
	}
	
	public static void StopMusic()
	{
		mPaused = false;
		if(null != mPlayer && mPlayer.isPlaying()) 
			mPlayer.stop();
	}
	
	static public boolean IsExist(String sFileName)
	{
		boolean bExist = false;
		if(sFileName.length()==0)
			return bExist;
		File playFile = new File(sFileName);
		if(playFile.exists())
			bExist = true;
		else
			bExist = false;
		return bExist;
	}
	public static void PlayMusic(String sFileName, boolean bnLoop)
	{
		try{
			boolean bExist = IsExist(sFileName);
			if(bExist)
			{
				// reset brings the player back to the idle state from any state, which
				// setDataSource requires; a missing file or an empty name skips all of this.
				mPlayer.reset();
				mPlayer.setDataSource(sFileName);
				mPlayer.prepare();
				mPlayer.start();
				mPlayer.setLooping(bnLoop);
			}
		}catch(IOException e) 
        { 
            e.printStackTrace(); 
        } 
	}
}

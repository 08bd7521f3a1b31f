/*
 * Records microphone audio to AMR narrow-band files and reports each finished take. SetAmrPath
 * must run first: it sets sAmrPath, the "record" folder in which StartRecrod names files as rec,
 * then a yyyyMMdd_HHmmss timestamp, then ".amr". StartRecrod and StopRecord share the recorder,
 * the recording flag and the start time through static fields.
 */
package com.android.gl2jni;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AmrRecord 
{
	public static String sAmrTempPath = "record";
	public static String sTempFile = "rec";
    public static String sAmrPath = null;
	public static File mRecAudioPath;
    public static File mRecAudioFile;
	public static MediaRecorder mMediaRecorder;
    public static List<String> mMusicList = new ArrayList<String>();
	public static boolean mIsRecord = false;
	public static long mRecStartTime = 0;
	public static Date mDate = null;
	public static String mPrevFileName;
	static public String SetAmrPath(String sSDCardPath) throws IOException
	{
		// Drops one trailing slash, so "/sdcard/" and "/sdcard" both give "/sdcard/record".
		int nIndex = sSDCardPath.lastIndexOf("/");
		int nLength = sSDCardPath.length();
		if(nIndex == nLength -1)
		{
			sSDCardPath = sSDCardPath.substring(0, nIndex);
		}
		sAmrPath = sSDCardPath + File.separator + sAmrTempPath;	///record
		mRecAudioPath = new File(sAmrPath);
        if (!mRecAudioPath.exists())
            mRecAudioPath.mkdirs();
		return mRecAudioPath.getAbsolutePath();	
	}
	static public String GetAmrPath()
	{
		return sAmrPath;
	}
	
	static public String GetCurrentTime()
	{
		Date date = new Date();  
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");  
        return sdf.format(date); 
	}
	
	/**
	 * Works as a toggle: while a take is running it stops it and returns false; otherwise it
	 * returns true. An IOException from prepare is printed, releases the recorder and leaves
	 * mIsRecord false.
	 */
	static public boolean StartRecrod()
	{
		boolean ret = true;
        try {
			if (mIsRecord)
			{
				StopRecord();
				ret = false;
			} 
			else 
			{
				mMediaRecorder = new MediaRecorder();
				mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				//Set output format AMR format
				mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				//Set encoder AMR narrow band (AMR_NB)
				mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				//build the output file name from the current time
				try 
				{
					String sTime = GetCurrentTime();
					mRecAudioFile = new File(sAmrPath + File.separator + sTempFile + sTime + ".amr");
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				//Set output file save path here
				String sPathName = mRecAudioFile.getAbsolutePath();
				// MediaRecorder needs this order: source, format, encoder, output file, then
				// prepare before start.
				mMediaRecorder.setOutputFile(sPathName);
				mMediaRecorder.prepare();
				mMediaRecorder.start();
				mIsRecord = true;
				
				Date _date = new Date();
				mRecStartTime = _date.getTime();	//record start time
			}
			return ret;
		} 
        catch (IOException e) 
        {
            e.printStackTrace();
            mMediaRecorder.release();
            return ret;
        }
	}
	/**
	 * Returns the milliseconds since StartRecrod, an "&", then the file's absolute path, e.g.
	 * 5230&/sdcard/record/rec….amr. When nothing is recording it returns an empty string;
	 * mPrevFileName keeps the last result.
	 */
	static public String StopRecord()
	{
		if (!mIsRecord) 
		{
			return "";
		}
		if (null != mRecAudioFile) 
		{
			mMediaRecorder.stop();
			Date _date = new Date();
			long lTime = _date.getTime() - mRecStartTime;
        	String sDuration = String.format("%d",lTime);	//time&filepath
        	String sAbsPath = mRecAudioFile.getAbsolutePath();
        	mPrevFileName = sDuration + "&" + sAbsPath;
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
		mIsRecord = false;
		return mPrevFileName;
	}
}

/*
 * Helpers that send formatted Java log text to native code and URL-encode strings; LogD discards
 * its arguments.
 */
package com.android.gl2jni;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class JavaTrace {
	//===================================
	//
	//			Java 到 C++ 日志输出支持
	//
	//===================================
	
	public static void LogD(String str, String format, Object... argv)
	{
	}
	
	private static final Logger LOGGER = LoggerFactory.getLogger(JavaTrace.class);
	/**
	 * Formats with String.format and shifts the level by 10, so level 3 reaches native code as 13.
	 */
	public static void GuiTrace(int nLogIndex_1_10, String format, Object... argv)
	{
		String output = String.format(format, argv);
		GL2JNILib.javatrace( nLogIndex_1_10 + 10, output);
	} 

	/**
	 * Percent-encodes the text as UTF-8 form data, turning spaces into "+"; on
	 * UnsupportedEncodingException it logs the error and returns an empty string.
	 */
	public static String getUTF8XMLString(String xmlString) {         
			      String temp;
			      // xml转换为UTF-8编码
			      StringBuffer sb = new StringBuffer();   
			      sb.append(xmlString);             
			      String xmlUTF8 = "";             
			      try {                   
			    	  temp = sb.toString();                   
			    	  xmlUTF8 = URLEncoder.encode(new String(temp.getBytes("UTF-8")), "UTF-8");             } 
			      catch (UnsupportedEncodingException e) {
			    	  LOGGER.error(e, "getUTF8XMLString error");
			    	  }             
			      return xmlUTF8;         
			      }
}

/*
 * Parses the whole file once in the constructor into a map of sections, each a map of keys to
 * values, and answers every later lookup from that map without reading the file again.
 */
package com.sdk.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 读取 ini 文件：[section] 下的 key=value 行；以 ; 或 # 开头的行是注释
 */
public class IniReader
{
	private HashMap< String, HashMap< String, String > > _sections = new HashMap< String, HashMap< String, String > >();

	/**
	 * @param name 为 true 时是 assets 里的文件名，否则是文件路径
	 * @throws IOException 文件不存在或读取失败
	 */
	public IniReader( Context context, String name, boolean fromAssets ) throws IOException
	{
		InputStream tIn = fromAssets ? context.getAssets().open( name ) : new FileInputStream( name );
		BufferedReader tReader = new BufferedReader( new InputStreamReader( tIn, "UTF-8" ) );
		try
		{
			// Stays null until the first header, so key lines above any section are skipped.
			HashMap< String, String > tSection = null;
			String tLine;
			while ( ( tLine = tReader.readLine() ) != null )
			{
				tLine = tLine.trim();
				if ( tLine.startsWith( "[" ) && tLine.endsWith( "]" ) )
				{
					tSection = new HashMap< String, String >();
					// A repeated section name replaces the earlier map, so only the last block of
					// that name is kept.
					_sections.put( tLine.substring( 1, tLine.length() - 1 ).trim(), tSection );
				}
				else if ( tSection != null && !tLine.startsWith( ";" ) && !tLine.startsWith( "#" ) && tLine.indexOf( '=' ) > 0 )
				{
					// Splits at the first '=', so "a=b=c" gives key a and value "b=c"; the indexOf
					// > 0 test above rules out an empty key. A repeated key keeps its last value.
					int tIndex = tLine.indexOf( '=' );
					tSection.put( tLine.substring( 0, tIndex ).trim(), tLine.substring( tIndex + 1 ).trim() );
				}
			}
		}
		finally
		{
			tReader.close();
		}
	}

	/**
	 * 没有该节或该键时返回 defaultValue
	 */
	public String getValue( String section, String key, String defaultValue )
	{
		HashMap< String, String > tSection = _sections.get( section );
		if ( tSection == null || !tSection.containsKey( key ) )
		{
			return defaultValue;
		}
		return tSection.get( key );
	}

	/**
	 * 没有该节或该键时返回 null
	 */
	public String getValue( String section, String key )
	{
		return getValue( section, key, null );
	}
}

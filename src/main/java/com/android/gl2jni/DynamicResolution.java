/*
 * Keeps the view size of the device and a render size that is the view size scaled by a fraction,
 * with optional fractions registered per device name. Both sizes start at 960x640; the first
 * initViewSize call sets both to the real view, and later calls are ignored. computeSize then
 * rescales the render size. getRenderSize returns the live object, so callers see later changes.
 */
package com.android.gl2jni;

import android.content.Context;
import android.graphics.Point;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class DynamicResolution
{
	private static final Logger LOGGER = LoggerFactory.getLogger(DynamicResolution.class);
	
	private Size _deviceSize;
	private Size _renderSize;
	private Map<String, Float> _ruleDevices;
	private float _scale = 1.0f;
	private boolean _bInitSize = false;
	
	public DynamicResolution(Context context)
	{
		Point windowsSize = new Point(960, 640);
		
		_deviceSize = new Size(windowsSize.x, windowsSize.y);
		_renderSize = new Size(windowsSize.x, windowsSize.y);
		
		_ruleDevices = new HashMap<String, Float>();
	}
	
	public void initViewSize(int cx, int cy)
	{
		if (!_bInitSize)
		{
			_deviceSize._width = cx;
			_deviceSize._height = cy;
			_renderSize._width = cx;
			_renderSize._height = cy;
			_bInitSize = true;
		}
	}
	
	public Size getRenderSize()
	{
		return _renderSize;
	}
	
	public Size getDeviceSize()
	{
		return _deviceSize;
	}
	
	public void addRuleDevice(String deviceName, float frac)
	{
		_ruleDevices.put(deviceName, frac);
	}
	
	/**
	 * A name with no rule leaves the sizes and the scale unchanged.
	 */
	public void computeSize(String name)
	{
		for (String rule : _ruleDevices.keySet())
		{
			if (rule.equals(name))
			{
				Float frac = _ruleDevices.get(name);
				computeSize(frac.floatValue());
			}
		}
	}
	
	/**
	 * Always restarts from the device size, so repeated calls don't compound; e.g. 1280x720 at
	 * 0.75 gives 960x540, with fractional pixels truncated.
	 */
	public void computeSize(float frac)
	{
		_renderSize._width = _deviceSize._width;
		_renderSize._height = _deviceSize._height;
		if (frac != 1.0f)
		{
			_renderSize._width = (int)(_deviceSize._width * frac);
			_renderSize._height = (int)(_deviceSize._height * frac);
		}
		_scale = frac;
	}
	
	public float getScale()
	{
		return _scale;
	}
	
	public static class Size
	{
		public int _width = 0;
		public int _height = 0;
		
		public Size(int width, int height)
		{
			_width = width;
			_height = height;
		}
	}
}

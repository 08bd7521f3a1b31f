/*
 * Carries a snapshot of one game UI control across processes as a Parcelable. The id constructor
 * fills every field from native QualityTesting lookups at creation time. The Parcel constructor
 * and writeToParcel move those cached values in one fixed order: four strings, then four ints,
 * then two floats.
 */
package com.sdk.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityGameControl implements Parcelable {

	/**
	 * Android uses CREATOR to rebuild instances and typed arrays when a list of these controls is
	 * read back from an Intent.
	 */
	public static final Parcelable.Creator<QualityGameControl> CREATOR = new Creator<QualityGameControl>() {

		@Override
		public QualityGameControl createFromParcel(Parcel source) {
			return new QualityGameControl(source);
		}

		@Override
		public QualityGameControl[] newArray(int size) {
			return new QualityGameControl[size];
		}
	};

	/**
	 * _controlId must be assigned first, because every per-control getter passes it to native
	 * code. FPS and scale ratio are global values, the same for every control captured at the same
	 * moment.
	 */
	public QualityGameControl(String controlId) {
		_controlId = controlId;
		_text = getText();
		_showText = getShowText();
		_name = getName();
		_width = getWidth();
		_height = getHeight();
		_absLeft = getAbsLeft();
		_absTop = getAbsTop();
		_fps = QualityTesting.getFPS();
		_scaleRatio = QualityTesting.getScaleRatio();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later value.
	 */
	public QualityGameControl(Parcel source) {
		_controlId = source.readString();
		_text = source.readString();
		_showText = source.readString();
		_name = source.readString();
		_width = source.readInt();
		_height = source.readInt();
		_absLeft = source.readInt();
		_absTop = source.readInt();
		_fps = source.readFloat();
		_scaleRatio = source.readFloat();
	}

	/**
	 * The instance getters query native code on each call and do not return the cached fields, so
	 * their results can differ from what was parcelled.
	 */
	public String getText() {
		return QualityTesting.getText(_controlId);
	}

	public String getShowText() {
		return QualityTesting.getShowText(_controlId);
	}

	public String getName() {
		return QualityTesting.getName(_controlId);
	}

	public int getWidth() {
		return QualityTesting.getWidth(_controlId);
	}

	public int getHeight() {
		return QualityTesting.getHeight(_controlId);
	}

	public int getAbsLeft() {
		return QualityTesting.getAbsLeft(_controlId);
	}

	public int getAbsTop() {
		return QualityTesting.getAbsTop(_controlId);
	}

	public static float getFPS() {
		return QualityTesting.getFPS();
	}

	public static float getScaleRatio() {
		return QualityTesting.getScaleRatio();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_controlId);
		dest.writeString(_text);
		dest.writeString(_showText);
		dest.writeString(_name);
		dest.writeInt(_width);
		dest.writeInt(_height);
		dest.writeInt(_absLeft);
		dest.writeInt(_absTop);
		dest.writeFloat(_fps);
		dest.writeFloat(_scaleRatio);
	}

	private String _controlId;
	private String _text;
	private String _showText;
	private String _name;
	private int _width;
	private int _height;
	private int _absLeft;
	private int _absTop;
	private float _fps;
	private float _scaleRatio;
}

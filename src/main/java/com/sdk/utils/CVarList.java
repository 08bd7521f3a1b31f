/*
 * Holds an ordered list of tagged values (32- and 64-bit integers and floats, and strings) and
 * converts it to and from a little-endian byte layout. Values are appended with the add methods
 * and read back by 0-based position through typed getters. A getter returns a default instead of
 * throwing when the position is out of range or the stored type differs. encodeByteArray walks the
 * list twice, first to size the buffer exactly and then to write it. decodeByteArray rebuilds a
 * list from that layout by moving a byte cursor forward entry by entry.
 */
package com.sdk.utils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class CVarList {

	/**
	 * One list entry; nType records which value field is meaningful, and the other fields keep
	 * their Java defaults.
	 */
	private class Data {
		private int nType;
		private int intValue;
		private long longValue;
		private float floatValue;
		private double doubleValue;
		private String stringValue;

		public Data() {
			// Only getData creates this kind of entry, as its result for an index outside the
			// list.
			nType = DATA_UNKNOWN;
		}

		public Data(int value) {
			nType = INT_32;
			intValue = value;
		}

		public Data(long value) {
			nType = INT_64;
			longValue = value;
		}

		public Data(float value) {
			nType = FLOAT_32;
			floatValue = value;
		}

		public Data(double value) {
			nType = FLOAT_64;
			doubleValue = value;
		}

		public Data(String value) {
			nType = STRING;
			stringValue = value;
		}
	}

	/**
	 * Type codes, also written as the tag byte before each value in the byte layout, so changing
	 * one breaks reading data encoded earlier.
	 */
	private static final int STRING = 5;

	private static final int FLOAT_32 = 3;

	private static final int INT_32 = 1;

	private static final int DATA_UNKNOWN = 0;

	private static final int INT_64 = 2;

	private static final int FLOAT_64 = 4;

	private List<Data> paramList = new ArrayList<Data>();

	public int getDataType(Data data) {
		return data.nType;
	}

	/**
	 * Builds one "[i]=type..., data...;" line per entry; an entry of unknown type gets only its
	 * index and the semicolon.
	 */
	public String toString() {
		int tSize = paramList.size();
		String dataStr = "\nparamList:\n";
		if (tSize > 0) {
			for (int i = 0; i < tSize; i++) {
				Data data = paramList.get(i);
				dataStr += "\n[" + i + "]=";
				switch (data.nType) {
				case CVarList.INT_32:
					dataStr += "type:INT, data：" + data.intValue;
					break;
				case CVarList.INT_64:
					dataStr += "type:LONG, " + " data" + data.longValue;
					break;
				case CVarList.FLOAT_32:
					dataStr += "type:FLOAT, " + " data" + data.floatValue;
					break;
				case CVarList.FLOAT_64:
					dataStr += "type:DOUBLE, " + " data" + data.doubleValue;
					break;
				case CVarList.STRING:
					dataStr += "type:STRING, " + " data" + data.stringValue;
					break;

				}
				dataStr += ";";
			}
		}
		return dataStr;
	}

	public void toObjectArray() {
		this.paramList.toArray();
	}

	public int size() {
		return this.paramList.size();
	}

	/**
	 * The add methods always append at the end and always return true; addString stores a null as
	 * is.
	 */
	public boolean addInt(int value) {
		Data data = new Data(value);
		this.paramList.add(data);
		return true;
	}

	public boolean addLong(long value) {
		Data data = new Data(value);
		this.paramList.add(data);
		return true;
	}

	public boolean addFloat(float value) {
		Data data = new Data(value);
		this.paramList.add(data);
		return true;
	}

	public boolean addDouble(double value) {
		Data data = new Data(value);
		this.paramList.add(data);
		return true;
	}

	public boolean addString(String value) {
		Data data = new Data(value);
		this.paramList.add(data);
		return true;
	}

	/**
	 * Unlike the public getters this takes a 1-based index: index 1 returns element 0, and 0 or
	 * anything above size returns a new entry of unknown type rather than throwing.
	 */
	private Data getData(int index) {
		int size = this.paramList.size();
		if (index > 0 && index <= size) {
			return this.paramList.get(index - 1);
		}
		return new Data();
	}

	/**
	 * Returns -1 when the index is outside 0..size-1 or the entry is not INT_32; the other getters
	 * fall back the same way to 0, or to null for strings.
	 */
	public int getInt(int index) {
		int returnValue = -1;
		int size = this.paramList.size();
		if (index >= 0 && index < size) {
			Data data = this.paramList.get(index);
			if (data.nType == CVarList.INT_32) {
				returnValue = data.intValue;
			}
		}
		return returnValue;
	}

	public long getLong(int index) {
		long returnValue = 0;
		int size = this.paramList.size();
		if (index >= 0 && index < size) {
			Data data = this.paramList.get(index);
			if (data.nType == CVarList.INT_64) {
				returnValue = data.longValue;
			}
		}
		return returnValue;
	}

	public float getFloat(int index) {
		float returnValue = 0;
		int size = this.paramList.size();
		if (index >= 0 && index < size) {
			Data data = this.paramList.get(index);
			if (data.nType == CVarList.FLOAT_32) {
				returnValue = data.floatValue;
			}
		}
		return returnValue;
	}

	public double getDouble(int index) {
		double returnValue = 0;
		int size = this.paramList.size();
		if (index >= 0 && index < size) {
			Data data = this.paramList.get(index);
			if (data.nType == CVarList.FLOAT_64) {
				returnValue = data.doubleValue;
			}
		}
		return returnValue;
	}

	public String getString(int index) {
		String returnValue = null;
		int size = this.paramList.size();
		if (index >= 0 && index < size) {
			Data data = this.paramList.get(index);
			if (data.nType == CVarList.STRING) {
				returnValue = data.stringValue;
			}
		}
		return returnValue;
	}

	/**
	 * Layout: a 4-byte entry count, then for each entry a 1-byte type code followed by its
	 * payload, all little-endian. The payload is 4 bytes for int and float, 8 bytes for long and
	 * double, or a 4-byte length plus that many UTF-8 bytes for a string. Returns null for input
	 * shorter than 4 bytes.
	 */
	public static CVarList decodeByteArray(byte[] srcByteArray)
			throws IOException {
		int available = srcByteArray.length;
		if (available < 4) {
			return null;
		}
		CVarList cvarList = new CVarList();
		byte[] dstByteArray = new byte[available];
		System.arraycopy(srcByteArray, 0, dstByteArray, 0, available);
		// Reads use absolute offsets tracked in index, so a payload shorter than its count
		// promises makes a get throw IndexOutOfBoundsException.
		ByteBuffer bb = ByteBuffer.wrap(dstByteArray).order(
				ByteOrder.LITTLE_ENDIAN);
		int dataSize = bb.getInt(0);
		int index = 4;
		for (int i = 0; i < dataSize; i++) {
			int dataType = bb.get(index);
			index += 1;
			switch (dataType) {
			case CVarList.INT_32:
				cvarList.addInt(bb.getInt(index));
				index += 4;
				break;
			case CVarList.INT_64:
				cvarList.addLong(bb.getLong(index));
				index += 8;
				break;
			case CVarList.FLOAT_32:
				cvarList.addFloat(bb.getFloat(index));
				index += 4;
				break;
			case CVarList.FLOAT_64:
				cvarList.addDouble(bb.getDouble(index));
				index += 8;
				break;
			case CVarList.STRING:
				int strByteSize = bb.getInt(index);
				index += 4;
				if (strByteSize > 0) {
					byte[] stringByte = new byte[strByteSize];
					for (int j = index, k = 0; j < index + strByteSize;) {
						stringByte[(k++)] = bb.get(j++);
					}

					cvarList.addString(new String(stringByte, Charset
							.forName("UTF-8")));
					index += strByteSize;
				} else if (strByteSize == 0) {
					// An empty string has no payload bytes, so index stays just past the length
					// field.
					cvarList.addString("");
				}
			}
		}

		return cvarList;
	}

	/**
	 * Returns null for a null or empty list. Example: a list holding only the int 7 gives 9 bytes:
	 * count 01 00 00 00, tag 01, value 07 00 00 00.
	 */
	public static byte[] encodeByteArray(CVarList param) throws Exception {
		byte[] newByteArray = null;
		Data data = null;
		if (param != null) {
			int size = param.size();
			if (size > 0) {
				// First pass: 4 bytes for the count, plus 1 tag byte and the payload size for each
				// entry, so the buffer is allocated once at its final size.
				int bytelen = 4;
				for (int i = 0; i < size; i++) {
					data = param.getData(i + 1);
					switch (data.nType) {
					case CVarList.INT_32:
						bytelen += 5;
						break;
					case CVarList.INT_64:
						bytelen += 9;
						break;
					case CVarList.FLOAT_32:
						bytelen += 5;
						break;
					case CVarList.FLOAT_64:
						bytelen += 9;
						break;
					case CVarList.STRING:
						// A null string is replaced by "" in the stored entry itself, so it
						// encodes as an empty string and the list afterwards holds "" in its
						// place.
						if (data.stringValue == null) {
							data.stringValue = "";
						}
						byte[] strByte = data.stringValue.getBytes(Charset
								.forName("UTF-8"));
						bytelen += strByte.length + 5;
					}
				}
				ByteBuffer bb = ByteBuffer.allocate(bytelen).order(
						ByteOrder.LITTLE_ENDIAN);
				((Buffer) bb).clear();
				bb.putInt(size);
				// This second pass must write entries in the same order and sizes the first pass
				// counted, or the buffer overflows or keeps trailing zeros.
				for (int i = 0; i < size; i++) {
					data = param.getData(i + 1);
					switch (data.nType) {
					case CVarList.INT_32:
						bb.put((byte) CVarList.INT_32);
						bb.putInt(data.intValue);
						break;
					case CVarList.INT_64:
						bb.put((byte) CVarList.INT_64);
						bb.putLong(data.longValue);
						break;
					case CVarList.FLOAT_32:
						bb.put((byte) CVarList.FLOAT_32);
						bb.putFloat(data.floatValue);
						break;
					case CVarList.FLOAT_64:
						bb.put((byte) CVarList.FLOAT_64);
						bb.putDouble(data.doubleValue);
						break;
					case CVarList.STRING:
						bb.put((byte) CVarList.STRING);
						if (data.stringValue == null) {
							data.stringValue = "";
						}
						byte[] strByte = data.stringValue.getBytes(Charset
								.forName("UTF-8"));
						bb.putInt(strByte.length);
						for (int j = 0; j < strByte.length; j++) {

							bb.put(strByte[j]);
						}
					}
				}
				((Buffer) bb).flip();
				newByteArray = new byte[bytelen];
				bb.get(newByteArray, 0, bytelen);
			}
		}

		return newByteArray;
	}
}

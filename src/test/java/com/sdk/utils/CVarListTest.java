/*
 * Checks the byte form of CVarList and its round trip through encodeByteArray and decodeByteArray.
 */
package com.sdk.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CVarListTest {
	@Test
	public void valuesGoOutAsALittleEndianCountThenTaggedValuesAndComeBack() throws Exception {
		CVarList out = new CVarList();
		out.addInt(7);
		out.addString("ab");
		// Traced layout: count 2 as four little-endian bytes, then tag 1 and int 7 in four bytes,
		// then tag 5, length 2 in four bytes, and the characters a and b.
		assertArrayEquals(new byte[] {2, 0, 0, 0, 1, 7, 0, 0, 0, 5, 2, 0, 0, 0, 'a', 'b'}, CVarList.encodeByteArray(out));
		// An empty list encodes to null rather than to a bare count.
		assertNull(CVarList.encodeByteArray(new CVarList()));

		out = new CVarList();
		out.addInt(-1);
		out.addLong(1L << 40);
		out.addFloat(1.5f);
		out.addDouble(-2.25);
		out.addString("");
		out.addString("中文");
		// The round trip covers a negative int, a long above 32 bits, float, double, an empty
		// string and non-ASCII text.
		CVarList in = CVarList.decodeByteArray(CVarList.encodeByteArray(out));
		assertEquals(6, in.size());
		assertEquals(-1, in.getInt(0));
		assertEquals(1L << 40, in.getLong(1));
		assertEquals(1.5f, in.getFloat(2), 0f);
		assertEquals(-2.25, in.getDouble(3), 0);
		assertEquals("", in.getString(4));
		assertEquals("中文", in.getString(5));

		// Four zero bytes decode to an empty list, while three bytes are too short for the count
		// and decode to null.
		assertEquals(0, CVarList.decodeByteArray(new byte[4]).size());
		assertNull(CVarList.decodeByteArray(new byte[3]));
	}
}

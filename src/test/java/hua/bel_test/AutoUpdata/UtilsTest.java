/*
 * Checks that Utils.toStream returns a stream's full text, closes the stream, and returns an empty
 * string for empty input.
 */
package hua.bel_test.AutoUpdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void toStreamReadsWholeStreamAndClosesIt() throws Exception {
		// 37 characters times 100 gives 3700, so the text spans many reads of any small buffer.
		String text = "0123456789abcdefghijklmnopqrstuvwxyz\n".repeat(100);
		boolean[] closed = {false};
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes()) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		assertEquals(text, Utils.toStream(in));
		assertTrue(closed[0]);
		assertEquals("", Utils.toStream(new ByteArrayInputStream(new byte[0])));
	}
}

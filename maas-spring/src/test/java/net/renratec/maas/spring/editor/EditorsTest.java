package net.renratec.maas.spring.editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks the number property editors. Text is parsed into the matching boxed type, and blank,
 * empty or null text becomes zero.
 */
public class EditorsTest
{
	@Test
	public void textToNumberAndBlankToZero()
	{
		DoubleEditor doubles = new DoubleEditor();
		doubles.setAsText("2.5");
		assertEquals(2.5d, doubles.getValue());
		doubles.setAsText(" ");
		assertEquals(0d, doubles.getValue());

		FloatEditor floats = new FloatEditor();
		floats.setAsText("1.25");
		assertEquals(1.25f, floats.getValue());
		floats.setAsText(null);
		assertEquals(0f, floats.getValue());

		LongEditor longs = new LongEditor();
		longs.setAsText("9000000000");
		// 9000000000 is outside the int range, so this shows the long editor keeps the full value
		// and prints it back unchanged.
		assertEquals(9000000000L, longs.getValue());
		assertEquals("9000000000", longs.getAsText());
		longs.setAsText("");
		assertEquals(0L, longs.getValue());
	}
}

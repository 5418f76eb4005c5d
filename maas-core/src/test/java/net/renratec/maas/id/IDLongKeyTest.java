/*
 * Checks the long ID generator. IDs rise strictly, the app flag sits in the ten bits above the low
 * 12, flags outside 0 to 1023 are refused, and a clock behind the last timestamp is refused.
 */
package net.renratec.maas.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.Test;

public class IDLongKeyTest {

    @Test
    public void idsRiseAndCarryTheAppFlag() {
        IDLongKey generator = new IDLongKey(1023);
        long last = -1;
        for (int i = 0; i < 10000; i++) {
            long id = generator.nextId();
            assertTrue(id > last);
            // Shifting right 12 bits and masking with 0x3FF, which is ten one-bits, reads the flag
            // field back. 1023 is the largest value that fits.
            assertEquals(1023, (id >> 12) & 0x3FF);
            last = id;
        }
        // A small flag such as 5 is read back the same way.
        assertEquals(5, (new IDLongKey(5).nextId() >> 12) & 0x3FF);
    }

    @Test
    public void appFlagOutsideTenBitsIsRefused() {
        // 1024 needs eleven bits and -1 is negative, so neither fits in ten bits.
        for (long flag : new long[]{1024, -1}) {
            try {
                new IDLongKey(flag);
                fail("app flag " + flag + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void clockMovedBackwardsIsRefused() throws Exception {
        IDLongKey generator = new IDLongKey(1);
        Field lastTimestamp = IDLongKey.class.getDeclaredField("lastTimestamp");
        lastTimestamp.setAccessible(true);
        // Sets the private last timestamp one minute ahead of now through reflection, so the next
        // call sees the clock as having moved backwards.
        lastTimestamp.setLong(generator, System.currentTimeMillis() + 60000);
        try {
            generator.nextId();
            fail("id made from a clock that moved backwards");
        } catch (IllegalStateException expected) {
        }
    }
}

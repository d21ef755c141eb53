/*
 * Runs aapt to generate R.java under target, then uses reflection to check that every field of
 * each nested class of R appears in that generated source with the same hex value.
 */
package com.solsavia.profootballcup;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceItsId() throws Exception {
        Process p = new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target",
                "-M", "AndroidManifest.xml", "-S", "res").inheritIO().start();
        // A nonzero exit fails the test early, so the file read below is never stale or missing
        // output.
        assertEquals(0, p.waitFor());
        String made = new String(Files.readAllBytes(
                Paths.get("target/com/solsavia/profootballcup/R.java")));
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Builds the exact text searched for: a field icon holding 255 becomes "
                // icon=0xff;", lowercase and without leading zeros, so a match needs aapt to write
                // that same form.
                String id = " " + f.getName() + "=0x" + Integer.toHexString(f.getInt(null)) + ";";
                assertTrue(type.getSimpleName() + "." + id, made.contains(id));
            }
        }
    }
}

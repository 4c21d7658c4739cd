package com.dalmeto.base.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class ACacheTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Over the count or the size limit the oldest entry goes; remove drops an entry. */
    @Test
    public void limitsEvictOldestAndRemove() throws Exception {
        ACache byCount = ACache.get(dir.newFolder("count"), 1000, 2);
        byCount.put("a", "1");
        age(dir.getRoot() + "/count");
        byCount.put("b", "2");
        byCount.put("c", "3");
        assertNull(byCount.getAsString("a"));
        assertEquals("2", byCount.getAsString("b"));
        assertEquals("3", byCount.getAsString("c"));

        ACache bySize = ACache.get(dir.newFolder("size"), 10, 100);
        bySize.put("a", "12345");
        age(dir.getRoot() + "/size");
        bySize.put("b", "123456");
        assertNull(bySize.getAsString("a"));
        assertEquals("123456", bySize.getAsString("b"));

        assertTrue(bySize.remove("b"));
        assertNull(bySize.getAsString("b"));
    }

    /** Marks every entry so far as older than the next one, whatever the file system's time resolution. */
    private static void age(String cacheDir) {
        for (File f : new File(cacheDir).listFiles()) f.setLastModified(System.currentTimeMillis() - 60000);
    }
}

/*
 * Unit-tests FileUtils without Android. The media kind is decided by the file extension regardless
 * of letter case. copyToFolder creates the target folder, keeps the file name and copies the
 * content byte for byte.
 */
package com.solrenia.seach.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void kindsGoByExtensionInAnyCase() {
        assertTrue(FileUtils.isPhoto(new File("a.JPG")));
        assertFalse(FileUtils.isPhoto(new File("a.mp4")));
        assertTrue(FileUtils.isVideo(new File("a.Mp4")));
        assertTrue(FileUtils.isVideoFile(new File("a.mp4")));
        assertFalse(FileUtils.isVideo(new File("a.jpg")));
        assertFalse(FileUtils.isPhoto(new File("a.txt")));
    }

    @Test
    public void copyKeepsNameAndBytesInANewFolder() throws Exception {
        File source = tmp.newFile("clip.mp4");
        // The bytes include a zero, so a copy that stopped at or dropped a zero byte would fail.
        byte[] bytes = {9, 8, 7, 0, 6};
        Files.write(source.toPath(), bytes);
        // The target "new/dir" does not exist yet under the temporary root, so the copy must
        // create both levels.
        File copy = FileUtils.copyToFolder(source, new File(tmp.getRoot(), "new/dir").getPath());
        assertTrue(copy.getPath().endsWith("new/dir/clip.mp4"));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}

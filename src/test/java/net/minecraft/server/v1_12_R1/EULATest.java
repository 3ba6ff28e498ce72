/*
 * Checks how EULA reads and writes its license file, with each test working on files in a fresh
 * temporary folder. a() should accept only when the first eula entry is true, and should refuse
 * when the file is missing or cannot be read. b() should write a default file ending in eula=false
 * when none exists, and leave an existing file alone.
 */
package net.minecraft.server.v1_12_R1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EULATest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so tests never see
     * each other's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String text) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void readsTheFirstEulaLineTrimmedAndIgnoringCase() throws IOException {
        // The later eula=false shows that only the first entry counts; the spaces and capitals
        // test trimming and case.
        assertTrue(new EULA(write("# comment\neula= TRUE \neula=false\n")).a());
    }

    @Test
    public void anythingButTrueIsNotAccepted() throws IOException {
        for (String text : new String[] {"eula=false\n", "eula=yes\n", "eula=\n", "# no flag\n"}) {
            assertFalse(text, new EULA(write(text)).a());
        }
    }

    @Test
    public void aMissingOrUnreadableFileIsNotAccepted() throws IOException {
        assertFalse(new EULA(new File(folder.getRoot(), "missing.txt")).a());
        // A directory exists at the path but cannot be read as a text file.
        assertFalse(new EULA(folder.newFolder()).a());
    }

    @Test
    public void writesTheDefaultFileWhenMissing() throws IOException {
        File file = new File(folder.getRoot(), "eula.txt");
        new EULA(file).b();
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Only the last line is checked, so header lines above it are allowed.
        assertEquals("eula=false", lines.get(lines.size() - 1));
        assertFalse(new EULA(file).a());
    }

    @Test
    public void leavesAnExistingFileAsItWas() throws IOException {
        File file = write("eula=true\n");
        new EULA(file).b();
        // Comparing raw bytes catches any rewrite that changes the file's content.
        assertArrayEquals("eula=true\n".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
    }
}

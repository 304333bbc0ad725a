/*
 * Round-trips the configuration through configuration.kpam and Main's static field:
 * writeConfiguration saves the current data and readConfiguration replaces it. When the file is
 * missing or unreadable, the read returns false but installs defaults and writes them back, so an
 * immediate second read succeeds. tearDown deletes the file after each test.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import controller.Main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class FileManagerTest{
    
    @After
    public void tearDown(){
        new File("configuration.kpam").delete();
    }
    
    @Test
    public void readConfigurationRestoresWhatWasWritten(){
        Main.myConfigurationData = new ConfigurationData("Jane", "jane@x.example");
        Main.myConfigurationData.myCommands.addAll(Arrays.asList("info", "c Foo"));
        assertTrue(FileManager.writeConfiguration());
        // Nulling the field proves that the asserted values were read from the file.
        Main.myConfigurationData = null;
        assertTrue(FileManager.readConfiguration());
        assertEquals("Jane", Main.myConfigurationData.userName);
        assertEquals("jane@x.example", Main.myConfigurationData.userEmail);
        assertEquals(Arrays.asList("info", "c Foo"), Main.myConfigurationData.myCommands);
    }
    
    @Test
    public void missingOrCorruptFileGivesDefaultsAndWritesThemBack() throws IOException{
        for(boolean corrupt: new boolean[]{false, true}){
            // The second pass replaces the file with text that is not a configuration.
            if(corrupt) Files.write(Paths.get("configuration.kpam"), "not a configuration".getBytes(StandardCharsets.UTF_8));
            assertFalse(FileManager.readConfiguration());
            Main.myConfigurationData = null;
            // This read succeeds only because the failed read above wrote the defaults, which are
            // the values asserted next.
            assertTrue(FileManager.readConfiguration());
            assertEquals("Example Author", Main.myConfigurationData.userName);
            assertEquals("author@mail.example", Main.myConfigurationData.userEmail);
            assertTrue(Main.myConfigurationData.myCommands.isEmpty());
            new File("configuration.kpam").delete();
        }
    }
}

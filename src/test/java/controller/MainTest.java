/*
 * Checks that starting the application loads the saved configuration into Main's shared static
 * fields and shows the main window. The test saves a configuration through FileManager, clears the
 * static field, runs main, and then compares the loaded fields and today's date in yyyy/MM/dd
 * form.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import model.ConfigurationData;
import model.FileManager;

import org.junit.After;
import org.junit.Test;

public class MainTest{
    
    @After
    public void tearDown(){
        // Disposes the window that main opened and deletes the file, so later tests start with
        // neither.
        Main.myGUIMain.dispose();
        new File("configuration.kpam").delete();
    }
    
    @Test
    public void startLoadsSavedConfigurationAndOpensWindow(){
        Main.myConfigurationData = new ConfigurationData("Jane", "jane@x.example");
        Main.myConfigurationData.myCommands.add("info");
        FileManager.writeConfiguration();
        // Clearing the field means the values asserted below can only come from the file that main
        // reads.
        Main.myConfigurationData = null;
        Main.main(new String[0]);
        assertTrue(Main.myGUIMain.isVisible());
        assertEquals("Jane", Main.myConfigurationData.userName);
        assertEquals("jane@x.example", Main.myConfigurationData.userEmail);
        assertEquals(Arrays.asList("info"), Main.myConfigurationData.myCommands);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), Main.currentDate);
    }
}

/*
 * Drives GUIMain without a user: private components are fetched by reflection, key releases are
 * dispatched straight to the input field, and the button is pressed with doClick. The tests check
 * that a submitted command runs, its result line goes to the top of the console, and the field is
 * cleared. History is saved newest first, only ten entries are kept, and Ctrl with a numpad digit
 * recalls an entry.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controller.Main;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import model.ConfigurationData;
import model.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GUIMainTest{
    private GUIMain window;
    private JTextField field;
    private JButton button;
    private JTextArea console;
    
    @Before
    public void setUp() throws Exception{
        // Each test reads and changes this shared configuration, so a fresh one is set before the
        // window is built.
        Main.myConfigurationData = new ConfigurationData("Ann", "ann@mail.example");
        window = new GUIMain();
        window.setVisible(true);
        field = (JTextField) component("jTextFieldCode");
        button = (JButton) component("jButtonGenerate");
        console = (JTextArea) component("jTextAreaConsola");
    }
    
    @After
    public void tearDown(){
        window.dispose();
        new File("configuration.kpam").delete();
    }
    
    private Object component(String name) throws Exception{
        // The name must match the private field exactly, or NoSuchFieldException fails the setup.
        java.lang.reflect.Field declared = GUIMain.class.getDeclaredField(name);
        declared.setAccessible(true);
        return declared.get(window);
    }
    
    private void release(int modifiers, int keyCode, char keyChar){
        // Only KEY_RELEASED is dispatched, so these assertions rely on the field acting on key
        // release.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), modifiers, keyCode, keyChar));
    }
    
    @Test
    public void enterAndGenerateRunCommandShowResultAndSave(){
        field.setText("name Jane");
        release(0, KeyEvent.VK_ENTER, '\n');
        assertEquals("", field.getText());
        assertTrue(console.getText().startsWith("[Success] the user name has been changed by \"Jane\"\n"));
        field.setText("email jane@x.example");
        button.doClick();
        assertEquals("", field.getText());
        assertTrue(console.getText().startsWith("[Success] the user email has been changed by \"jane@x.example\"\n"));
        // Blank input still puts an error line at the top of the console. The history read back
        // below shows it is not stored: only the two earlier commands appear, newest first, and
        // that read also proves the GUI saved the file.
        field.setText("  ");
        button.doClick();
        assertTrue(console.getText().startsWith("Error: the input is empty.\n"));
        Main.myConfigurationData = null;
        assertTrue(FileManager.readConfiguration());
        assertEquals(Arrays.asList("email jane@x.example", "name Jane"), Main.myConfigurationData.myCommands);
    }
    
    @Test
    public void consoleAndHistoryKeepTenNewestFirst(){
        // After twelve commands, the console keeps ten lines with N11 at the top and N2 at the
        // bottom, dropping N0 and N1. The history keeps the same ten commands.
        for(int i = 0; i < 12; i++){
            field.setText("name N"+i);
            button.doClick();
        }
        String[] lines = console.getText().split("\n");
        assertEquals(10, lines.length);
        assertEquals("[Success] the user name has been changed by \"N11\"", lines[0]);
        assertEquals("[Success] the user name has been changed by \"N2\"", lines[9]);
        List<String> history = Main.myConfigurationData.myCommands;
        assertEquals(10, history.size());
        assertEquals("name N11", history.get(0));
        assertEquals("name N2", history.get(9));
    }
    
    @Test
    public void ctrlNumpadDigitRecallsThatHistoryEntry(){
        Main.myConfigurationData.myCommands.addAll(Arrays.asList("info", "c Foo", "m Bar"));
        // With history [info, c Foo, m Bar], Ctrl+numpad 2 recalls index 2, "m Bar", so the digit
        // is a zero-based index.
        release(InputEvent.CTRL_MASK, KeyEvent.VK_NUMPAD2, '2');
        assertEquals("m Bar", field.getText());
        field.setText("");
        // Neither index 3, which is past the three entries, nor Ctrl+Shift with digit 1 fills the
        // field, which stays empty.
        release(InputEvent.CTRL_MASK, KeyEvent.VK_NUMPAD3, '3');
        release(InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, KeyEvent.VK_NUMPAD1, '1');
        assertEquals("", field.getText());
    }
}

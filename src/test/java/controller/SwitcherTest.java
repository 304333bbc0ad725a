/*
 * Exercises Switcher.run, which takes one command line, returns a status string, and for c and m
 * commands writes PHP classes under an application folder in the working directory. setUp fixes
 * the author and date that are read through Main's static fields, so doc blocks can be matched
 * exactly. tearDown removes the whole generated tree after each test.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.JDialog;

import model.ConfigurationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SwitcherTest{
    
    @Before
    public void setUp(){
        Main.myConfigurationData = new ConfigurationData("Ann Author", "ann@mail.example");
        Main.currentDate = "2026/12/17";
    }
    
    @After
    public void tearDown() throws IOException{
        if(new File("application").exists())
            try(Stream<Path> paths = Files.walk(Paths.get("application"))){
                // Reverse path order deletes files before their folders, because File.delete does
                // not remove a directory that still has entries.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
    }
    
    private static String read(String path) throws IOException{
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
    
    @Test
    public void controllerCommandWritesClassWithMethodsAndDocBlock() throws IOException{
        // In "c admin/Users index save($id) _check", the part before the slash becomes a subfolder
        // of controllers and the last segment becomes the class name. The method whose name starts
        // with an underscore is asserted private, the others public, and the parameter list is
        // kept as written.
        assertEquals("[Success] Creation of CI_Controller (Users) has been successful.", Switcher.run("c admin/Users index save($id) _check"));
        String php = read("application/controllers/admin/Users.php");
        assertTrue(php.contains("class Users extends CI_Controller {"));
        assertTrue(php.contains("  public function index(){\n  }"));
        assertTrue(php.contains("  public function save($id){\n  }"));
        assertTrue(php.contains("  private function _check(){\n  }"));
        assertTrue(php.contains(" * @autor Ann Author <ann@mail.example>\n * @date 2026/12/17\n"));
    }
    
    @Test
    public void modelCommandInUpperCaseWritesModelClass() throws IOException{
        // The command letter is accepted in upper case, and the model class gets "_model"
        // appended, so Product becomes Product_model in models/shop.
        assertEquals("[Success] Creation of CI_Model (Product_model) has been successful.", Switcher.run("M shop/Product find"));
        String php = read("application/models/shop/Product_model.php");
        assertTrue(php.contains("class Product_model extends CI_Model {"));
        assertTrue(php.contains("  public function find(){\n  }"));
    }
    
    @Test
    public void nameAndEmailChangeInfoAndNextDocBlock() throws IOException{
        // The name takes the whole rest of the line, spaces included, and the next generated file
        // uses the changed author and email.
        assertEquals("[Success] the user name has been changed by \"Jane Q Doe\"", Switcher.run("name Jane Q Doe"));
        assertEquals("[Success] the user email has been changed by \"jane@x.example\"", Switcher.run("email jane@x.example"));
        assertEquals("userName: Jane Q Doe\nuserEmail: jane@x.example", Switcher.run("info"));
        Switcher.run("c Foo");
        assertTrue(read("application/controllers/Foo.php").contains(" * @autor Jane Q Doe <jane@x.example>\n"));
        // An email command with no argument is still accepted and sets the email to an empty
        // string.
        assertEquals("[Success] the user email has been changed by \"\"", Switcher.run("email"));
    }
    
    @Test
    public void invalidInputReturnsItsErrorAndWritesNoFile(){
        // Whitespace-only input, a command without a name, and an unknown command letter each
        // return their own message, and none of them creates the folder.
        assertEquals("Error: the input is empty.", Switcher.run("   "));
        assertEquals("[Error] Creation of CI_Controller has been failed!: invalid arguments number.", Switcher.run("c"));
        assertEquals("[Error] the input has not been recognized.", Switcher.run("x Foo"));
        assertFalse(new File("application").exists());
    }
    
    @Test
    public void failedWriteReturnsErrorLine() throws IOException{
        // A plain file where the folder must be made; the modal error dialog is closed here.
        new File("application").createNewFile();
        // Polls every 50 ms for a showing JDialog and disposes the first one found, so run can
        // return. Being a daemon, the thread cannot keep the JVM alive if no dialog appears.
        Thread closer = new Thread(() -> {
            while(true){
                for(Window window: Window.getWindows())
                    if(window instanceof JDialog && window.isShowing()){
                        window.dispose();
                        return;
                    }
                try{
                    Thread.sleep(50);
                }catch(InterruptedException ex){
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
        // The error line ends with the name of the class that could not be written.
        assertEquals("[Error] Creation of CI_Controller has been failed!: Foo", Switcher.run("c Foo"));
    }
}

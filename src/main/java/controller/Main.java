/*
 * Starts the tool: it loads the saved configuration or defaults, stamps today's date once, then
 * opens the main window.
 */
package controller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import model.ConfigurationData;
import model.FileManager;

import view.GUIMain;

public class Main{
    public static GUIMain myGUIMain;
    public static Switcher mySwitcher;
    public static String currentDate;
    public static ConfigurationData myConfigurationData;
    
    public static void main(String[] args){
        // Must run before the window is built, because the GUI and the generator read
        // myConfigurationData; on failure, defaults have already been loaded.
        if(!FileManager.readConfiguration()){
            JOptionPane.showMessageDialog(myGUIMain, "Data not found, the default values are loaded");
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        currentDate = dateFormat.format(date);
        myGUIMain = new GUIMain();
        myGUIMain.setVisible(true);
    }
}

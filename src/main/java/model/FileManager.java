/*
 * Writes generated files and persists the ConfigurationData held in Main to configuration.kpam in
 * the working directory, using Java serialization.
 */
package model;

import controller.Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

public class FileManager{
    public static BufferedWriter out;
    
    /**
     * Creates the folder chain first, then writes data as UTF-8 to path+file, so path must end
     * with a separator or be empty; any exception yields false.
     */
    public static boolean createAndSave(String data, String path, String file){
        BufferedWriter out = null;
        try{
            File folder = new File(path);
            folder.mkdirs();
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path+file), "UTF-8"));
            out.write(data);
            out.close();
            return true;
        }catch(Exception ex){
        }
        return false;
    }
    
    /**
     * Serializes the whole configuration, command history included; try-with-resources closes the
     * streams, which flushes the buffer.
     */
    public static boolean writeConfiguration(){
        try(OutputStream file = new FileOutputStream("configuration.kpam");
        OutputStream buffer = new BufferedOutputStream(file);
        ObjectOutput output = new ObjectOutputStream(buffer);){
            output.writeObject(Main.myConfigurationData);
            return true;
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Could not write data!");
            return false;
        }
    }
    
    public static boolean readConfiguration(){
        try(InputStream file = new FileInputStream("configuration.kpam");
        InputStream buffer = new BufferedInputStream(file);
        ObjectInput input = new ObjectInputStream(buffer);){
            Main.myConfigurationData = (ConfigurationData) input.readObject();
            return true;
        }catch(Exception ex){
            // Any failure, including a missing or unreadable file, falls back to defaults and
            // immediately tries to save them.
            Main.myConfigurationData = new ConfigurationData("Example Author", "author@mail.example");
            writeConfiguration();
            return false;
        }
    }
}

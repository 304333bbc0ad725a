/*
 * Serializable settings record holding the author name and email used in generated headers, plus
 * the command history.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigurationData implements Serializable{
    public String userName;
    public String userEmail;
    public ArrayList<String> myCommands = new ArrayList<String>();
    
    public ConfigurationData(String userName, String userEmail){
        this.userName = userName;
        this.userEmail = userEmail;
    }
}

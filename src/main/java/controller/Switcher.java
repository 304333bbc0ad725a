/*
 * Parses one console line and dispatches on its first word, ignoring case: c and m generate a
 * controller or a model, while name, email and info edit or show the configuration. The shared
 * index field marks the next unread token; it is already 1 when a handler starts, and CreateMVC
 * advances it as it reads.
 */
package controller;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Switcher{
    private static StringTokenizer myST;
    private static ArrayList<String> tokens;
    public static String myPHPGenerate;
    public static int index;

    public static String run(String code){
        index = 0;
        myPHPGenerate = "";
        tokens = new ArrayList<String>();
        // Only spaces separate tokens, and runs of spaces produce no empty tokens.
        myST = new StringTokenizer(code," ");
        while (myST.hasMoreTokens()){
            tokens.add(myST.nextToken());
        }
        if (tokens.size()==0) return "Error: the input is empty.";
            
        switch (tokens.get(index++).toLowerCase()){
            case "c":
                return CreateMVC.run(tokens,Constant.CONTROLLER);
            case "m":
                return CreateMVC.run(tokens,Constant.MODEL);
            case "name":
                Main.myConfigurationData.userName = "";
                // Joins all remaining tokens with single spaces, so "name A  B" stores "A B"; with
                // no arguments the name becomes empty.
                while (index < tokens.size()){
                    if(index+1 == tokens.size()){
                        Main.myConfigurationData.userName +=tokens.get(index);
                    }else{
                        Main.myConfigurationData.userName +=tokens.get(index)+" ";
                    }
                    index++;
                    
                }   
                return "[Success] the user name has been changed by \""+Main.myConfigurationData.userName+"\"";
            case "email":
                // Only the first argument is used; any later tokens are ignored. "email" alone sets an
                // empty email.
                Main.myConfigurationData.userEmail = index < tokens.size() ? tokens.get(index) : "";
                return "[Success] the user email has been changed by \""+Main.myConfigurationData.userEmail+"\"";
            case "info":
                 return "userName: "+Main.myConfigurationData.userName+"\nuserEmail: "+Main.myConfigurationData.userEmail;
        }
        // Reached for any other first word.
        return "[Error] the input has not been recognized.";
    }
}

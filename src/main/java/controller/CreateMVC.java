/*
 * Turns a tokenized c or m command into a PHP class file. run reads the class name at
 * Switcher.index, splits off any folder prefix, sorts the remaining tokens into public and private
 * methods and renders them; generate then fills the Constant templates and writes the file. All
 * state is static and shared with Switcher through its index, so run resets its fields first and
 * calls must not overlap.
 */
package controller;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import model.FileManager;

public class CreateMVC{
    private static String name = "";
    private static String subPath = "";
    private static String methods = "";
    private static String myPHPGenerate;
    public static ArrayList<String> publicFunctions = new ArrayList<String>();
    public static ArrayList<String> privateFunctions = new ArrayList<String>();
    
    public static String run(ArrayList<String> tokens, String typeMVC){
        myPHPGenerate = "";
        publicFunctions = new ArrayList<String>();
        privateFunctions = new ArrayList<String>();
        // The token list still includes the command word, so fewer than two tokens means no class
        // name was given.
        if(tokens.size() < 2) return "[Error] Creation of "+typeMVC+" has been failed!: invalid arguments number.";
        name = tokens.get(Switcher.index++);
        // Everything before the last slash becomes the folder: "admin/users" gives subPath
        // "admin/" and name "users". StringTokenizer skips empty segments, so "a//b" splits into
        // just "a" and "b".
        StringTokenizer myTK = new StringTokenizer(name,"/");
        if(myTK.countTokens()>=2){
            subPath = "";
            while (myTK.countTokens()>1){
                subPath+=myTK.nextToken()+"/";
            }
            name = myTK.nextToken();
        }else{
            subPath = "";
        }
        
        // This is a reference comparison, which matches because Switcher passes the Constant field
        // itself; "user" becomes "user_model".
        if(typeMVC == Constant.MODEL){
            name += Constant.MODEL_POST_FIJO;
        }
        
        // Consumes every remaining token, leaving Switcher.index at tokens.size().
        methodsDetection(tokens);
        methods = generateMethods(publicFunctions,"public");        
        methods += generateMethods(privateFunctions,"private");

        if(Switcher.index == tokens.size() && generate(typeMVC)){
            return "[Success] Creation of "+typeMVC+" ("+name+") has been successful.";
        }else{
            return "[Error] Creation of "+typeMVC+" has been failed!: "+name;
        }
    }
    
    private static boolean generate(String typeMVC){
        String documentation = Constant.CLASS_DOCUMENTATION;
        documentation = documentation.replace("[description]", name+(typeMVC == Constant.MODEL ? " Model:" : " Controller:"));
        documentation = documentation.replace("[autor]", Main.myConfigurationData.userName);
        documentation = documentation.replace("[email]", Main.myConfigurationData.userEmail);
        documentation = documentation.replace("[date]", Main.currentDate);
        
        myPHPGenerate = Constant.CLASS_BASE;
        myPHPGenerate = myPHPGenerate.replace("[class_name]", name);
        myPHPGenerate = myPHPGenerate.replace("[type_mvc]", typeMVC);
        myPHPGenerate = myPHPGenerate.replace("[documentation]", documentation);
        myPHPGenerate = myPHPGenerate.replace("[functions]", methods);
        
        String path = "";
        String post_fijo = "";
        
        // Chooses the base folder; the class is written to the base plus subPath, e.g.
        // application/models/admin/user_model.php.
        switch(typeMVC){
            case Constant.CONTROLLER:
                path = Constant.CONTROLLER_PATH;
                break;
                
            case Constant.MODEL:
                path = Constant.MODEL_PATH;
                break;
                
        }
        
        // The folder is relative to the working directory. A write failure shows the dialog and
        // makes run return its error line.
        if(!FileManager.createAndSave(myPHPGenerate, path+subPath, name+post_fijo+".php")){
            JOptionPane.showMessageDialog(null, "Error: could not write file!");
            return false;
        }
        return true;
    }
    
    /**
     * A name that already ends in a parenthesis keeps its parameter list, and any other name gets
     * empty parentheses: "find($id)" stays as it is and "save" becomes "save()". An empty name
     * would throw, but StringTokenizer never yields empty tokens.
     */
    public static String  generateMethods(ArrayList<String> methods,String access_modifier){
        String returnMethods = "";
        char parentesis = ')';
        for(int i = 0; i < methods.size(); i++){
            String tempMethod = Constant.CLASS_FUNCTION;
            if (methods.get(i).charAt(methods.get(i).length()-1) == parentesis){
                tempMethod = tempMethod.replace("[function]", methods.get(i));
            }else{
                tempMethod = tempMethod.replace("[function]", methods.get(i)+"()");
            }
            tempMethod = tempMethod.replace("[access_modifier]", access_modifier);
            returnMethods += tempMethod;
        }
        return returnMethods;
    }
    
    public static void methodsDetection(ArrayList<String> tokens){
        char underscore = '_';
        while(Switcher.index < tokens.size()){
            // A leading underscore marks a private method, so "_check" becomes private and "save"
            // public.
            if(tokens.get(Switcher.index).charAt(0) == underscore)
                privateFunctions.add(tokens.get(Switcher.index++));
            else
                publicFunctions.add(tokens.get(Switcher.index++));
        }
    }
}

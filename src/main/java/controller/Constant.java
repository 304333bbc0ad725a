/*
 * Holds the text templates and names used to generate CodeIgniter-style PHP class files. Bracketed
 * placeholders such as [class_name] are filled by plain string replacement in CreateMVC.generate,
 * so each placeholder must appear in a template exactly as it is written there.
 */
package controller;

public class Constant{
    public static final String CONTROLLER = "CI_Controller";
    public static final String CONTROLLER_PATH = "application/controllers/";
    public static final String MODEL = "CI_Model";
    public static final String MODEL_PATH = "application/models/";
    /**
     * Suffix for model class names, appended by CreateMVC.run.
     */
    public static final String MODEL_POST_FIJO = "_model";
    
    public static final String CLASS_DOCUMENTATION = 
        "/**\n"
        + " * [description]\n"
        + " *\n"
        + " * @autor [autor] <[email]>\n"
        + " * @date [date]\n"
        + " *\n"
        + " */";
    public static final String CLASS_BASE = 
        "<?php\n\n"
        + "[documentation]\n\n"
        + "class [class_name] extends [type_mvc] {\n  \n"
        + "  public function __construct() {\n"
        + "    parent::__construct();\n"
        + "  }\n  \n"
        + "  public function index() {\n"
        + "  }\n  \n"
        + "[functions]}";
    /**
     * Repeated once per user-given method and joined into [functions]; [function] arrives with its
     * parentheses already added, e.g. public function save().
     */
    public static final String CLASS_FUNCTION = "  [access_modifier] function [function]{\n  }\n  \n";
}

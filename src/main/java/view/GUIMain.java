/*
 * Main window: the user types a command and presses Enter or Generate, and the result line from
 * Switcher appears at the top of a read-only console. Each non-blank command is also pushed onto a
 * history kept in the configuration; the configuration is saved after every run, and an entry can
 * be recalled with Ctrl plus a numpad digit. The console and the history are both capped at
 * MAX_ITEMS_CONSOLE entries, newest first.
 */
package view;

import controller.Main;
import controller.Switcher;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import model.FileManager;

public class GUIMain extends javax.swing.JFrame{
    
    /**
     * Shared cap for console lines and stored commands; ten also matches the ten numpad digits
     * used for recall.
     */
    private final int MAX_ITEMS_CONSOLE = 10;
    private ArrayList<String> myLogs = new ArrayList<String>();
    
    public GUIMain(){
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * The newest message goes to index 0, and when the list is full the oldest (last) entry is
     * dropped first, so at most ten lines show. The whole text area is rebuilt from the list on
     * each call.
     */
    public void addEventConsole(String event){
        if(myLogs.size()>=MAX_ITEMS_CONSOLE)
            myLogs.remove(myLogs.size()-1);
        myLogs.add(0, event);
        String output = "";
        for(String l: myLogs)
            output+=l+"\n";
        jTextAreaConsola.setText(output);
    }
    
    /**
     * Uses the same newest-first, capped scheme as the console, but the list lives in the
     * configuration, so it is saved with it and survives restarts.
     */
    public void addCommand(String command){
        if(Main.myConfigurationData.myCommands.size()>=MAX_ITEMS_CONSOLE)
            Main.myConfigurationData.myCommands.remove(Main.myConfigurationData.myCommands.size()-1);
        Main.myConfigurationData.myCommands.add(0, command);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jButtonGenerate = new javax.swing.JButton();
        jTextFieldCode = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextAreaConsola = new javax.swing.JTextArea();

        // Closing the window ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("By Example Author - author@mail.example");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("KPAM - Code generator - 2015/01/20");

        jButtonGenerate.setText("Generate");
        jButtonGenerate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerateActionPerformed(evt);
            }
        });

        // Key releases in the command field drive Enter submission and history recall.
        jTextFieldCode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldCodeKeyReleased(evt);
            }
        });

        jTextAreaConsola.setEditable(false);
        jTextAreaConsola.setColumns(20);
        jTextAreaConsola.setRows(5);
        jScrollPane1.setViewportView(jTextAreaConsola);

        // Layout from top to bottom: the title, then the command field beside the button, then the
        // scrolling console, then the credit label.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jTextFieldCode, javax.swing.GroupLayout.PREFERRED_SIZE, 614, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonGenerate, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonGenerate))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    private void jButtonGenerateActionPerformed(java.awt.event.ActionEvent evt) {                                                
        String command = jTextFieldCode.getText();
        // Blank input is not recorded but is still passed to Switcher, which reports it as empty.
        if(command.trim().length()!=0) addCommand(command);
        addEventConsole(Switcher.run(command));
        jTextFieldCode.setText("");
        // Saves after every command, so name, email and history changes persist even when the run
        // itself failed.
        FileManager.writeConfiguration();
    }                                               

    private void jTextFieldCodeKeyReleased(java.awt.event.KeyEvent evt) {                                           
        // Enter submits exactly like the button; the handler ignores its event argument, so null
        // is passed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            jButtonGenerateActionPerformed(null);
        // Recall needs a numpad digit key with Ctrl as the only modifier.
        if(evt.getKeyCode()>=KeyEvent.VK_NUMPAD0 && evt.getKeyCode()<=KeyEvent.VK_NUMPAD9 && evt.getModifiers() == InputEvent.CTRL_MASK)
            if(evt.getKeyChar()-'0'<Main.myConfigurationData.myCommands.size())
                jTextFieldCode.setText(Main.myConfigurationData.myCommands.get(evt.getKeyChar()-'0'));
    }                                          


    // Variables declaration - do not modify                     
    private javax.swing.JButton jButtonGenerate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextAreaConsola;
    private javax.swing.JTextField jTextFieldCode;
    // End of variables declaration                   
}

/*
 * Keeps one static log file stream, opened when the class loads, and closes it in finalize. Log
 * shows each message in a DMessageBox alert and does not write to the stream. Every failure goes
 * to an ExceptionHandlerImpl.
 */
package com.almenix.nfc.api.util;

import com.almenix.nfc.api.DMessageBox;

import java.io.FileOutputStream;

/**
 * Very simple loggging utility class that is useful for publisher/inspector debugging
 * 
 */
public class Logger {

    static FileOutputStream logStream;

    static{
        try{
            logStream = new FileOutputStream("e:\\debug.log");
        }catch(Exception e){
            // The no-argument handler keeps flags at 0, so neither its message box branch nor its
            // stack trace branch runs.
            ExceptionHandler excHandler = new ExceptionHandlerImpl();
            excHandler.handleException( e );
        }
    }

        public static void Log(String msg){
                try{
                        DMessageBox msgBox = new DMessageBox();
                        msgBox.Alert(msg);
                }catch(Exception e){
                        ExceptionHandler excHandler = new ExceptionHandlerImpl();
                        excHandler.handleException( e );
                }
        }

    public void finalize(){
       try{
           logStream.close();
       }catch(Exception e){
          ExceptionHandler excHandler = new ExceptionHandlerImpl();
          excHandler.handleException( e );
       }
    }
}

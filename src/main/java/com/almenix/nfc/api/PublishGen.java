/*
 * Provides a native publishing handle and a Java routine that puts HTML text next to a tag in a
 * file. cancelPublish, disableNOFFTP and the Externalizable methods pass straight to the native
 * instance. addHTMLAt copies the file into a temporary file through repeated matchToken calls that
 * share the same two open streams, so each call resumes where the last one stopped. Then it moves
 * the temporary file over the original.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
* Manages custom publishing.
*/
public class PublishGen implements Externalizable {
    int instanceID;
    /**
     * Any placement value other than BEFORE is treated as after the tag.
     */
    private static final int BEFORE = 0;
    private static final int AFTER = 1;

/**
* Constructor
*/
protected PublishGen() {
    instanceID = NFXPort.newInstance("NFX.PublishGen.13000000.1","{0DFDE229-987C-46C3-B726-96A2EC118A84}");
}

private PublishGen(int instance_id) {
    instanceID = instance_id;
}

/**
 * Copies input to output until one match of token, writes html_text before or after it, and
 * returns true with the input positioned just past the tag's '>'.
 */
private boolean matchToken(InputStream html, OutputStream tempHTML, String html_text, String token, int where_to_place) throws IOException {
    boolean match_was_found = false;
    int stream_char;
    String temp_buffer = "", temp_buffer2 ="";
    int token_placeholder = 0;
    int ii;

    while(((stream_char = html.read()) != -1)) {
 
    if((token_placeholder == 0) && (stream_char != token.charAt(token_placeholder))) {
        tempHTML.write(stream_char);
        continue;
    }

    // Once every token character before its final '>' has matched, the rest of the tag is copied
    // up to the first '>', so "<body" followed by " class=x>" matches the token "<body>".
    if(token_placeholder != 0 && token.charAt(token_placeholder) == '>') {
        temp_buffer += (char)stream_char;

        if((char)stream_char == '>') {
            if(where_to_place == BEFORE) {
                for(ii = 0; ii < html_text.length(); ii++)
                tempHTML.write(html_text.charAt(ii));
                for(ii = 0; ii < temp_buffer.length(); ii++)
                tempHTML.write(temp_buffer.charAt(ii));
            } else {
                for(ii = 0; ii < temp_buffer.length(); ii++)
                tempHTML.write(temp_buffer.charAt(ii));
                for(ii = 0; ii < html_text.length(); ii++)
                tempHTML.write(html_text.charAt(ii));
            }
                match_was_found = true;
                break;
        }
        continue;    
    }

    if((char)stream_char == token.charAt(token_placeholder)) {
        token_placeholder++;
        temp_buffer += (char)stream_char;
        continue;
        } else {
        // On a mismatch the buffered prefix and the current character are written unchanged and
        // matching starts over.
        temp_buffer2 = temp_buffer + (char)stream_char;
        for(ii = 0; ii < temp_buffer2.length(); ii++)
            tempHTML.write(temp_buffer2.charAt(ii));
            temp_buffer2 = "";
            token_placeholder = 0;
            temp_buffer="";    
        }
    }

    // At end of input, a partly matched prefix is flushed so the output loses no characters.
    if(!match_was_found && token_placeholder != 0)
    for(ii = 0; ii < token_placeholder; ii++)
        tempHTML.write(temp_buffer.charAt(ii));

    return(match_was_found);
}

public int addHTMLAt(String filename, String html, String token, int where_to_place, int occurrence) throws IOException {
    boolean match_was_found = false;
    int found_occurrence = 0;
    int bytes, ii = 0;
    token = token.trim();

    // A token that does not begin with '<' and end with '>' after trimming leaves the file
    // untouched and returns 0.
    if( !(token.endsWith(">") && token.startsWith("<")) ) return 0;

    // The file is copied byte for byte, one byte a character, so a character beyond one byte goes
    // in as a numeric character reference.
    StringBuffer text = new StringBuffer();
    for(ii = 0; ii < html.length(); ii = html.offsetByCodePoints(ii, 1)) {
        int c = html.codePointAt(ii);
        text.append(c > 255 ? "&#" + c + ";" : String.valueOf((char) c));
    }
    html = text.toString();

    File file1 = new File( filename );
    FileInputStream htmlFile = new FileInputStream(file1);
    bytes = htmlFile.available();

    // Output goes to a fixed name in the working directory, which is then moved onto the original
    // file.
    File file2 = new File( "TempFile.html" );
    FileOutputStream tempHTMLFile = new FileOutputStream(file2);

    while(true) {
        match_was_found = matchToken(htmlFile, tempHTMLFile, html, token, where_to_place);
        // Every occurrence that matches gets the text inserted, up to and including the
        // occurrence-th. After that one, the rest of the file is copied as is. An occurrence of
        // zero or one larger than the number of matches lets every occurrence get the text.
        if(match_was_found && ++found_occurrence == occurrence) {
        while(true) { 
           ii = htmlFile.read();
           if(ii == -1)
            break;
           else
            tempHTMLFile.write(ii);
        } break;}
        if(!match_was_found)
            break;
        }

    htmlFile.close();
    tempHTMLFile.close();
    Files.move(file2.toPath(), file1.toPath(), StandardCopyOption.REPLACE_EXISTING);

    // Returns 0 whether or not a match was found.
    return 0;

}

/**
* This function prevents an enterprise site to be published.
*/
public int cancelPublish()  {
    return NFXPort.CallInt(instanceID, null, "cancelPublish");
}

/**
* This function turns off NOFFTP capabilities of BW components when publishing.
*/
public int disableNOFFTP() {
    return NFXPort.CallInt(instanceID, null, "disableNOFFTP");
}

/**
 * Releases the native instance when this object is collected.
 */
protected void finalize() { NFXPort.releaseInstance(instanceID); }

public void readExternal(ObjectInput in) throws IOException {
    Object[] obj = new Object[1];
    obj[0] = in;
    NFXPort.Call(instanceID, obj, "readExternal");
}

public void writeExternal(ObjectOutput out) throws IOException {
    Object[] obj = new Object[1];
    obj[0] = out;
    NFXPort.Call(instanceID, obj, "writeExternal");
}

}

/*
 * Stores objects as JSON files under the app cache directory through one shared Gson instance:
 * write serialises and overwrites, read parses the text back into a given class, and delete
 * removes the file. All three build the path the same way, from the cache directory, the filename
 * and a ".json" suffix, so a name passed to write is found by read and delete with the same
 * argument. An IOException is printed and swallowed; read then returns null.
 */
package app.solnefen.android.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileOperations {
    private static Gson gson = new Gson();


    /**
     * Any existing file is deleted first, so the new JSON replaces the old contents rather than
     * adding to them; on an IOException the call returns without writing.
     */
    public static void write(Context c, String filename, Object object) {
        try {
            String filePath = c.getCacheDir() + filename + ".json";
            File targetFile = new File(filePath);
            if(targetFile.exists()){
               delete(c,filename);
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(targetFile.getAbsoluteFile());
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(gson.toJson(object));
            bufferedWriter.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

     /**
      * Returns true when no file exists, so "already gone" counts as success; otherwise it returns
      * what File.delete reports.
      */
     public static Boolean delete(Context c, String filename){
        String filePath = c.getCacheDir() + filename + ".json";
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            return  targetFile.delete();
        }
         return true;
     }


    /**
     * Returns null when the file is missing or cannot be read; lines are rejoined with newline
     * characters before Gson parses the text.
     */
    public static <T> T read(Context c, String filename, Class<T> classOfT) {
        String json;
        try {
            String filePath = c.getCacheDir() + filename + ".json";
            File targetFile = new File(filePath);
            if (!targetFile.exists()) {
                return null;
            }

            StringBuilder text = new StringBuilder();
            BufferedReader br = new BufferedReader(new FileReader(targetFile));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
            json = text.toString();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // This parse is outside the try block, so a Gson exception on malformed JSON reaches the
        // caller.
        return gson.fromJson(json, classOfT);
    }

}

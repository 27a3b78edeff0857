/*
 * Builds file-system locations for app data. One is a private files root that falls back to
 * internal storage. The others are image and thumbnail folders made by joining the shared external
 * storage root with fixed relative paths. None of these methods creates the folders.
 */
package com.pk.gov.pitb.hamwatan.utility;

import android.os.Environment;

import com.pk.gov.pitb.hamwatan.base.MOFAApplication;

import java.io.File;

public class AppFolders {

    public static final String FILE_PATH_BASE = "/Android/data/com.punjab.election.monitoring.system/"+".files/";
    public static final String IMAGE_FILE_PATH = "/Android/data/com.punjab.election.monitoring.system/"+".files/.images/";
    public static final String THUMBS = ".thumbs/";


    /**
     * Get app's files path.
     *
     * @return Return files folder.
     */
    public static String getRootPath() {
        File file = MOFAApplication.getInstance().getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so falling back
        // to the internal files directory keeps the result non-null.
        if (file == null) {
            // Use internal storage
            file = MOFAApplication.getInstance().getApplicationContext().getFilesDir();
        }
        return file.toString();
    }
    /**
     * This Method to get the Folder Of Stored Images.
     * @return   Image Folder Path
     */
    public static File getImageFilePath() {
        return new File(Environment.getExternalStorageDirectory().toString() + IMAGE_FILE_PATH);
    }

    public static String getRandomImageFilePath() {
        // The file name is whole seconds since the epoch, so two calls within the same second
        // return the same path.
        return Environment.getExternalStorageDirectory().toString() + IMAGE_FILE_PATH+ System.currentTimeMillis()/1000+".jpg";
    }

    public static String getImagePath(){
        return Environment.getExternalStorageDirectory().toString()+IMAGE_FILE_PATH;
    }

    public static String getUserThumbnailPath(){

        return Environment.getExternalStorageDirectory()+"/Android/data/com.punjab.election.monitoring.system/.files/.thumbs/";
    }
}

/*
 * Copies images into per-album folders under the base path from AlbumConfig.instance, always
 * writing them as JPEG at quality 100. Both save methods first resolve and create the target
 * folder through getFolderPath, then write the image, then pass the saved name, its absolute path
 * and a source tag to the caller's three-string callback. saveBitmap stores an in-memory bitmap
 * under a new time-based name. saveMediaFile re-encodes an existing file, keeps its name when that
 * name is free, and deletes the source. Any exception is printed and swallowed, so the callback
 * only runs when every earlier step has finished.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.AlbumConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class AlbumFileHelper {

    /**
     * Shared instance for all callers; the class holds no other state.
     */
    public static final AlbumFileHelper instance  = new AlbumFileHelper();

    private AlbumFileHelper(){ }
    // Returns the album folder path, creating the folder if needed
    private final String getFolderPath(String folder){
        File albumFolder = new File(AlbumConfig.instance.getBasePath() + folder + "/");
        if(!albumFolder.exists()){
            albumFolder.mkdirs();
        }
        // File drops the trailing slash from the path, so callers add "/" before the file name.
        return albumFolder.getAbsolutePath();
    }
    public final void saveBitmap(String folder, Bitmap bitmap, Function3<? super String, ? super String, ? super String, Unit> onBitmapSave){
        String folderPath = getFolderPath(folder);
        try {
            // The name embeds System.nanoTime(), giving names of the form
            // private_album_<nanos>.jpeg.
            String mediaFileName = "private_album_" + System.nanoTime() + ".jpeg";

            File outputFile = new File(folderPath + "/" + mediaFileName);

            FileOutputStream outputStream = new FileOutputStream(outputFile,true);


            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
            // The third argument is the fixed tag "DCIM", where saveMediaFile passes the source
            // path instead.
            onBitmapSave.invoke(mediaFileName,outputFile.getAbsolutePath(),"DCIM");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public final void saveMediaFile(String folder, String mediaFilePath, Function3<? super String, ? super String, ? super String, Unit> onItemSave){
        String folderPath = getFolderPath(folder) ;
        try {
            List<String> segments = StringsKt.split(mediaFilePath, new String[]{"/"}, false, 0);
            // The last segment after splitting on "/" is the file name, so "/sdcard/DCIM/a.png"
            // gives "a.png". A path that ends in "/" gives an empty name.
            String mediaFileName = segments.get(segments.size() - 1);

            AppUtilsKt.logError("mediaFileName", mediaFileName);

            File outputFile = new File(folderPath + "/" + mediaFileName);
            // A name the folder already holds gets a time prefix, so no earlier picture is
            // written over or added to.
            if (outputFile.exists()) {
                mediaFileName = System.nanoTime() + "_" + mediaFileName;
                outputFile = new File(folderPath + "/" + mediaFileName);
            }

            FileOutputStream outputStream = new FileOutputStream(outputFile);


            File file = new File(mediaFilePath);

            FileInputStream inputStream = new FileInputStream(file);
            // The source is decoded whatever its format and written back as JPEG, so a file named
            // a.png keeps the .png name but holds JPEG data.
            Bitmap photo = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
            // The source is deleted only after the copy is flushed and closed, so an exception in
            // any earlier step leaves the source in place.
            file.delete();
            // The callback receives the final name including any time prefix, the new absolute
            // path and the original path, whose file was just deleted.
            onItemSave.invoke(mediaFileName,outputFile.getAbsolutePath(),mediaFilePath);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Copies a local file into shared storage so it shows up in the gallery, deletes the source, and
 * returns the path of the saved copy. saveToGallery chooses video or image from the file's
 * extension. On API 29 and above it inserts a pending MediaStore row, streams the bytes into it
 * through copyFile, then clears the pending flag. Below 29 it writes a file under a folder in
 * external storage and registers that file's absolute path with the MediaStore. The folder name
 * comes from the R.string.media_folder resource and is used on every path.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.io.CloseableKt;

import app.bridge.Booleans;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class  MediaSaver {
    public final Context context;
    public MediaSaver(Context context) {
        this.context = context;
    }
    public final String saveToGallery(String filePath) throws IOException {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // fileName is the text after the last "/", or the whole string when there is no "/". For
        // example, "/data/x/clip.MP4" gives "clip.MP4".
        final String fileName = (String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
        // extension is the text after the last ".", so "clip.MP4" gives "MP4". A name with no dot
        // yields the whole name, so "clip" falls through to the image branch.
        final String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
        final String savedPath;
        // A case-insensitive "mp4" match goes to Movies; every other extension is saved as an
        // image/jpeg entry under Pictures.
        if(Booleans.isTrue(extension == null ? null : Boolean.valueOf(StringsKt.equals(extension, "mp4", true)))){
            final String folderName = context.getString(R.string.media_folder);
            Intrinsics.checkNotNullExpressionValue(folderName, "context.getString(R.string.media_folder)");
            // On API 29 and above the file goes through the MediaStore with a relative_path column
            // instead of a direct file path.
            if(Build.VERSION.SDK_INT >= 29){
                final ContentValues values = new ContentValues();
                values.put("mime_type", "video/mp4");
                values.put("date_added", Long.valueOf(System.currentTimeMillis()/1000));
                values.put("relative_path", Intrinsics.stringPlus("Movies/",folderName));
                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                values.put("title", fileName);
                values.put("_display_name", fileName);
                // is_pending true keeps the row hidden from other apps while the bytes are
                // written; the update after the copy clears it.
                values.put("is_pending", Boolean.valueOf(true));
                final Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // When the insert returns null, nothing is copied, the source file is left in place
                // and the save fails.
                if(uri != null){
                    final File file = new File(filePath);
                    final OutputStream stream = context.getContentResolver().openOutputStream(uri);
                    if(stream != null){
                        copyFile(stream,file);
                    }
                    if(stream != null){
                        stream.close();
                    }
                    // The same ContentValues are sent again in the update, so is_pending=false
                    // goes out together with the other columns and the entry becomes visible.
                    values.put("is_pending", false);
                    context.getContentResolver().update(uri, values, null, null);
                    // Deleting the source after the copy turns the save into a move. Any Throwable
                    // from delete is caught and dropped, so the path is still returned.
                    try{
                        file.delete();
                    }catch(Throwable t){
                        ResultKt.createFailure(t);
                    }
                } else {
                    throw new IOException("The media store refused " + fileName);
                }
                // The returned path is built from a fixed primary-storage prefix plus
                // Movies/folder/fileName, not read back from the MediaStore. For example, folder
                // "Saves" and "clip.mp4" give "/storage/emulated/0/Movies/Saves/clip.mp4".
                final StringBuilder sb = new StringBuilder();
                sb.append("/storage/emulated/0/Movies/");
                sb.append(folderName);
                sb.append('/');
                sb.append(fileName);
                return sb.toString();
            }
            // Below API 29 the file goes directly into <external storage>/<folder>, which mkdirs
            // creates if missing. Videos and images share this one folder rather than going to
            // Movies or Pictures.
            File root = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
            if(!root.exists()){
                root.mkdirs();
            }
            final File newFile = new File(filePath);
            // root now points at the destination file inside the folder; FileOutputStream
            // overwrites an existing file of the same name.
            root = new File(root,fileName);
            FileOutputStream stream = new FileOutputStream(root);
            copyFile(stream,newFile);
            stream.close();
            final ContentValues values = new ContentValues();
            values.put("mime_type", "video/mp4");
            values.put("date_added", Long.valueOf(System.currentTimeMillis()/1000));
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            values.put("title", fileName);
            values.put("_display_name", fileName);
            // _data carries the absolute path so the MediaStore indexes the file just written.
            values.put("_data", root.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try{
                newFile.delete();
            }catch(Throwable t){
                ResultKt.createFailure(t);
            }
            savedPath = root.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
        }else{
            // The image branch mirrors the video branch with an image/jpeg mime type and a
            // Pictures/ relative path. The mime type stays image/jpeg whatever the real extension
            // is.
            final String folderName = context.getString(R.string.media_folder);
            Intrinsics.checkNotNullExpressionValue(folderName, "context.getString(R.string.media_folder)");
            if(Build.VERSION.SDK_INT >= 29){
                ContentValues values = new ContentValues();
                values.put("mime_type", "image/jpeg");
                values.put("date_added", Long.valueOf(System.currentTimeMillis()/1000));
                values.put("relative_path", Intrinsics.stringPlus("Pictures/",folderName));
                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                values.put("title", fileName);
                values.put("_display_name", fileName);
                values.put("is_pending", Boolean.valueOf(true));
                final Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    final OutputStream stream = context.getContentResolver().openOutputStream(uri);
                    final File file = new File(filePath);
                    if(stream != null){
                        copyFile(stream,file);
                    }
                    if(stream != null){
                        stream.close();
                    }
                    values.put("is_pending", false);
                    context.getContentResolver().update(uri, values, null, null);
                    try{
                        new File(filePath).delete();
                    }catch(Throwable t){
                        ResultKt.createFailure(t);
                    }
                } else {
                    throw new IOException("The media store refused " + fileName);
                }
                final StringBuilder sb = new StringBuilder();
                sb.append("/storage/emulated/0/Pictures/");
                sb.append(folderName);
                sb.append('/');
                sb.append(fileName);
                return sb.toString();
            }
            File root = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
            if(!root.exists()){
                root.mkdirs();
            }
            final File newFile = new File(filePath);
            root = new File(root,fileName);
            final FileOutputStream stream = new FileOutputStream(root);
            copyFile(stream,newFile);
            stream.close();
            final ContentValues values = new ContentValues();
            values.put("mime_type", "image/jpeg");
            values.put("date_added", Long.valueOf(System.currentTimeMillis()/1000));
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            // This row sets no title or display name, unlike the pre-29 video branch.
            values.put("_data", root.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try{
                newFile.delete();
            }catch(Throwable t){
                ResultKt.createFailure(t);
            }
            savedPath = root.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
        }
        return savedPath;
    }
    /**
     * Copies the file into out in 1024-byte chunks. Out and the input stream are always closed
     * here.
     */
    public final void copyFile(OutputStream out, File file) throws IOException {
        final FileInputStream inputStream = new FileInputStream(file);
        Throwable failure = null;
        try{
            // Data is copied 1024 bytes at a time; the loop ends when read returns -1 at end of
            // file.
            byte[] bytes = new byte[1024];
            int read = 0;
            while((read = inputStream.read(bytes)) > 0){
                out.write(bytes,0,read);
            }
        }catch (Throwable t){
            // Keeping the failure lets closeFinally attach any exception from closing out as
            // suppressed, so the original error is the one that propagates.
            failure = t;
            throw t;
        }finally {
            // closes the target stream, passing on any copy failure
            CloseableKt.closeFinally(out, failure);
            inputStream.close();
        }
    }
}

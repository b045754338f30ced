/*
 * Launches image pickers and camera capture from a Fragment, turns the result into a bitmap scaled
 * to a requested size, and saves bitmaps as JPEG files in the app's private Pictures directory.
 * Loading tries a chain of decoders in order, each run only if the one before produced null:
 * Picasso on the URI, a content stream, a file descriptor, then the MediaStore file path through
 * Picasso and finally plain decoding. Saving recycles the bitmap it is given, and file names come
 * from the current time to the second.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * All utils related to hitch photo
 *
 */
public class HitchPhotoUtil
{
    private static final String TAG = HitchPhotoUtil.class.getSimpleName();

    public static void startImagePicker(final Fragment fragment,
                                        final int requestCode)
    {
        fragment.startActivityForResult(createPickImageIntent(), requestCode);
    }

    /**
     * Creates intent to pickup image
     */
    public static Intent createPickImageIntent()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        return intent;
    }

    public static void startCameraCapture(final Fragment fragment,
                                          final int requestCode,
                                          final Uri uri)
    {
        Intent imageCaptureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to uri rather than returning
        // it in the result, so it has to be read back from that uri.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.startActivityForResult(imageCaptureIntent, requestCode);
    }

    /**
     * @Discussion Expensive API call, recommend using on background thread.
     */
    public static Bitmap getBitmapFromResult(final Context context,
                                             final Intent data,
                                             int reqWidth, int reqHeight)
    {
        Bitmap bitmap = null;
        if(context != null && data != null)
        {
            // A URI result goes through the full loading chain. Without one, the "data" extra is
            // read instead; camera apps use it for a small thumbnail, and it is returned unscaled,
            // ignoring reqWidth and reqHeight.
            Uri uri = data.getData();
            if (uri != null)
            {
                bitmap = loadBitmap(context, uri, reqWidth, reqHeight);
            }
            // this is a photo only
            else
            {
                Bundle extras = data.getExtras();
                if (extras != null)
                {
                    bitmap = (Bitmap) extras.get("data");
                }
            }
        }

        return bitmap;
    }

    public static Bitmap loadBitmap(final Context context,
                                    final Uri uri,
                                    final int reqWidth,
                                    final int reqHeight)
    {
        Bitmap bitmap = null;
        if(context != null && uri != null)
        {
            // Load uri first
            try
            {
                // resize with centerInside fits the image inside reqWidth by reqHeight while
                // keeping its aspect ratio; get() decodes synchronously on the calling thread, and
                // any exception it throws just moves on to the next fallback.
                bitmap = Picasso.with(context).load(uri).resize(reqWidth, reqHeight).centerInside().get();
            }
            catch (Exception e)
            {
                Logger.debug(TAG, e.getMessage());
                bitmap = null;
            }

            // Fall back to load by File Stream
            if(bitmap == null)
            {
                bitmap = HitchBitmapUtils.loadBitmapFromStream(context.getContentResolver(),
                        uri, reqWidth, reqHeight);
            }

            // Fall back to load by File Descriptor
            if(bitmap == null)
            {
                bitmap = HitchBitmapUtils.loadBitmapFromFileDescriptor(context.getContentResolver(),
                        uri, reqWidth, reqHeight);
            }

            // If all these fields failed and we should load by path
            if(bitmap == null)
            {
                // Runs only when all three URI-based loaders gave null; a failed query leaves path
                // null, and then both later loaders return null without decoding.
                String path = null;
                try
                {
                    path =  queryFilePath(context, uri, null, null);
                }
                catch (Exception e)
                {
                    Logger.debug(TAG, e.getMessage());
                }

                if(!TextUtils.isEmpty(path))
                {
                    try
                    {
                        bitmap = Picasso.with(context).load(path).resize(reqWidth, reqHeight).centerInside().get();
                    }
                    catch (Exception e)
                    {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                // Fallback to decoding by path
                if(bitmap == null)
                {
                    bitmap = HitchBitmapUtils.loadBitmapFromPath(path, reqWidth, reqHeight);
                }
            }
        }

        return bitmap;
    }

    /**
     * Reads the MediaStore DATA column of the first row, which holds a file system path for media
     * URIs. Returns null when the query yields no cursor or no rows; a provider without that
     * column makes getColumnIndexOrThrow throw, which loadBitmap catches and logs. The finally
     * block closes the cursor.
     */
    private static String queryFilePath(final Context context, final Uri uri,
                                        final String selection,
                                final String[] selectionArgs)
    {
        String result;
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = { column };
        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor == null)
            {
                result = null;
            }
            else
            {
                if (cursor.moveToFirst())
                {
                    final int index = cursor.getColumnIndexOrThrow(column);
                    result = cursor.getString(index);
                }
                else
                {
                    result = null;
                }
            }
            return result;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Returns the saved file's path, or null when the bitmap is null, no path can be built, an old
     * file cannot be deleted, or an exception occurs before the path is set. The bitmap is
     * recycled in the finally block even after a successful save, so it must not be drawn
     * afterwards.
     */
    public static String saveBitmapToFile(final Bitmap bitmap)
    {
        Logger.debug(TAG, "saveFile");

        //save bitmap to photo file
        String path = null;
        if (bitmap != null)
        {
            FileOutputStream stream = null;
            try
            {
                String imgPath = buildImageFilePath();
                if(!TextUtils.isEmpty(imgPath))
                {
                    File imageFile = new File(imgPath);
                    // An existing file of the same name, as from a second save within the same
                    // second, is deleted first; if deletion fails, nothing is written.
                    if (!imageFile.exists() || imageFile.delete())
                    {
                        stream = new FileOutputStream(imageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        path = imgPath;
                    }
                }
            }
            catch (Exception e)
            {
                Logger.debug(TAG, e.getMessage());
            }
            finally
            {
                bitmap.recycle();
                if (stream != null)
                {
                    try
                    {
                        stream.close();
                    }
                    catch (IOException ex)
                    {
                        Logger.debug(TAG, ex.getMessage());
                    }
                }
            }
        }
        return path;
    }

    /**
     * Yields <filesDir>/Pictures/IMG_<timestamp>.jpeg and creates the Pictures folder if needed;
     * returns null when filesDir is null or the folder cannot be created. In the DateFormat
     * pattern, kk is the hour from 1 to 24, so midnight appears as 24.
     */
    private static String buildImageFilePath()
    {
        String imgPath = null;
        File filesDir = PassengerApplication.getInstance().getFilesDir();
        if (filesDir != null)
        {
            File pictureDir = new File(filesDir.getPath() + File.separator
                    + Environment.DIRECTORY_PICTURES);
            if (pictureDir.exists() || pictureDir.mkdirs())
            {
                CharSequence timestamp = DateFormat.format("yyyyMMdd_kkmmss",
                        Calendar.getInstance(Locale.getDefault()));
                imgPath = pictureDir.getPath() + File.separator + "IMG_" + timestamp + ".jpeg";
            }
        }
        return imgPath;
    }

    /**
     * Returns the text after the last dot, or null when there is no dot or the dot ends the
     * string: "photo.jpeg" gives "jpeg", while "photo." and "photo" give null. The dot is searched
     * across the whole path, so "dir.v2/file" gives "v2/file"; a null path throws
     * NullPointerException.
     */
    public static String getFileExtension(final String path)
    {
        String extension = null;
        int i = path.lastIndexOf('.');
        if(i > -1 && i < path.length()-1)
        {
            extension = path.substring(i+1);
        }
        return extension;
    }
}

/*
 * Decodes images into bitmaps scaled down to roughly a requested size, reading from a content URI
 * stream, a content URI file descriptor or a file path. Each loader runs two BitmapFactory passes:
 * the first, with inJustDecodeBounds set, reads only the dimensions, then calculateInSampleSize
 * turns them into a power-of-two subsampling factor for the real decode. Each loader returns null
 * for null or empty input and catches and logs exceptions instead of throwing them.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.solrazo.passenger.utils.Logger;

import java.io.FileDescriptor;
import java.io.InputStream;

public class HitchBitmapUtils
{
    private static final String TAG = HitchBitmapUtils.class.getSimpleName();

    public static Bitmap loadBitmapFromStream(final ContentResolver contentResolver,
                                              final Uri uri,
                                              final int reqWidth,
                                              final int reqHeight)
    {
        Bitmap bitmap = null;
        if(contentResolver != null && uri != null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream inputStream = null;
            try
            {
                // If opening fails, inputStream stays null, so the close in the finally block
                // fails as well; that failure is also caught and logged.
                inputStream = contentResolver.openInputStream(uri);
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);

                // Decoding the bounds consumed the stream, so close it
                inputStream.close();

                // Reopen the input Stream
                inputStream = contentResolver.openInputStream(uri);

                // The second decode reuses the same options object, so outWidth and outHeight from
                // the bounds pass set the sample size before inJustDecodeBounds is cleared.
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
            catch (Exception e)
            {
                Logger.debug(TAG, e.getMessage());
            }
            finally
            {
                try
                {
                    inputStream.close();
                }
                catch (Exception e)
                {
                    Logger.debug(TAG, e.getMessage());
                }
            }

        }
        return bitmap;
    }

    public static Bitmap loadBitmapFromFileDescriptor(final ContentResolver contentResolver,
                                                      final Uri uri,
                                                      final int reqWidth,
                                                      final int reqHeight)
    {
        Bitmap bitmap = null;
        if(contentResolver != null && uri != null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            ParcelFileDescriptor fd = null;
            try
            {
                // Unlike the stream path, both decode passes reuse this one descriptor without
                // reopening it.
                fd = contentResolver.openFileDescriptor(uri, "r");
                FileDescriptor fileDescriptor = fd.getFileDescriptor();

                // Decode bounds first
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            }
            catch (Exception e)
            {
                Logger.debug(TAG, e.getMessage());
            }
            finally
            {
                try
                {
                    fd.close();
                }
                catch (Exception e)
                {
                    Logger.debug(TAG, e.getMessage());
                }
            }

        }
        return bitmap;
    }

    public static Bitmap loadBitmapFromPath(final String path, final int reqWidth, final int reqHeight)
    {
        Bitmap bitmap = null;
        // A null or empty path skips decoding and returns null, so a failed path query in the
        // photo loader ends here without any decode attempt.
        if(!TextUtils.isEmpty(path))
        {
            try
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            catch (Exception e)
            {
                Logger.debug(TAG, e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Doubles the factor while both halved dimensions divided by it still exceed the request, so
     * subsampling never takes a side below its requested size. For a 4000x3000 image and a
     * 1000x750 request the halves are 2000 and 1500; at factor 1 both exceed, so it becomes 2; at
     * 2, 1500/2 = 750 is not above 750, so the result is 2 and the decode yields about 2000x1500.
     * Images already within the request keep factor 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int sampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / sampleSize) > reqHeight && (halfWidth / sampleSize) > reqWidth)
            {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}

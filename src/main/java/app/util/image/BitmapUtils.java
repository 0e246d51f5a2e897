/*
 * Static helpers for loading, rotating and saving Android bitmaps, plus the file handling around
 * them. decodeBase64 and decodeFile produce bitmaps, and readExifRotation maps EXIF orientation to
 * degrees that rotateBitmap can apply. saveBitmapToPath passes through toFile to saveBitmap.
 * saveBitmap checks its input with isEmpty and ensureFile, which in turn uses ensureDirectory, and
 * closes the stream with closeQuietly. Most caught failures are printed and come back as null,
 * false or 0 instead of being thrown.
 */
package app.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes a string of base64 format to be Bitmap.
     *
     * @param base64 string to decode.
     * @return a bitmap.
     */
    public static Bitmap decodeBase64(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] decode;
            if (base64.contains(",")) {
                // When a comma is present, only the text after the first comma (up to any second
                // comma) is decoded, which drops a data-URI prefix. A null string or invalid
                // Base64 ends in the catch and yields null, and bytes that are not an image also
                // give null.
                decode = Base64.decode(base64.split(",")[1], Base64.NO_WRAP);
            } else {
                decode = Base64.decode(base64, Base64.NO_WRAP);
            }
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 安静地关闭多个IO流。
     *
     * @param closeable
     */
    public static void closeQuietly(Closeable... closeable) {
        // A null array returns at once and null elements are skipped. An IOException from one
        // stream is printed, and the remaining streams are still closed.
        if (closeable == null)
            return;

        for (Closeable c : closeable) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 确认目录是否已经存在。
     *
     * @param directory
     * @return 创建成功或已存在则返回true，否则返回false。
     */
    public static boolean ensureDirectory(File directory) {
        if (directory == null)
            return false;

        // An existing path counts only if it is a directory. A missing one is created along with
        // its parents, and mkdirs returns false when that fails.
        return directory.exists() ? directory.isDirectory() : directory.mkdirs();
    }

    /**
     * 确认文件是否已经存在。
     *
     * @param file
     * @return 创建成功或已存在则返回true，否则返回false。
     */
    public static boolean ensureFile(File file) {
        if (file == null)
            return false;

        if (file.exists()) {
            return file.isFile();
        } else {
            // A bare file name has no parent, so getParentFile is null, ensureDirectory returns
            // false and the file is not created.
            if (!ensureDirectory(file.getParentFile())) {
                return false;
            }
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 这个函数将BitmapFactory.decodeFile，但作为空检查参数。
     *
     * @param filename
     * @return
     */
    public static Bitmap decodeFile(String filename) {
        // isEmptyString also treats the literal text "null" as empty, so such a name returns null
        // without touching the disk.
        if (isEmptyString(filename))
            return null;

        return BitmapFactory.decodeFile(filename);
    }

    /**
     * 此函数简化了文件作为非空参数的创建。
     *
     * @param pathname
     * @return
     */
    public static File toFile(String pathname) {
        return isEmptyString(pathname) ? null : new File(pathname);
    }

    /**
     * 从EXIF属性中获取旋转角度。
     *
     * @param filename
     * @return 角度，其他方向为90，读取失败则为0。
     */
    public static int readExifRotation(String filename) {
        try {
            ExifInterface exif = new ExifInterface(filename);
            // Only the 180 and 270 tags map to their own angle. Every other value, including a
            // missing tag read as ORIENTATION_NORMAL, falls to the default and gives 90. An
            // IOException gives 0.
            int attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (attr) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 90;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 检查给定的Bitmap是否为空的快捷方式。
     *
     * @param bitmap
     * @return
     */
    public static boolean isEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * 检查字符串是否为空。
     *
     * @param text
     * @return
     */
    public static boolean isEmptyString(@Nullable String text) {
        return text == null || text.length() == 0 || "null".equals(text);
    }

    /**
     * 将位图旋转给定的度数（90，180，270）。
     *
     * @param bitmap        要转换的位图
     * @param degree        旋转度数
     * @param freeOriginBmp 释放原始位图？ true / false
     * @return 旋转位图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree, boolean freeOriginBmp) {
        Matrix matrix = new Matrix();
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 swaps the dimensions,
        // e.g. 400x300 becomes 300x400. filter=true smooths the resampling.
        matrix.postRotate(degree);
        // 创建一个新的位图
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // 释放原始位图？
        if (freeOriginBmp && resizedBitmap != bitmap && !bitmap.isRecycled()) {
            // createBitmap can hand back the source itself, for example for degree 0, so the
            // source is recycled only when a new bitmap was returned.
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 将位图保存到文件。
     *
     * @param bmp        要保存的位图。
     * @param file       要保存的文件。
     * @param cf         压缩格式。
     * @param freeOrigin 压缩后释放原位图？
     * @return 成功则返回true，否则返回false。
     */
    public static boolean saveBitmap(Bitmap bmp, File file, Bitmap.CompressFormat cf, boolean freeOrigin) {
        // An empty bitmap, or a file that cannot be found or created, returns false before any
        // stream is opened.
        if (isEmpty(bmp) || !ensureFile(file)) {
            return false;
        }

        System.out.println(bmp.getWidth() + ", " + bmp.getHeight());

        BufferedOutputStream out = null;

        boolean result = false;

        try {
            out = new BufferedOutputStream(new FileOutputStream(file));

            // Quality 100 is the highest setting, and PNG ignores it. compress returns false when
            // encoding fails.
            result = bmp.compress(cf, 100, out);

            // The bitmap is recycled even when compress returned false, so the caller must not use
            // it afterwards when freeOrigin is true.
            if (freeOrigin && !bmp.isRecycled()) {
                bmp.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            // Closing the buffered stream flushes the remaining bytes to the file.
            BitmapUtils.closeQuietly(out);
        }

        return result;
    }

    /**
     * saveBitmap的快捷方式
     *
     * @param filePath 要保存到的文件路径
     */
    public static boolean saveBitmapToPath(Bitmap bmp, String filePath, Bitmap.CompressFormat cf, boolean freeOrigin) {
        // toFile turns an empty or "null" path into null, which ensureFile rejects, so such paths
        // return false.
        return BitmapUtils.saveBitmap(bmp, BitmapUtils.toFile(filePath), cf, freeOrigin);
    }

}

/*
 * Appends a timestamped entry to a text file; the method is static and synchronized, so concurrent
 * calls write one at a time. A missing file is created, and a file over about 9.8 MB (10,276,044.8
 * bytes) is deleted and recreated empty.
 */
package app.util;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义、系统日志，记录到ROM文件里
 *
 */
@SuppressLint("SimpleDateFormat")
public class FileLogger {
	/**
	 * 写一行日志到文件尾
	 *
	 * @param path
	 * @param lineContent
	 */
	public static synchronized void appendLog(String path, String lineContent) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			// Each entry is the timestamp on one line, then the content on a tab-indented line,
			// ending in a newline.
			String log = sdf.format(new Date()) + "\n\t" + lineContent + "\n";

			File file = new File(path);
			if (!file.exists()) {// 不存在则创建
				file.createNewFile();
			} else if (file.length() > (1024 * 1024 * 9.8)) {// 过大则删除
				file.delete();
				file.createNewFile();
			}

			RandomAccessFile raf = new RandomAccessFile(file, "rw");

			try {
				raf.seek(file.length());
				raf.write(log.getBytes());
			} finally {
				raf.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package app.files;

import java.io.File;

/**
 * File helpers that FileHelper exposes. A null file does not exist.
 */
public class FileUtils {

	public static boolean exists(File file) {
		return file != null && file.exists();
	}

	public static String toPathString(File file) {
		return file.getPath();
	}

	public static File resolveChild(File file, String childName) {
		return new File(file, childName);
	}
}

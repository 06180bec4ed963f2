/*
 * Forwards each static call unchanged to the same-named FileUtils method, which it hides rather
 * than overrides.
 */
package app.files;

import java.io.File;

public final class FileHelper extends FileUtils {
	
	public static boolean exists(File file){
		// The FileUtils qualifier matters: an unqualified call would resolve to this method and
		// recurse forever.
		return FileUtils.exists(file);
	}

	public static String toPathString(File file){
		return FileUtils.toPathString(file);
	}

	public static File resolveChild(File file, String childName){
		return FileUtils.resolveChild(file, childName);
	}

	
}

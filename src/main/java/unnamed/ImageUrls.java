package unnamed;

import java.io.File;

/**
 * Turns a stored image path into something the image loaders open: a URL stays as it is, a path
 * on the device becomes a file URL.
 */
public class ImageUrls {

    private ImageUrls() {
    }

    public static String fromPath(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return path.startsWith(File.separator) ? "file://" + path : path;
    }
}

package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers of the ticket upload.
 */
public class TicketFileUtils {

    /**
     * Gives the hash the ticket upload sends next to the photo.
     */
    public static final Encoder encoder = new Encoder();

    public static class Encoder {

        /**
         * The MD5 digest of the file's content, as 32 lowercase hex digits, or null when the file
         * cannot be read.
         */
        public String encode(File file) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        digest.update(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (IOException | NoSuchAlgorithmException e) {
                return null;
            }
        }
    }
}

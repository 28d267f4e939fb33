package unnamed;

/**
 * Where the ticket scan keeps its photo: one file in the external cache dir, overwritten by each
 * capture.
 */
public class ScanConstants {

    public static final String FILE_NAME = "/ticket.jpg";
}

package unnamed;

/**
 * The profile photo URL after an upload or delete ("" when there is no photo); null when it failed.
 */
public class SetPhotoResult extends ResultEvent<String> {

    /**
     * The server's code, or 0 when the call did not reach it.
     */
    private int code;

    public SetPhotoResult(String photoUrl, boolean success, int code) {
        super(photoUrl, success);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

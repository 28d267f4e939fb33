package unnamed;

/**
 * Whether the last ticket photo was compressed and is ready to send.
 */
public class CompressTicketResult extends ResultEvent<Boolean> {

    public CompressTicketResult(boolean compressed) {
        super(compressed, compressed);
    }
}

package unnamed;

/**
 * Common type of the listeners that offer adapters and holders keep. Each holder casts it to the
 * role it reports (OfferClickListener, OfferImageClickListener, OfferRetryListener, ...).
 */
public interface OfferBaseView {
}

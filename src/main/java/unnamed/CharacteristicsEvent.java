/*
 * Wraps a list of CharacteristicData. The one-argument constructor always reports success; the
 * two-argument one lets the caller report a failure.
 */
package unnamed;

import com.ralnotra.android.data.CharacteristicData;

import java.util.List;

/**
 * Event to report characteristics results.
 */
public class CharacteristicsEvent extends ResultEvent<List<CharacteristicData>> {
    public CharacteristicsEvent(List<CharacteristicData> data) {
        super(data, true);
    }

    public CharacteristicsEvent(List<CharacteristicData> data, boolean success) {
        super(data, success);
    }
}

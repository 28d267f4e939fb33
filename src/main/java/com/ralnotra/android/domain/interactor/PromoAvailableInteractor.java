/*
 * Decides whether a configured promo is available now, and whether now falls in its prize-claim
 * window or anywhere from its start to its claim end. It wraps these flags in a
 * PromoAvailableResult. The caller sets the promo ID, then buildResult scans every promo in the
 * loaded configuration. It updates one PromoAvailableData for each promo whose ID matches, so a
 * later match overwrites an earlier one. Dates are parsed with the 14-digit yyyyMMddHHmmss pattern
 * and compared with the current time as epoch milliseconds.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.PromoAvailableData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BusRegistry;
import unnamed.ConfigPreference;
import unnamed.PromoAvailableResult;
import unnamed.ResultEvent;

/**
 * Interactor to check whether a promo is available
 */
public class PromoAvailableInteractor extends BusInteractor {
    private ConfigPreference mConfigPreference;
    private String mIdPromo;

    /**
     * These are fields rather than locals, so their values persist across runs. Each is
     * overwritten only when its branch runs.
     */
    private Boolean isFinalWeekToClaimPrize = false;
    private Boolean isAvailablePromoPlusAvailableWeek = false;


    public PromoAvailableInteractor(BusRegistry busRegistry, ConfigPreference configPreference) {
        super(busRegistry);
        mConfigPreference = configPreference;
    }

    public void setIdPromo(String promoID) {
        mIdPromo = promoID;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return checkPromoAvailability();
    }

    protected PromoAvailableResult checkPromoAvailability() throws Throwable {
        PromoAvailableData promoAvailableData = new PromoAvailableData();

        Date date = null;
        Date date2 = null;
        Date date3 = null;
        long date2Milis = 0;
        // end of the prize claim period; kept across matching promos
        long finalDateMilis = 0;

        // If mIdPromo is null or matches no promo, the result carries the PromoAvailableData as
        // constructed, with no setter called.
        for (ConfigPromoData promocodeData : mConfigPreference.load().getPromos()) {
            if (promocodeData.getIdPromo().equals(mIdPromo)) {
                date = parseDate(promocodeData.getStartDate());
                date2 = parseDate(promocodeData.getEndDate());
                date3 = new Date();

                date2Milis = date2.getTime();
                // Available needs status 1 and now between start and end inclusive. For example, a
                // promo whose end was one hour ago is not available, whatever its status.
                boolean isAvaiblePlusDate = promocodeData.getStatus() == 1 && date.getTime() <= date3.getTime() && date3.getTime() <= date2Milis;
                promoAvailableData.setAvailable(isAvaiblePlusDate);
                promoAvailableData.setPromoText(mIdPromo);

                // Highlighted means now lies between the promo end and the claim end, inclusive.
                // It is therefore true only once the promo has reached its end.
                if (promocodeData.getClaimEndDate() != null) {
                    Date finalDate = parseDate(promocodeData.getClaimEndDate());
                    finalDateMilis = finalDate.getTime();
                    isFinalWeekToClaimPrize = date2Milis <= date3.getTime() && date3.getTime() <= finalDateMilis;
                    promoAvailableData.setHighlighted(isFinalWeekToClaimPrize);
                }
                // This reads finalDateMilis rather than the current promo's claim date. A matching
                // promo without a claim end date is therefore pinned against an earlier match's
                // claim end; with no earlier claim end, pinned is left unset.
                if (finalDateMilis != 0) {
                    isAvailablePromoPlusAvailableWeek = date.getTime() <= date3.getTime() && date3.getTime() <= finalDateMilis;
                    promoAvailableData.setPinned(isAvailablePromoPlusAvailableWeek);
                }
            }
        }
        PromoAvailableResult result = new PromoAvailableResult(promoAvailableData);
        return result;
    }

    /**
     * Returns the current time when parsing fails, so a malformed date behaves as now. For
     * example, a bad start date makes the start check pass.
     */
    private Date parseDate(String dateString) {
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date convertedDate = new Date();
        try {
            convertedDate = df.parse(dateString);
        }catch (ParseException ex){
            Log.e(ex.getMessage());
        }
        return convertedDate;
    }
}

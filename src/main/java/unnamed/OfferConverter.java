package unnamed;

import com.ralnotra.android.data.CrazyDaysOfferData;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.data.UserProfileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferConverter
{
    /**
     * Each key of the serialized map maps to a new list of converted offers in the same list
     * order; an empty group maps to an empty list, while a null group list throws when iterated.
     */
    public static HashMap<String, ArrayList<OfferData>> toOfferMap(CouponResponse response)
    {
        // Get serialized offers map
        HashMap<String, ArrayList<OfferEntry>> serialized = response.getResponse().getItems();

        // Create new data offers map
        HashMap<String, ArrayList<OfferData>> data = new HashMap<>();

        // Create each data group in map
        for (Map.Entry<String, ArrayList<OfferEntry>> group : serialized.entrySet())
        {
            // Get key
            String key = group.getKey();

            // Get serialized offer entries
            ArrayList<OfferEntry> entries = group.getValue();

            // Create collection for offers in group
            ArrayList<OfferData> offers = new ArrayList<>();

            // Create each data offer item
            for (OfferEntry offerEntry : entries)
            {
                // Add new offer data
                offers.add(toOffer(offerEntry));
            }

            // Add key and offers to map
            data.put(key, offers);
        }

        return data;
    }

    /**
     * Converts store items in order; the response chain must be non-null, and an empty item list
     * gives an empty result.
     */
    public static ArrayList<OfferData> toOffers(StoreResponse response)
    {
        // Create data offer collection
        ArrayList<OfferData> offers = new ArrayList<>();

        // Create each data offer item
        for (OfferEntry offerEntry : response.getResponse().getItems())
        {
            // Add offer
            offers.add(toOffer(offerEntry));
        }

        // Return data offers
        return offers;
    }

    /**
     * Copies fields one to one from the entry, except for the defaults used when the loyalty ID or
     * offer type is null and the start and end dates parsed by DateUtils.parseDisplayDateTime.
     */
    public static OfferData toOffer(OfferEntry entry)
    {
        // Create data offer
        OfferData offer = new OfferData();

        // Assign properties
        offer.setOfferId(entry.getOfferId());
        offer.setTitle(entry.getTitle());
        offer.setSubtitle(entry.getSubtitle());
        offer.setCode(entry.getCode());
        offer.setExpiryText(entry.getExpiryText());
        offer.setThumbnailUrl(entry.getThumbnailUrl());
        offer.setImageUrl(entry.getImageUrl());
        offer.setAltPrice(entry.getAltPrice());
        offer.setPrice(entry.getPrice());
        offer.setValidity(entry.getValidity());
        offer.setName(entry.getName());
        offer.setCouponCode(entry.getCouponCode());
        offer.setDetailUrl(entry.getDetailUrl());
        offer.setReward(entry.getReward());
        offer.setNote(entry.getNote());
        offer.setPriceVisible(entry.getPriceVisible());

        // The conditional has type int and unboxes only in the non-null branch, so a null loyalty
        // ID is stored as -2.
        final Integer loyaltyIdFromEntry = entry.getLoyaltyId();
        offer.setLoyaltyId(loyaltyIdFromEntry == null ? -2 : loyaltyIdFromEntry);

        // These run after the earlier setExpiryText and setOfferId calls, so the expiry text and
        // offer ID the result keeps come from getExpiryText2 and getOfferId2.
        offer.setExpiryText(entry.getExpiryText2());
        offer.setOfferId(entry.getOfferId2());
        offer.setExtraText(entry.getExtraText());
        offer.setShortText(entry.getShortText());
        offer.setLongText(entry.getLongText());
        offer.setCategory(entry.getCategory());
        offer.setTags(entry.getTags());
        offer.setSource(entry.getSource());

        // Same rule as the loyalty ID: a null offer type becomes -2.
        final Integer offerTypeFromEntry = entry.getOfferType();
        offer.setOfferType(offerTypeFromEntry == null ? -2 : offerTypeFromEntry);
        offer.setRedeemable(entry.isRedeemable());

        offer.setRemaining(entry.getRemaining());
        offer.setStartDate(DateUtils.parseDisplayDateTime(entry.getStartDate()));
        offer.setEndDate(DateUtils.parseDisplayDateTime(entry.getEndDate()));
        offer.setHasMessage(entry.hasMessage());
        offer.setHidden(entry.isHidden());
        offer.setMessage(entry.getMessage());
        offer.setColor(entry.getColor());

        return offer;
    }

    /**
     * Shared fields come from the nested offer returned by getOfferOf and promotion-specific ones
     * from the outer object, so getOfferOf must not return null.
     */
    public static CrazyDaysOfferData toCrazyDaysOffer(OfferData2 offer)
    {
        // Create new crazyDays offer
        CrazyDaysOfferData crazyDaysOffer = new CrazyDaysOfferData();

        crazyDaysOffer.setOfferId(offer.getOfferOf().getOfferId());
        crazyDaysOffer.setTitle(offer.getOfferOf().getTitle());
        crazyDaysOffer.setSubtitle(offer.getOfferOf().getSubtitle());
        crazyDaysOffer.setThumbnailUrl(offer.getOfferOf().getThumbnailUrl());
        crazyDaysOffer.setImageUrl(offer.getOfferOf().getImageUrl());
        crazyDaysOffer.setAltPrice(offer.getOfferOf().getAltPrice());
        crazyDaysOffer.setPrice(offer.getOfferOf().getPrice());
        crazyDaysOffer.setValidity(offer.getOfferOf().getValidity());
        crazyDaysOffer.setName(offer.getOfferOf().getName());
        crazyDaysOffer.setCouponCode(offer.getOfferOf().getCouponCode());
        crazyDaysOffer.setDetailUrl(offer.getOfferOf().getDetailUrl());
        crazyDaysOffer.setReward(offer.getOfferOf().getReward());

        // Here a null loyalty ID falls back to the RESTAURANT loyalty type's value instead of -2.
        final Integer loyaltyIdFromOffer = offer.getOfferOf().getLoyaltyId();
        crazyDaysOffer.setLoyaltyId(loyaltyIdFromOffer != null ? loyaltyIdFromOffer : UserProfileData.LoyaltyType.RESTAURANT.getLoyaltyValue());

        // The expiry text set here is replaced below by the outer offer's getExpiryText, which is
        // the value kept; the offer ID set here replaces the one from getOfferId.
        crazyDaysOffer.setExpiryText(offer.getOfferOf().getExpiryText2());
        crazyDaysOffer.setOfferId(offer.getOfferOf().getOfferId2());
        crazyDaysOffer.setCouponCode2(offer.getCouponCode2());
        crazyDaysOffer.setRedeemed(offer.isRedeemed());
        crazyDaysOffer.setOfferType(offer.getOfferType());
        crazyDaysOffer.setExpiryText(offer.getExpiryText());
        crazyDaysOffer.setValidUntil(offer.getValidUntil());
        crazyDaysOffer.setNote(offer.getOfferOf().getNote());
        crazyDaysOffer.setExtraText(offer.getOfferOf().getExtraText());
        crazyDaysOffer.setDiscountPercent(offer.getDiscountPercent());
        // A status of exactly 1 gives source "1"; any other status, such as 0 or 2, gives "0".
        if (offer.getStatus() != 1)
        {
            crazyDaysOffer.setSource("0");
        }
        else
        {
            crazyDaysOffer.setSource("1");
        }

        return crazyDaysOffer;
    }

    /**
     * Builds the plan offer from the same inputs as toCrazyDaysOffer but stores several outer
     * fields under other names: coupon code 2 becomes the plan code, the redeemed flag becomes
     * auto-renew, valid-until becomes the duration in minutes and discount percent becomes the
     * points cost.
     */
    public static PlanMcNificoOfferData toPlanMcNificoOffer(OfferData2 offer)
    {
        // Create new PlanMcNifico offer
        PlanMcNificoOfferData planMcNificoOffer = new PlanMcNificoOfferData();

        planMcNificoOffer.setOfferId(offer.getOfferOf().getOfferId());
        planMcNificoOffer.setTitle(offer.getOfferOf().getTitle());
        planMcNificoOffer.setSubtitle(offer.getOfferOf().getSubtitle());
        planMcNificoOffer.setThumbnailUrl(offer.getOfferOf().getThumbnailUrl());
        planMcNificoOffer.setImageUrl(offer.getOfferOf().getImageUrl());
        planMcNificoOffer.setAltPrice(offer.getOfferOf().getAltPrice());
        planMcNificoOffer.setPrice(offer.getOfferOf().getPrice());
        planMcNificoOffer.setValidity(offer.getOfferOf().getValidity());
        planMcNificoOffer.setName(offer.getOfferOf().getName());
        planMcNificoOffer.setCouponCode(offer.getOfferOf().getCouponCode());
        planMcNificoOffer.setDetailUrl(offer.getOfferOf().getDetailUrl());
        planMcNificoOffer.setReward(offer.getOfferOf().getReward());
        planMcNificoOffer.setPriceVisible(offer.getOfferOf().getPriceVisible());

        // A null loyalty ID falls back to the RESTAURANT loyalty type's value, as in
        // toCrazyDaysOffer.
        final Integer loyaltyIdFromOffer = offer.getOfferOf().getLoyaltyId();
        final Integer defaultLoyaltyId = loyaltyIdFromOffer != null ? loyaltyIdFromOffer : UserProfileData.LoyaltyType.RESTAURANT.getLoyaltyValue();

        final Integer offerTypeFromOffer = offer.getOfferOf().getOfferType();

        // The offer type set here from the nested offer (-2 when null) is replaced below by the
        // outer offer's getOfferType, which is the value kept.
        planMcNificoOffer.setOfferType(offerTypeFromOffer == null ? -2 : offerTypeFromOffer);
        planMcNificoOffer.setLoyaltyId(defaultLoyaltyId);

        // As in toCrazyDaysOffer, the offer ID here replaces the one from getOfferId, and the
        // expiry text is replaced below by the outer getExpiryText.
        planMcNificoOffer.setExpiryText(offer.getOfferOf().getExpiryText2());
        planMcNificoOffer.setOfferId(offer.getOfferOf().getOfferId2());
        planMcNificoOffer.setCode(offer.getOfferOf().getCode());
        planMcNificoOffer.setPlanCode(offer.getCouponCode2());
        planMcNificoOffer.setAutoRenew(offer.isRedeemed());
        planMcNificoOffer.setOfferType(offer.getOfferType());
        planMcNificoOffer.setExpiryText(offer.getExpiryText());
        planMcNificoOffer.setDurationMinutes(offer.getValidUntil());
        planMcNificoOffer.setNote(offer.getOfferOf().getNote());
        planMcNificoOffer.setExtraText(offer.getOfferOf().getExtraText());
        planMcNificoOffer.setPointsCost(offer.getDiscountPercent());
        // Status 1 maps to source "1" and every other status to "0".
        if (offer.getStatus() != 1)
        {
            planMcNificoOffer.setSource("0");
        }
        else
        {
            planMcNificoOffer.setSource("1");
        }
        return planMcNificoOffer;
    }

    /**
     * A null list holder or a null inner list gives an empty list; otherwise each promotion is
     * converted in index order.
     */
    public static List<CrazyDaysOfferData> toCrazyDaysOffers(OffersPromotionList offersPromotion)
    {
        List<CrazyDaysOfferData> crazyDaysOffers = new ArrayList<>();

        if (offersPromotion != null && offersPromotion.getOffersPromotion() != null)
        {
            for (int i = 0; i < offersPromotion.getOffersPromotion().size(); i++)
            {
                crazyDaysOffers.add(toCrazyDaysOffer(offersPromotion.getOffersPromotion().get(i)));
            }
        }

        return crazyDaysOffers;
    }

    /**
     * Same null handling and order as toCrazyDaysOffers, calling toPlanMcNificoOffer on each
     * element.
     */
    public static List<PlanMcNificoOfferData> toPlanMcNificoOffers(OffersPromotionList offersPromotion)
    {
        List<PlanMcNificoOfferData> planMcNificoOffers = new ArrayList<>();

        if (offersPromotion != null && offersPromotion.getOffersPromotion() != null)
        {
            for (int i = 0; i < offersPromotion.getOffersPromotion().size(); i++)
            {
                planMcNificoOffers.add(toPlanMcNificoOffer(offersPromotion.getOffersPromotion().get(i)));
            }
        }

        return planMcNificoOffers;
    }
}

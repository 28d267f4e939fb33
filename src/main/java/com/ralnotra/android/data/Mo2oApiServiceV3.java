package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.AlertDeliveryRequest;
import unnamed.BigmacStatusPromotionRequest;
import unnamed.ClaimPrizeMajorRequest;
import unnamed.ClaimPrizeMinorRequest;
import unnamed.DailyOfferRequest;
import unnamed.LoyaltyOffersRequest;
import unnamed.LoyaltyOffersResponse;
import unnamed.MyPrizeListRequest;
import unnamed.NewsRequest;
import unnamed.NewsResponse;
import unnamed.OtpResponse;
import unnamed.ProfileResponse;
import unnamed.RegisterLegalPromotionRequest;
import unnamed.RestaurantOffersRequest;
import unnamed.RestaurantOffersResponse;
import unnamed.SavePrizeRedeemLaterRequest;
import unnamed.UniqueCodeOfferRequest;
import unnamed.UniqueCodeOfferResponse;
import unnamed.UpdateDailyOfferRequest;
import unnamed.UpdateDailyOfferResponse;
import unnamed.UpdateRequest;
import unnamed.ValidatePromoCodeRequest;
import unnamed.DailyOfferResponse;

public interface Mo2oApiServiceV3 {
	@POST("getDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DailyOfferResponse> getDailyOffer(@Body DailyOfferRequest params);
	
	@POST("alertDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> alertDelivery(@Body AlertDeliveryRequest params);
	
	@POST("getLoyaltyOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LoyaltyOffersResponse> getLoyaltyOffers(@Body LoyaltyOffersRequest params);
	
	@POST("update") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProfileResponse> update(@Body UpdateRequest params);
	
	/**
	 * This and the ByLoyalty variant take the same request type and differ only in path; the same
	 * applies to the other ByLoyalty pairs below.
	 */
	@POST("getUniqueCodeOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<UniqueCodeOfferResponse> getUniqueCodeOffer(@Body UniqueCodeOfferRequest params);
	
	@POST("getUniqueCodeOfferByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<UniqueCodeOfferResponse> getUniqueCodeOfferByLoyalty(@Body UniqueCodeOfferRequest params);
	
	@POST("getRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RestaurantOffersResponse> getRestaurantOffers(@Body RestaurantOffersRequest params);
	
	@POST("getUserRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RestaurantOffersResponse> getUserRestaurantOffers(@Body RestaurantOffersRequest params);
	
	@POST("getNews") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<NewsResponse> getNews(@Body NewsRequest params);
	
	@POST("getNewsByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<NewsResponse> getNewsByLoyalty(@Body NewsRequest params);
	
	@POST("updateDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<UpdateDailyOfferResponse> updateDailyOffer(@Body UpdateDailyOfferRequest params);
	
	/**
	 * Returns Call<Object>, so the converter yields an untyped structure. Callers must read fields
	 * themselves and check their types.
	 */
	@POST("getStatusPromotion") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getBigmacStatusPromotionInfo(@Body BigmacStatusPromotionRequest params);
	
	@POST("getStatusPromotionByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getBigmacStatusPromotionInfoByLoyalty(@Body BigmacStatusPromotionRequest params);
	
	@POST("registerLegalPromotion") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> registerBigmacLegalPromotion(@Body RegisterLegalPromotionRequest params);
	
	@POST("registerLegalPromotionByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> registerBigmacLegalPromotionByLoyalty(@Body RegisterLegalPromotionRequest params);
	
	/**
	 * The path is "listRedeemedUserCodePrize", not a name matching getMyPrizeList.
	 */
	@POST("listRedeemedUserCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getMyPrizeList(@Body MyPrizeListRequest params);
	
	@POST("validatePromotionCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> validatePromoCode(@Body ValidatePromoCodeRequest params);
	
	/**
	 * Maps to "redeemPromotionCodePrize" even though the method is named savePrizeRedeemLater.
	 */
	@POST("redeemPromotionCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> savePrizeRedeemLater(@Body SavePrizeRedeemLaterRequest params);
	
	@POST("claimPromotionCodePrizeMajor") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> claimPrizeMajor(@Body ClaimPrizeMajorRequest params);
	
	@POST("claimPromotionCodePrizeMinor") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> claimPrizeMinor(@Body ClaimPrizeMinorRequest params);
}

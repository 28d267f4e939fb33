/*
 * Retrofit contract for offer, news, profile update, unique-code offer and promotion prize
 * endpoints, each a JSON POST that returns an unexecuted Call. Several paths come in pairs, where
 * the ByLoyalty variant takes the same body type and yields the same response type as the plain
 * one. getDailyOffer and alertDelivery repeat the signatures in Mo2oApiServiceV2, so which server
 * answers depends only on the base URL of the Retrofit instance that creates the proxy.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.LoginBody;
import unnamed.DeviceIdBody;
import unnamed.DeviceRestaurantIdBody;
import unnamed.StoreResponse;
import unnamed.VersionBody;
import unnamed.OrderResponse;
import unnamed.OtpResponse;
import unnamed.PlacesResponse;
import unnamed.SectionBody;
import unnamed.CouponResponse;
import unnamed.QrCodeBody;
import unnamed.ProductResponse;
import unnamed.UpdateOfferStatusBody;
import unnamed.ErrorResponse;
import unnamed.ProfileBody;
import unnamed.OffersResponse;

public interface Mo2oApiServiceV3 {
	@POST("getDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OffersResponse> getDailyOffer(@Body DeviceIdBody params);
	
	@POST("alertDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> alertDelivery(@Body LoginBody params);
	
	/**
	 * Returns StoreResponse, the same type that getLoyaltyOffers in Mo2oContingencyPlan yields, so
	 * either result can feed the same consumer.
	 */
	@POST("getLoyaltyOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<StoreResponse> getLoyaltyOffers(@Body DeviceRestaurantIdBody params);
	
	@POST("update") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> update(@Body ProfileBody params);
	
	/**
	 * Both unique-code lookups send a QrCodeBody and decode a ProductResponse; they differ only in
	 * path.
	 */
	@POST("getUniqueCodeOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProductResponse> getUniqueCodeOffer(@Body QrCodeBody params);
	
	@POST("getUniqueCodeOfferByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProductResponse> getUniqueCodeOfferByLoyalty(@Body QrCodeBody params);
	
	@POST("getRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CouponResponse> getRestaurantOffers(@Body SectionBody params);
	
	@POST("getUserRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CouponResponse> getUserRestaurantOffers(@Body SectionBody params);
	
	@POST("getNews") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OrderResponse> getNews(@Body VersionBody params);
	
	@POST("getNewsByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OrderResponse> getNewsByLoyalty(@Body VersionBody params);
	
	/**
	 * Decodes its reply as ErrorResponse, not as an offer type.
	 */
	@POST("updateDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ErrorResponse> updateDailyOffer(@Body UpdateOfferStatusBody params);
	
	/**
	 * From here on, bodies and replies are typed as Object. The converter serializes whatever the
	 * caller passes and decodes the reply without a model class, so callers must unpack it
	 * themselves, and a change in the server JSON is not caught by types here.
	 */
	@POST("getStatusPromotion") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getBigmacStatusPromotionInfo(@Body Object params);
	
	@POST("getStatusPromotionByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getBigmacStatusPromotionInfoByLoyalty(@Body Object params);
	
	@POST("registerLegalPromotion") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> registerBigmacLegalPromotion(@Body Object params);
	
	@POST("registerLegalPromotionByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> registerBigmacLegalPromotionByLoyalty(@Body Object params);
	
	@POST("listRedeemedUserCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> getMyPrizeList(@Body Object params);
	
	@POST("validatePromotionCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> validatePromoCode(@Body Object params);
	
	@POST("redeemPromotionCodePrize") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> savePrizeRedeemLater(@Body Object params);
	
	/**
	 * Major and minor claims use separate paths with identical untyped signatures, so choosing the
	 * wrong one is not caught at compile time.
	 */
	@POST("claimPromotionCodePrizeMajor") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> claimPrizeMajor(@Body Object params);
	
	@POST("claimPromotionCodePrizeMinor") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<Object> claimPrizeMinor(@Body Object params);
}

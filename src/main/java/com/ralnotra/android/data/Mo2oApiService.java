/*
 * Declares the backend endpoints as a Retrofit interface. Retrofit generates the implementation,
 * and each method returns an unexecuted Call whose body the configured converter turns into the
 * named response type once the caller runs execute or enqueue. Paths carry no leading slash, so
 * they resolve beneath the base URL's path, which Retrofit requires to end in "/". Several
 * endpoints come in pairs that share body and response types and differ only in path, and many
 * reuse one response class. The interface keeps no state, and each Call can be executed only once.
 */
package com.ralnotra.android.data;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.AccountResponse;
import unnamed.AddressBody;
import unnamed.BaseResponse;
import unnamed.CartResponse;
import unnamed.CheckOtpRequest;
import unnamed.CodeBody;
import unnamed.CoordinatesBody;
import unnamed.CouponResponse;
import unnamed.DataResponse;
import unnamed.DeleteTicketRequest;
import unnamed.DeliveryPartnersResponse;
import unnamed.DetailResponse;
import unnamed.DeviceBody;
import unnamed.DeviceIdBody;
import unnamed.DeviceRestaurantBody;
import unnamed.DeviceRestaurantIdBody;
import unnamed.EmailBody;
import unnamed.EmptyResponse;
import unnamed.ErrorResponse;
import unnamed.GeofencingNotificationRequest;
import unnamed.GetTicketsResponse;
import unnamed.LegalBody;
import unnamed.LoginBody;
import unnamed.MenuResponse;
import unnamed.MyComboNewsResponse;
import unnamed.MyComboRemoveRequest;
import unnamed.MyComboRequest;
import unnamed.MyComboResponse;
import unnamed.MyComboSaveRequest;
import unnamed.MyComboSaveResponse;
import unnamed.ObjectResponse;
import unnamed.OfferExchangeRequest;
import unnamed.OffersResponse;
import unnamed.OtpResponse;
import unnamed.PhotoResponse;
import unnamed.PlacesResponse;
import unnamed.ProductResponse;
import unnamed.ProfileBody;
import unnamed.QrCodeBody;
import unnamed.ReceiptResponse;
import unnamed.RedeemOfferRequest;
import unnamed.RegisterBody;
import unnamed.RegisterChildrenRequest;
import unnamed.RegisterChildrenResponse;
import unnamed.RestaurantListResponse;
import unnamed.RestaurantTypeBody;
import unnamed.OrderResponse;
import unnamed.SectionBody;
import unnamed.SettingsResponse;
import unnamed.SocialLoginBody;
import unnamed.StoreResponse;
import unnamed.TicketFormularyRequest;
import unnamed.TutorialProgressBody;
import unnamed.UpdateOfferStatusBody;
import unnamed.UrlResponse;
import unnamed.VersionBody;
import unnamed.VoteBody;

/**
 * The app's backend. Every call is a POST to a path relative to the Retrofit base URL, named
 * after its method; the JSON calls send and accept JSON, the uploads go as multipart/form-data.
 * Calls taking an Object send an empty JSON object.
 */
public interface Mo2oApiService {
	/**
	 * The URL comes from the annotation string, not the method name, so renaming a method leaves
	 * its path unchanged.
	 */
	@POST("register") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<EmptyResponse> register(@Body RegisterBody params);
	
	/**
	 * Shares SocialLoginBody and PlacesResponse with acceptTerms, so a change to either type
	 * affects both calls; getProfile and update also parse into PlacesResponse.
	 */
	@POST("login") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> login(@Body SocialLoginBody params);
	
	/**
	 * An Object parameter is handed to the converter as it is, so whatever the caller passes, not
	 * a declared type, decides the JSON sent.
	 */
	@POST("logout") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> logout(@Body Object params);
	
	@POST("acceptTerms") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> acceptTerms(@Body SocialLoginBody params);
	
	@POST("forgotPassword") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> forgotPassword(@Body EmailBody params);
	
	/**
	 * Takes no parameters, so nothing from the caller goes into the request; it is still issued as
	 * a POST.
	 */
	@POST("getProfile") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> getProfile();
	
	@POST("update") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> update(@Body ProfileBody params);
	
	@POST("updateLegalUser") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> updateLegalUser(@Body LegalBody params);
	
	@Multipart
	@POST("setPhoto")
	Call<PhotoResponse> setPhoto(@Part MultipartBody.Part photo);
	
	@POST("deletePhoto") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PhotoResponse> deletePhoto(@Body Object params);
	
	@POST("registerChildren") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RegisterChildrenResponse> registerChildren(@Body RegisterChildrenRequest params);
	
	/**
	 * sendOtp, checkOtp, notificationsGeofencing, removeMyCombo, addTicket and sendTicket all
	 * parse into OtpResponse.
	 */
	@POST("sendOtp") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> sendOtp(@Body Object params);
	
	@POST("checkOtp") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> checkOtp(@Body CheckOtpRequest params);
	
	@POST("setFavouriteRestaurant") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> setFavouriteRestaurant(@Body RestaurantTypeBody params);
	
	/**
	 * Unlike setFavouriteRestaurant, which sends a RestaurantTypeBody, this one sends a
	 * DeviceRestaurantBody; both reply with BaseResponse.
	 */
	@POST("setBronzeFavouriteRestaurant") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> setBronzeFavouriteRestaurant(@Body DeviceRestaurantBody params);
	
	@POST("getRestaurants") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<AccountResponse> getRestaurants(@Body Object params);
	
	/**
	 * Sends a CoordinatesBody and, unlike getRestaurants, parses into RestaurantListResponse.
	 */
	@POST("geoRestaurantsList") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RestaurantListResponse> geoRestaurantsList(@Body CoordinatesBody params);
	
	@POST("getRestaurantServices") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DetailResponse> getRestaurantServices(@Body Object params);
	
	@POST("notificationsGeofencing") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> notificationsGeofencing(@Body GeofencingNotificationRequest params);
	
	/**
	 * getProducts, getNutritionals and getAllergenics all take an Object body but parse into
	 * different classes: SettingsResponse, CartResponse and ObjectResponse.
	 */
	@POST("getProducts") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<SettingsResponse> getProducts(@Body Object params);
	
	@POST("getNutritionals") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CartResponse> getNutritionals(@Body Object params);
	
	@POST("getAllergenics") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ObjectResponse> getAllergenics(@Body Object params);
	
	@POST("getMcFamilyMenu") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MenuResponse> getMcFamilyMenu(@Body Object params);
	
	/**
	 * getNews and getNewsByLoyalty take the same VersionBody and return OrderResponse; only the
	 * path tells the server which one is meant.
	 */
	@POST("getNews") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OrderResponse> getNews(@Body VersionBody params);
	
	@POST("getNewsByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OrderResponse> getNewsByLoyalty(@Body VersionBody params);
	
	/**
	 * The same pairing as the news calls: DeviceBody in, ReceiptResponse out, with only the path
	 * differing.
	 */
	@POST("getTutorial") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ReceiptResponse> getTutorial(@Body DeviceBody params);
	
	@POST("getTutorialByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ReceiptResponse> getTutorialByLoyalty(@Body DeviceBody params);
	
	@POST("updateTutorialStatus") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> updateTutorialStatus(@Body TutorialProgressBody params);
	
	/**
	 * Another pair with identical types, DeviceRestaurantIdBody in and StoreResponse out.
	 */
	@POST("getLoyaltyOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<StoreResponse> getLoyaltyOffers(@Body DeviceRestaurantIdBody params);
	
	@POST("getLoyaltyOffersForUser") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<StoreResponse> getLoyaltyOffersForUser(@Body DeviceRestaurantIdBody params);
	
	/**
	 * getRestaurantOffers and getUserRestaurantOffers both send a SectionBody and parse into
	 * CouponResponse.
	 */
	@POST("getRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CouponResponse> getRestaurantOffers(@Body SectionBody params);
	
	@POST("getUserRestaurantOffers") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CouponResponse> getUserRestaurantOffers(@Body SectionBody params);
	
	/**
	 * The daily offer is read with a DeviceIdBody into OffersResponse, but updateDailyOffer sends
	 * an UpdateOfferStatusBody and parses into ErrorResponse.
	 */
	@POST("getDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OffersResponse> getDailyOffer(@Body DeviceIdBody params);
	
	@POST("updateDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ErrorResponse> updateDailyOffer(@Body UpdateOfferStatusBody params);
	
	/**
	 * Both unique-code calls send a QrCodeBody and parse into ProductResponse.
	 */
	@POST("getUniqueCodeOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProductResponse> getUniqueCodeOffer(@Body QrCodeBody params);
	
	@POST("getUniqueCodeOfferByLoyalty") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProductResponse> getUniqueCodeOfferByLoyalty(@Body QrCodeBody params);
	
	/**
	 * exchangeOffer and exchangeOfferByDevice share OfferExchangeRequest and BaseResponse.
	 */
	@POST("exchangeOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> exchangeOffer(@Body OfferExchangeRequest params);
	
	@POST("exchangeOfferByDevice") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> exchangeOfferByDevice(@Body OfferExchangeRequest params);
	
	@POST("redeemOfferOnKiosko") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> redeemOfferOnKiosko(@Body RedeemOfferRequest params);
	
	/**
	 * Sends a CodeBody and replies with the shared BaseResponse, like the other redemption calls.
	 */
	@POST("codRedeemedBluetooth") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> codRedeemedBluetooth(@Body CodeBody params);
	
	/**
	 * A second multipart upload; the path is used exactly as the annotation spells it, and the
	 * part is built by the caller as with setPhoto.
	 */
	@Multipart
	@POST("getLangingPromo")
	Call<DataResponse> getLangingPromo(@Part MultipartBody.Part photo);
	
	/**
	 * alertDelivery sends a LoginBody, while checkDelivery sends an AddressBody and parses into
	 * DeliveryPartnersResponse.
	 */
	@POST("alertDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> alertDelivery(@Body LoginBody params);
	
	@POST("checkDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DeliveryPartnersResponse> checkDelivery(@Body AddressBody params);
	
	@POST("vote") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> vote(@Body VoteBody params);
	
	/**
	 * Takes no body, like getProfile; the reply parses into UrlResponse.
	 */
	@POST("gaming") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<UrlResponse> gaming();
	
	/**
	 * Each combo call has its own request type; saveMyCombo replies with MyComboSaveResponse and
	 * removeMyCombo with OtpResponse.
	 */
	@POST("getMyCombo") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MyComboResponse> getMyCombo(@Body MyComboRequest params);
	
	@POST("saveMyCombo") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MyComboSaveResponse> saveMyCombo(@Body MyComboSaveRequest params);
	
	@POST("removeMyCombo") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> removeMyCombo(@Body MyComboRemoveRequest params);
	
	@POST("getNewsMyCombo") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MyComboNewsResponse> getNewsMyCombo(@Body Object params);
	
	/**
	 * Listing tickets takes an Object body, adding one takes a TicketFormularyRequest, and
	 * deleting one takes a DeleteTicketRequest.
	 */
	@POST("getTickets") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<GetTicketsResponse> getTickets(@Body Object params);
	
	@POST("addTicket") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> addTicket(@Body TicketFormularyRequest params);
	
	/**
	 * The encoded value of the file goes as the "hash" query value next to the "ticket" part.
	 */
	@Multipart
	@POST("sendTicket")
	Call<OtpResponse> sendTicket(@Query("hash") String hash, @Part MultipartBody.Part ticket);
	
	/**
	 * Deletion replies with BaseResponse, while addTicket and sendTicket reply with OtpResponse.
	 */
	@POST("deleteTicket") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<BaseResponse> deleteTicket(@Body DeleteTicketRequest params);
}

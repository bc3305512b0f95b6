/*
 * Declares the Retrofit contract for every HTTP call the app makes to its backend: phone and email
 * sign-in with one-time codes, business and political profile records, content feeds, digital card
 * editing, plans and payments, social account linking, and post sharing and scheduling. Each
 * abstract method maps to one relative path, and Retrofit generates the implementation, so a
 * returned Call sends nothing until it is executed or enqueued. Most calls are form-encoded POSTs
 * that carry a token field. Many endpoints are declared more than once: a text-only variant passes
 * existing file references as strings, and a multipart variant uploads new files. The nested
 * Defaults class wraps getFrames and upload so callers can leave out some of their arguments.
 */
package com.obbelio.app.api;

import app.model.AddBusinessResponse;
import app.model.AllFrameListResponse;
import app.model.AudioListResponse;
import app.model.BackgroundResponse;
import app.model.BannerResponse;
import app.model.BgRemoverPlanList;
import app.model.BusinessCategoryDataItem;
import app.model.BusinessCategoryResponse;
import app.model.BusinessItemResponse;
import app.model.CardItemDetailsResponse;
import app.model.CardItemResponse;
import app.model.CategoryImagesResponse;
import app.model.CategoryVideosResponse;
import app.model.CountryListResponse;
import app.model.CreateOrderResponse;
import app.model.CurrentBusinessCategory;
import app.model.CurrentBusinessCategoryVideo;
import app.model.CustomCategoryPostResponse;
import app.model.CustomCategoryResponse;
import app.model.DaysPageResponse;
import app.model.DynamicFrameListResponse;
import app.model.GenerateAudioResponse;
import app.model.GenerateReferralResponse;
import app.model.GetAllDailyPostCollection;
import app.model.GraphicsResponse;
import app.model.GreetingsResponse;
import app.model.HomePageResponse;
import app.model.HowtoUseListResponse;
import app.model.LanguagesItemResponse;
import app.model.LoadJsonDataResponse;
import app.model.LogoCategoryItemResponse;
import app.model.LogoCategoryResponse;
import app.model.LoginResponse;
import app.model.MusicResponse;
import app.model.PlanListResponse;
import app.model.PoliticalBusinessItemResponse;
import app.model.PoliticalBusinessResponse;
import app.model.PoliticalBusinessUpdateResponse;
import app.model.PoliticalCategoryListResponse;
import app.model.PoliticalLogoResponse;
import app.model.ProductsItemResponse;
import app.model.ProfileResponse;
import app.model.PurchaseBgRemoverPlanResponse;
import app.model.PurchasePlanResponse;
import app.model.ReferralResponse;
import app.model.RegisterResponse;
import app.model.RemainingLimit;
import app.model.ScheduleHistoryListResponse;
import app.model.ScheduleListResponse;
import app.model.SearchResponse;
import app.model.SectionListResponse;
import app.model.SectionTrendingBusinessResponse;
import app.model.SectionTrendingFestivalResponse;
import app.model.SetFavoriteFrameResponse;
import app.model.SetFavoriteFrameResponse2;
import app.model.SocialLinkedListInstagramResponse;
import app.model.SocialLinkedListResponse;
import app.model.SocialListResponse;
import app.model.StatusMessage;
import app.model.StickersResponse;
import app.model.SuvicharListResponse;
import app.model.ThemeItemResponse;
import app.model.UpdateBusinessResponse;
import app.model.UpdateDeviceTokenResponse;
import app.model.UploadImageResponse;
import app.model.VoiceApiRequest;
import app.model.WalletHistoryResponse;

import com.obbelio.app.utils.Constants;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths here have no leading slash, so Retrofit resolves each one against the base URL of the
 * Retrofit instance that creates this interface. Several paths are bound to more than one method
 * with different response models, including getFestivalData, myBusinessPhoto, cards/getcards,
 * getSubSectionImage, setFavouriteFrames and SocialLogins. With those, the Java method a caller
 * picks decides how the same server reply is parsed. The server's type field does not decide it. A
 * Call object can be executed only once, so a retry needs clone() or a fresh method call.
 */
public interface RestApis {

    /**
     * The mobile login request, as seven form fields. The annotation strings are the wire names,
     * and the Java parameter names play no part in the request. Retrofit leaves out of the body
     * any field whose argument is null, so the server sees a missing field rather than an empty
     * one. This request carries an otp field, which sendLoginOTP, with the same mobile, country
     * and device fields, does not.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(
            @Field("mobile") String mobile,
            @Field("device_id") String device_id,
            @Field("device") String device,
            @Field("country_code") String country_code,
            @Field("otp") String otp,
            @Field("device_token") String device_token,
            @Field("country_id") String country_id
    );

    /**
     * Registration form with the same device and country fields as login, plus name. It carries
     * otp, while sendRegisterOTP sends name and mobile without it.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponse> register(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("device_id") String device_id,
            @Field("country_code") String country_code,
            @Field("otp") String otp,
            @Field("device") String device,
            @Field("device_token") String device_token,
            @Field("country_id") String country_id
    );

    /**
     * The camelCase Java parameters map to snake_case form fields here, for example countryId to
     * country_id and referralCode to referral_code. Renaming a parameter therefore changes nothing
     * on the wire, but editing an annotation string does.
     */
    @FormUrlEncoded
    @POST("setProfile")
    Call<ProfileResponse> setProfile(
            @Field("token") String token,
            @Field("country_id") String countryId,
            @Field("country_code") String countryCode,
            @Field("name") String name,
            @Field("referral_code") String referralCode,
            @Field("mobile") String mobile
    );

    /**
     * The Java name differs from the path, which is getmyallbusiness. The reply model
     * BusinessItemResponse is shared with updatebusinesscategory, markascurrentbusiness,
     * checkLatestFrame, updatePoliticalbusinesscategory and getmyallbusinesspremium, so a change
     * to that model affects all six.
     */
    @FormUrlEncoded
    @POST("getmyallbusiness")
    Call<BusinessItemResponse> getAllMyBusiness(
            @Field("token") String token,
            @Field("default_business_id") String default_business_id
    );

    /**
     * One of only two GET requests in the interface, and it takes no token and no parameters at
     * all.
     */
    @GET("countryList")
    Call<CountryListResponse> countryList();

    /**
     * This method posts to getBusinessCategory. The similarly named getBusinessCategory method
     * further down posts to the different path GetAllBusinessCategory and returns an untyped
     * result.
     */
    @FormUrlEncoded
    @POST("getBusinessCategory")
    Call<BusinessCategoryResponse> getAllBusinessCategory(
            @Field("token") String token
    );

    /**
     * The argument order differs from most calls here: business_category comes first, then token,
     * then business_id. Swapping positional string arguments compiles silently but sends the wrong
     * values.
     */
    @FormUrlEncoded
    @POST("updatebusinesscategory")
    Call<BusinessItemResponse> updatebusinesscategory(
            @Field("business_category") String business_category, @Field("token") String token, @Field("business_id") String business_id
    );

    /**
     * Token-only request whose reply is parsed into HowtoUseListResponse.
     */
    @FormUrlEncoded
    @POST("getHowToUse")
    Call<HowtoUseListResponse> getHowToUse(
            @Field("token") String token
    );

    /**
     * Multipart upload. The token and id parts are RequestBody objects, so they go out with
     * whatever media type the caller built and are not passed through the converter. The json and
     * thumbnail parts have no name in the annotation, which Retrofit allows only for
     * MultipartBody.Part. Each such part must carry its own form-data name and file name. This
     * call takes an id where uploadJson takes width and height.
     */
    @Multipart
    @POST("updateJson")
    Call<UploadImageResponse> updateJson(
            @Part("token") RequestBody token,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part json,
            @Part MultipartBody.Part thumbnail
            );

    /**
     * Same part layout as updateJson, except that the two text parts are width and height instead
     * of id. The width and height values are RequestBody, so the caller decides their text form.
     */
    @Multipart
    @POST("uploadJson")
    Call<UploadImageResponse> uploadJson(
            @Part("token") RequestBody token,
            @Part("width") RequestBody width,
            @Part("height") RequestBody height,
            @Part MultipartBody.Part json,
            @Part MultipartBody.Part thumbnail
    );

    /**
     * Sends the token as a text part plus one file part. The part's name and file name come from
     * the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("uploadImage")
    Call<UploadImageResponse> uploadImage(
            @Part("token") RequestBody token,
            @Part MultipartBody.Part thumbnail
    );

    /**
     * This call names the device field device_type, while the login and register calls send it as
     * device.
     */
    @FormUrlEncoded
    @POST("update_device_token")
    Call<UpdateDeviceTokenResponse> update_device_token(
            @Field("token") String token,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );

    /**
     * Token-only request for the linked social accounts, parsed into SocialLinkedListResponse.
     * Several of the social page and profile removal calls below answer with that same model.
     */
    @FormUrlEncoded
    @POST("getLinkedAccounts")
    Call<SocialLinkedListResponse> getLinkedAccounts(
            @Field("token") String token
    );

    /**
     * The argument is named instagram_page_id in Java but goes out as the auth_token form field.
     */
    @FormUrlEncoded
    @POST("getInstagramAccount")
    Call<SocialLinkedListInstagramResponse> getInstagramAccount(
            @Field("token") String token,
            @Field("auth_token") String instagram_page_id
    );

    /**
     * The business_id argument is sent under the field name id, together with an is_distributor
     * flag passed as a string.
     */
    @FormUrlEncoded
    @POST("removemybusiness")
    Call<StatusMessage> removemybusiness(@Field("token") String token, @Field("id") String business_id, @Field("is_distributor") String is_distributor);

    /**
     * Email-based sign-in with no otp field. It sends name alongside the device fields and answers
     * with the same LoginResponse as login.
     */
    @FormUrlEncoded
    @POST("googleLogin")
    Call<LoginResponse> googleLogin(@Field("email") String email,@Field("device_id") String device_id,@Field("device") String device,@Field("device_token") String device_token, @Field("name") String name);

    /**
     * Carries otp, while sendLoginOTPEmail sends the same email and device fields without it.
     */
    @FormUrlEncoded
    @POST("loginEmail")
    Call<LoginResponse> loginwithEmail(@Field("email") String email, @Field("device_id") String device_id, @Field("device") String device,@Field("device_token") String device_token,@Field("otp") String otp);

    /**
     * The business_id argument comes before token. business_data is a single string whose format
     * the caller decides.
     */
    @FormUrlEncoded
    @POST("markascurrentbusiness")
    Call<BusinessItemResponse> markascurrentbusiness(@Field("business_id") String business_id,@Field("token") String token, @Field("business_data") String business_data);

    /**
     * The resend flag is a string field. A null referral_code is left out of the body rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("sendRegisterOTP")
    Call<RegisterResponse> sendRegisterOTP(@Field("country_code") String country_code,
                                              @Field("mobile") String mobile,
                                              @Field("name") String name,
                                              @Field("referral_code") String referral_code,
                                              @Field("resend") String resend);

    /**
     * Same fields as loginwithEmail minus otp, and the reply is parsed into the same
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("sendLoginOTPEmail")
    Call<LoginResponse> sendLoginOTPEmail(@Field("email") String email, @Field("device_id") String device_id, @Field("device") String device, @Field("device_token") String device_token);

    /**
     * Sends the same mobile, country and device fields as login, with no otp field. The Java names
     * countryId, deviceId, deviceType and deviceToken map to country_id, device_id, device and
     * device_token.
     */
    @FormUrlEncoded
    @POST("sendLoginOTP")
    Call<LoginResponse> sendLoginOTP(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("country_id") String countryId, @Field("device_id") String deviceId, @Field("device") String deviceType, @Field("device_token") String deviceToken);

    /**
     * Section lookup by id, with the user_language field added.
     */
    @FormUrlEncoded
    @POST("getSectionById")
    Call<SectionListResponse> getSectionById(@Field("token") String token,@Field("id") String id, @Field("user_language") String user_language);

    /**
     * Carries both business_category_id and political_category_id. A null argument is dropped from
     * the form, so a caller can send just one of them.
     */
    @FormUrlEncoded
    @POST("getBusinessCategoryData")
    Call<BusinessCategoryDataItem> getBusinessCategoryData(
            @Field("token") String token,
            @Field("type") String type,
            @Field("user_language") String user_language,
            @Field("country_id") String country_id,
            @Field("business_category_id") String business_category_id,
            @Field("political_category_id") String political_category_id);

    /**
     * The offset field is a string, so paging arithmetic happens in the caller before conversion.
     * It sends both language_id and user_language.
     */
    @FormUrlEncoded
    @POST("getSuvichar")
    Call<SuvicharListResponse> getSuvichar(@Field("token") String token,@Field("language_id") String language_id, @Field("offset") String offset, @Field("country_id") String country_id, @Field("user_language") String user_language);

    /**
     * The amount is sent as a string, so the caller chooses its format and units.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Call<CreateOrderResponse> createOrder(@Field("token") String token, @Field("amount") String amount);

    /**
     * Eleven form fields, including three rzp_ values and both plan_type and business_type. These
     * are all plain strings, and the positional order must match the declaration.
     */
    @FormUrlEncoded
    @POST("purchaseplan")
    Call<PurchasePlanResponse> purchaseplan(
            @Field("order_id") String order_id,
            @Field("purchase_id") String purchase_id,
            @Field("business_id") String business_id,
            @Field("plan_id") String plan_id,
            @Field("device") String device,
            @Field("token") String token,
            @Field("plan_type") String plan_type,
            @Field("business_type") String business_type,
            @Field("rzp_paymentid") String rzp_paymentid,
            @Field("rzp_orderid") String rzp_orderid,
            @Field("rzp_signature") String rzp_signature
    );

    /**
     * Account deletion is parsed into PurchasePlanResponse, the same model purchaseplan uses, so
     * changes to that model affect both calls.
     */
    @FormUrlEncoded
    @POST("deleteAccount")
    Call<PurchasePlanResponse> deleteAccount(
            @Field("token") String token
    );

    /**
     * Parsed into SuvicharListResponse, the same model that getSuvichar returns.
     */
    @FormUrlEncoded
    @POST("userDownloadSuvichar")
    Call<SuvicharListResponse> userDownloadSuvichar(@Field("token") String token,@Field("country_id") String country_id);

    /**
     * The new_or_renewal string selects between plan lists for the given plan_type and country.
     */
    @FormUrlEncoded
    @POST("plans")
    Call<PlanListResponse> plans(
            @Field("plan_type") String plan_type,
            @Field("new_or_renewal") String new_or_renewal,
            @Field("token") String token,
            @Field("country_id") String country_id
    );

    /**
     * The date is a plain string field, so its format is set entirely by the caller.
     */
    @FormUrlEncoded
    @POST("checkLatestFrame")
    Call<BusinessItemResponse> checkLatestFrame(@Field("token") String token,@Field("date") String date);

    /**
     * Posts to auth/login, which is a different path from login. Its reply is parsed into
     * CardItemResponse, the model getCards also uses.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<CardItemResponse> eprofilelogin(@Field("token") String token, @Field("identity") String identity, @Field("first_name") String first_name);

    /**
     * Sends the referral_link string the caller already holds, together with the token.
     */
    @FormUrlEncoded
    @POST("generateReferralLink")
    Call<GenerateReferralResponse> generateReferralLink(@Field("token") String token,@Field("referral_link") String referral_link);

    /**
     * The path is generateBusinessNameLanguageAudio, which is longer than the Java name.
     */
    @FormUrlEncoded
    @POST("generateBusinessNameLanguageAudio")
    Call<GenerateAudioResponse> generateBusinessNameAudio(
            @Field("token") String token,
            @Field("language_id") String language_id,
            @Field("business_type") String business_type,
            @Field("business_name") String business_name,
            @Field("business_id") String business_id);

    /**
     * deleteJson and getJsons share LoadJsonDataResponse as their reply model.
     */
    @FormUrlEncoded
    @POST("deleteJson")
    Call<LoadJsonDataResponse> deleteJson(
            @Field("token") String token,
            @Field("id") String id
    );

    /**
     * Token-only listing of stored JSON designs, parsed into LoadJsonDataResponse.
     */
    @FormUrlEncoded
    @POST("getJsons")
    Call<LoadJsonDataResponse> getJsons(
            @Field("token") String token
    );

    /**
     * Posts to GetAllBusinessCategory and returns an untyped Object. The shape of the result
     * depends on the converter, so callers have to inspect it themselves.
     */
    @FormUrlEncoded
    @POST("GetAllBusinessCategory")
    Call<Object> getBusinessCategory(
            @Field("token") String token
    );

    /**
     * The second plain GET, with no parameters and an untyped Object result.
     */
    @GET("getReadAPIURL")
    Call<Object> getReadAPIURL();

    /**
     * Token and country_id only.
     */
    @FormUrlEncoded
    @POST("getAllDailyPostCategory")
    Call<GetAllDailyPostCollection> getAllDailyPostCategory(
            @Field("token") String token, @Field("country_id") String country_id
    );

    /**
     * The first of three methods bound to getFestivalData. This image variant also sends
     * image_size_id. getCategoryVideos omits that field, and getPersonalizedVideos adds post_for
     * instead. The type field goes to the server, but the reply model is fixed by the method
     * called.
     */
    @FormUrlEncoded
    @POST("getFestivalData")
    Call<CategoryImagesResponse> getCategoryImages(@Field("token") String token,
                                                      @Field("postcategoryid") String postcategoryid,
                                                      @Field("offset") String offset,
                                                      @Field("languageid") String languageId,
                                                      @Field("sub_category_id") String sub_category_id,
                                                      @Field("type") String type,
                                                      @Field("image_size_id") String imageSizeId
    );

    /**
     * Same fields as getCategoryImages without image_size_id, parsed into CategoryVideosResponse.
     */
    @FormUrlEncoded
    @POST("getFestivalData")
    Call<CategoryVideosResponse> getCategoryVideos(@Field("token") String token,
                                                      @Field("postcategoryid") String postcategoryid,
                                                      @Field("offset") String offset,
                                                      @Field("languageid") String languageId,
                                                      @Field("sub_category_id") String sub_category_id,
                                                      @Field("type") String type
    );

    /**
     * The first of two methods bound to myBusinessPhoto. This one sends image_size_id and is_json.
     * The video variant below leaves both out and parses into CurrentBusinessCategoryVideo
     * instead.
     */
    @FormUrlEncoded
    @POST("myBusinessPhoto")
    Call<CurrentBusinessCategory> CurrntbusinessPhoto(
            @Field("token") String token,
            @Field("busi_id") String busi_id,
            @Field("offset") String offset,
            @Field("languageid") String languageId,
            @Field("sub_category_id") String sub_category_id,
            @Field("type") String type,
            @Field("image_size_id") String imageSizeId,
            @Field("is_json") String is_json,
            @Field("user_language") String user_language,
            @Field("country_id") String country_id
    );

    /**
     * Identical to CurrntbusinessPhoto except that image_size_id and is_json are absent, so the
     * server never receives them from this call.
     */
    @FormUrlEncoded
    @POST("myBusinessPhoto")
    Call<CurrentBusinessCategoryVideo> CurrntbusinessPhotoVideo(
            @Field("token") String token,
            @Field("busi_id") String busi_id,
            @Field("offset") String offset,
            @Field("languageid") String languageId,
            @Field("sub_category_id") String sub_category_id,
            @Field("type") String type,
            @Field("user_language") String user_language,
            @Field("country_id") String country_id
    );

    /**
     * A third getFestivalData binding. It adds post_for and parses into the same
     * CategoryVideosResponse as getCategoryVideos.
     */
    @FormUrlEncoded
    @POST("getFestivalData")
    Call<CategoryVideosResponse> getPersonalizedVideos(@Field("token") String token,
                                                      @Field("postcategoryid") String postcategoryid,
                                                      @Field("offset") String offset,
                                                      @Field("languageid") String languageId,
                                                      @Field("sub_category_id") String sub_category_id,
                                                      @Field("type") String type,
                                                      @Field("post_for") String post_for
    );

    /**
     * The free-text search string is form-encoded by Retrofit, so callers pass it unescaped.
     */
    @FormUrlEncoded
    @POST("search")
    Call<SearchResponse> getSearchFields(@Field("token") String token, @Field("search") String search, @Field("country_id") String country_id);

    /**
     * The cards/delete calls share a shape: token, card_id and an item id that goes out under the
     * field name id, whatever the Java parameter is called. The reply is ProductsItemResponse.
     */
    @FormUrlEncoded
    @POST("cards/deleteportfolio")
    Call<ProductsItemResponse> deleteportfolio(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String portfolio_id);

    /**
     * Token-only, parsed into PoliticalLogoResponse. It sits among the card calls but does not use
     * the cards/ path prefix.
     */
    @FormUrlEncoded
    @POST("getPoliticalLogo")
    Call<PoliticalLogoResponse> getPoliticalLogo(@Field("token") String token);

    /**
     * The client_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deleteclient")
    Call<ProductsItemResponse> deleteclient(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String client_id);

    /**
     * The service_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deleteservice")
    Call<ProductsItemResponse> deleteservice(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String service_id);

    /**
     * The product_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deleteproduct")
    Call<ProductsItemResponse> deleteproduct(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String product_id);

    /**
     * The testimonial_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deletetestimonial")
    Call<ProductsItemResponse> deletetestimonial(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String testimonial_id);

    /**
     * The upi_id argument goes out as the id field. The field name upi_id is used only by saveupi
     * and updatePaymentDetail.
     */
    @FormUrlEncoded
    @POST("cards/deleteupi")
    Call<ProductsItemResponse> deleteupi(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String upi_id);

    /**
     * The only cards delete call without an item id. It removes by card_id alone.
     */
    @FormUrlEncoded
    @POST("cards/deletecard")
    Call<ProductsItemResponse> deletecard(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * The bank_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deletebank")
    Call<ProductsItemResponse> deletebank(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String bank_id);

    /**
     * The argument is already named id.
     */
    @FormUrlEncoded
    @POST("cards/deletecatalogue")
    Call<ProductsItemResponse> deletecatalogue(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id);

    /**
     * The gallery_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/deletegallery")
    Call<ProductsItemResponse> deletegallery(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String gallery_id);

    /**
     * getCardDetails and getCards both post to cards/getcards. Sending card_id with this method
     * parses the reply as CardItemDetailsResponse. getCards leaves card_id out and parses into
     * CardItemResponse.
     */
    @FormUrlEncoded
    @POST("cards/getcards")
    Call<CardItemDetailsResponse> getCardDetails(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Token only, with no card_id field.
     */
    @FormUrlEncoded
    @POST("cards/getcards")
    Call<CardItemResponse> getCards(@Field("token") String token);

    /**
     * The cards get calls from here on take token and card_id and parse into ProductsItemResponse,
     * the same model the delete calls return.
     */
    @FormUrlEncoded
    @POST("cards/getupi")
    Call<ProductsItemResponse> getupi(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Portfolio listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getportfolio")
    Call<ProductsItemResponse> getportfolio(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Product listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getproducts")
    Call<ProductsItemResponse> getproducts(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Service listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getservices")
    Call<ProductsItemResponse> getservices(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Testimonial listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/gettestimonials")
    Call<ProductsItemResponse> gettestimonials(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Bank details for one card.
     */
    @FormUrlEncoded
    @POST("cards/getbank")
    Call<ProductsItemResponse> getbank(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Catalogue listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getcatalogue")
    Call<ProductsItemResponse> getcatalogue(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Gallery listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getgallery")
    Call<ProductsItemResponse> getgallery(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Client listing for one card.
     */
    @FormUrlEncoded
    @POST("cards/getclients")
    Call<ProductsItemResponse> getclients(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * Parsed into ThemeItemResponse, the model that every cards save call also returns.
     */
    @FormUrlEncoded
    @POST("cards/getthemes")
    Call<ThemeItemResponse> getthemes(@Field("token") String token, @Field("card_id") String card_id);

    /**
     * The text-only catalogue save. old_thumb_image and old_document carry the existing file
     * references as strings. saveCatalogueWithImage sends the same fields as parts and adds the
     * new files.
     */
    @FormUrlEncoded
    @POST("cards/savecatalogue")
    Call<ThemeItemResponse> savecatalogue(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("name") String name, @Field("old_thumb_image") String old_thumb_image, @Field("old_document") String old_document);

    /**
     * The same fields as savecatalogue, sent as RequestBody parts, plus two file parts. Retrofit
     * skips a null part, so a caller can upload only the thumbnail or only the document.
     */
    @Multipart
    @POST("cards/savecatalogue")
    Call<ThemeItemResponse> saveCatalogueWithImage(
            @Part("token") RequestBody token,
            @Part("card_id") RequestBody card_id,
            @Part("id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("old_thumb_image") RequestBody old_thumb_image,
            @Part("old_document") RequestBody old_document,
            @Part MultipartBody.Part thumbImage,
            @Part MultipartBody.Part document
            );

    /**
     * Sends both url and custom_url along with old_image.
     */
    @FormUrlEncoded
    @POST("cards/saveservice")
    Call<ThemeItemResponse> saveService(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("title") String title, @Field("description") String description, @Field("old_image") String old_image, @Field("price") String price, @Field("url") String url, @Field("custom_url") String custom_url);

    /**
     * The multipart twin of saveService, with one unnamed image part appended after the nine text
     * parts.
     */
    @Multipart
    @POST("cards/saveservice")
    Call<ThemeItemResponse> saveServiceWithImage(@Part("token") RequestBody token,
                                          @Part("card_id") RequestBody card_id,
                                          @Part("id") RequestBody id,
                                          @Part("title") RequestBody title,
                                          @Part("description") RequestBody description,
                                          @Part("old_image") RequestBody old_image,
                                          @Part("price") RequestBody price,
                                          @Part("url") RequestBody url,
                                          @Part("custom_url") RequestBody custom_url,
                                          @Part MultipartBody.Part image);

    /**
     * Text-only client save that keeps the existing image reference in old_image.
     */
    @FormUrlEncoded
    @POST("cards/saveclient")
    Call<ThemeItemResponse> saveclient(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("title") String title, @Field("old_image") String old_image);

    /**
     * Adds one image part to the saveclient fields.
     */
    @Multipart
    @POST("cards/saveclient")
    Call<ThemeItemResponse> saveclientwithImage(@Part("token") RequestBody token,
                                          @Part("card_id") RequestBody card_id,
                                          @Part("id") RequestBody id,
                                          @Part("title") RequestBody title,
                                          @Part("old_image") RequestBody old_image,
                                          @Part MultipartBody.Part image);

    /**
     * The portfolio_id argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("cards/saveportfolio")
    Call<ThemeItemResponse> saveportfolio(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String portfolio_id, @Field("title") String title,@Field("description") String description,@Field("url") String url, @Field("old_image") String old_image);

    /**
     * The portfolio_id RequestBody goes out as the part named id, and one image part is added.
     */
    @Multipart
    @POST("cards/saveportfolio")
    Call<ThemeItemResponse> saveportfoliowithImage(@Part("token") RequestBody token,
                                            @Part("card_id") RequestBody card_id,
                                            @Part("id") RequestBody portfolio_id,
                                            @Part("title") RequestBody title,
                                            @Part("description") RequestBody description,
                                            @Part("url") RequestBody url,
                                            @Part("old_image") RequestBody old_image,
                                            @Part MultipartBody.Part image);

    /**
     * The field order differs from saveService: price comes before description here. The
     * product_url argument is sent under the field name custom_url.
     */
    @FormUrlEncoded
    @POST("cards/saveproduct")
    Call<ThemeItemResponse> saveproduct(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("title") String title,@Field("price") String price,@Field("description") String description, @Field("url") String url,@Field("custom_url") String product_url,@Field("old_image") String old_image);

    /**
     * The multipart twin of saveproduct. Here the argument is named custom_url, and old_image
     * comes last among the text parts.
     */
    @Multipart
    @POST("cards/saveproduct")
    Call<ThemeItemResponse> saveproductWithImage(@Part("token") RequestBody token,
                                          @Part("card_id") RequestBody card_id,
                                          @Part("id") RequestBody id,
                                          @Part("title") RequestBody title,
                                          @Part("price") RequestBody price,
                                          @Part("description") RequestBody description,
                                          @Part("url") RequestBody url,
                                          @Part("custom_url") RequestBody custom_url,
                                          @Part("old_image") RequestBody old_image,
                                          @Part MultipartBody.Part image);

    /**
     * The rating is sent as a string field.
     */
    @FormUrlEncoded
    @POST("cards/savetestimonial")
    Call<ThemeItemResponse> savetestimonial(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("title") String title, @Field("description") String description, @Field("rating") String rating, @Field("old_image") String old_image);

    /**
     * Adds one image part to the savetestimonial fields.
     */
    @Multipart
    @POST("cards/savetestimonial")
    Call<ThemeItemResponse> savetestimonialwithimage(@Part("token") RequestBody token,
                                          @Part("card_id") RequestBody card_id,
                                          @Part("id") RequestBody id,
                                          @Part("title") RequestBody title,
                                          @Part("description") RequestBody description,
                                          @Part("rating") RequestBody rating,
                                          @Part("old_image") RequestBody old_image,
                                          @Part MultipartBody.Part image);

    /**
     * Text-only gallery save with content_type and url. It has no old-file field, unlike the other
     * save calls.
     */
    @FormUrlEncoded
    @POST("cards/savegallery")
    Call<ThemeItemResponse> savegallery(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id, @Field("content_type") String content_type, @Field("url") String url);

    /**
     * The file part here is named file in Java. Its form-data name still comes from the
     * MultipartBody.Part itself.
     */
    @Multipart
    @POST("cards/savegallery")
    Call<ThemeItemResponse> savegalleryWithImage(@Part("token") RequestBody token,
                                          @Part("card_id") RequestBody card_id,
                                          @Part("id") RequestBody id,
                                          @Part("content_type") RequestBody content_type,
                                          @Part("url") RequestBody url,
                                          @Part MultipartBody.Part file);

    /**
     * old_qr_code keeps the existing code image reference when no new image is sent.
     */
    @FormUrlEncoded
    @POST("cards/saveupi")
    Call<ThemeItemResponse> saveupi(@Field("token") String token, @Field("card_id") String card_id, @Field("id") String id,@Field("name") String name,@Field("upi_id") String upi_id,@Field("old_qr_code") String old_qr_code);

    /**
     * Adds the new QR image as a part.
     */
    @Multipart
    @POST("cards/saveupi")
    Call<ThemeItemResponse> saveupiwithImage(@Part("token") RequestBody token,
                                       @Part("card_id") RequestBody card_id,
                                       @Part("id") RequestBody id,
                                       @Part("name") RequestBody name,
                                       @Part("upi_id") RequestBody upi_id,
                                       @Part("old_qr_code") RequestBody old_qr_code,
                                       @Part MultipartBody.Part image);

    /**
     * Bank details have only this text-only form. There is no multipart variant.
     */
    @FormUrlEncoded
    @POST("cards/savebank")
    Call<ThemeItemResponse> savebank(
            @Field("token") String token,
            @Field("card_id") String card_id,
            @Field("id") String id,
            @Field("bank_name") String bank_name,
            @Field("holder_name") String holder_name,
            @Field("ac_no") String ac_no,
            @Field("ifsc_code") String ifsc_code,
            @Field("branch_name") String branch_name
    );

    /**
     * Text-only card save that keeps old_profile and old_business_image as string references.
     */
    @FormUrlEncoded
    @POST("cards/savecard")
    Call<ThemeItemResponse> savecard(@Field("token") String token,
                              @Field("card_id") String card_id,
                              @Field("slug") String slug,
                              @Field("title") String title,
                              @Field("sub_title") String sub_title,
                              @Field("short_description") String short_description,
                              @Field("business_name") String business_name,
                              @Field("old_profile") String old_profile,
                              @Field("old_business_image") String old_business_image
                              );

    /**
     * Two independent file parts, profile and business_image. Either may be null and is then left
     * out of the multipart body.
     */
    @Multipart
    @POST("cards/savecard")
    Call<ThemeItemResponse> savecardwithImage(@Part("token") RequestBody token,
                                                 @Part("card_id") RequestBody card_id,
                                       @Part("slug") RequestBody slug,
                                       @Part("title") RequestBody title,
                                       @Part("sub_title") RequestBody sub_title,
                                       @Part("short_description") RequestBody short_description,
                                       @Part("business_name") RequestBody business_name,
                                       @Part("old_profile") RequestBody old_profile,
                                       @Part("old_business_image") RequestBody old_business_image,
                                       @Part MultipartBody.Part profile,
                                       @Part MultipartBody.Part business_image);

    /**
     * Returns a raw ResponseBody that no converter parses. The caller must read it and close it,
     * or the underlying connection is not released.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> uploadapi( @Part MultipartBody.Part image);

    /**
     * Sends an API-KEY header taken from the argument. A null key leaves the header out. The reply
     * is a raw ResponseBody that the caller must close. Defaults.uploadWithBaseKey fills the key
     * from Constants.
     */
    @Multipart
    @POST("v2.0/remove_image_background")
    Call<ResponseBody> upload( @Part MultipartBody.Part image,
                                  @Part("preview") RequestBody preview,
                                  @Header("API-KEY") String apiKey);

    /**
     * Token-only, answered with a StatusMessage.
     */
    @FormUrlEncoded
    @POST("removeBackground")
    Call<StatusMessage> removeBackground(@Field("token") String token);

    /**
     * setFavouriteFrames and setFavouriteFramesP send identical fields to the same path and differ
     * only in the reply model. frames is one string, so any list must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("setFavouriteFrames")
    Call<SetFavoriteFrameResponse> setFavouriteFrames(@Field("token") String token,@Field("business_type") String business_type,@Field("frames") String frames,@Field("business_id") String business_id);

    /**
     * Same request as setFavouriteFrames, parsed into SetFavoriteFrameResponse2.
     */
    @FormUrlEncoded
    @POST("setFavouriteFrames")
    Call<SetFavoriteFrameResponse2> setFavouriteFramesP(@Field("token") String token, @Field("business_type") String business_type, @Field("frames") String frames, @Field("business_id") String business_id);

    /**
     * Posts to getJSONPostData and parses into the same DynamicFrameListResponse as getFrames.
     */
    @FormUrlEncoded
    @POST("getJSONPostData")
    Call<DynamicFrameListResponse> testFramejson(@Field("token") String token,@Field("type") String type,@Field("business_custom_id") String business_custom_id);

    /**
     * Posts to getFavouriteFrames. A null offset or frame_type is dropped from the form, which is
     * what Defaults.getFramesWithDefaults relies on when it passes null.
     */
    @FormUrlEncoded
    @POST("getFavouriteFrames")
    Call<DynamicFrameListResponse> getFrames(
            @Field("token") String token,
            @Field("offset") String offset,
            @Field("frame_type") String frame_type,
            @Field("business_data") String business_data,
            @Field("image_size_id") String imageSizeId
    );

    /**
     * A class declared inside an interface is implicitly public and static, so these helpers need
     * no RestApis instance of their own. Each one takes the instance as its first argument and
     * returns a raw Call.
     */
    final class Defaults {
        // Bit 2 of the mask selects offset "0", bit 4 the "Business" frame type.
        public static Call getFramesWithDefaults(RestApis restApis, String token, String frame_type, String business_data, String imageSizeId, int i) {
            // With the 2 bit clear, offset stays null, and Retrofit then sends no offset field at
            // all. Mask 2 gives offset "0" with the caller's frame_type. Mask 4 gives no offset
            // and frame_type "Business". Mask 6 gives both. Mask 1 changes nothing, because only
            // the 2 and 4 bits are tested.
            String offset = null;
            if ((i & 2) != 0) {
                offset = "0";
            }
            // The replacement happens only when the 4 bit is set. Otherwise the caller's
            // frame_type passes through unchanged, including null.
            return restApis.getFrames(token, offset, (i & 4) != 0 ? "Business" : frame_type, business_data, imageSizeId);
        }

        /**
         * Fills the API-KEY header of upload from Constants so callers don't pass it. preview goes
         * out as the part named "preview".
         */
        public static Call uploadWithBaseKey(RestApis restApis, MultipartBody.Part image, RequestBody preview) {
            // The key is read from Constants on every call rather than cached. If that method
            // returns null, Retrofit leaves the API-KEY header out.
            return restApis.upload(image, preview, Constants.baseKeyForSlazzer());
        }
    }

    /**
     * Multipart, but every text value is a Query parameter, so it travels in the URL query string,
     * not the body. Only the four image files go in the body, and a null file part is skipped. The
     * four BackgroundRemove flags are strings.
     */
    @Multipart
    @POST("addbusiness")
    Call<AddBusinessResponse> addBusiness(
            @Query("default_business_id") String default_business_id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Part MultipartBody.Part logo,
            @Part MultipartBody.Part logo_dark,
            @Part MultipartBody.Part watermark,
            @Part MultipartBody.Part watermark_dark

    );

    /**
     * Not multipart. Everything, including the four image references as strings, goes in the query
     * string, and Retrofit posts an empty body.
     */
    @POST("addbusiness")
    Call<AddBusinessResponse> addBusinesswithString(
            @Query("default_business_id") String default_business_id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("logo") String logo,
            @Query("logo_dark") String logo_dark,
            @Query("watermark") String watermark,
            @Query("watermark_dark") String watermark_dark

    );

    /**
     * The same query fields as addBusiness with no image fields at all, posted with an empty body.
     */
    @POST("addbusiness")
    Call<AddBusinessResponse> addBusiness1(
            @Query("default_business_id") String default_business_id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove

    );

    /**
     * Keyed by id instead of default_business_id. It adds default_business,
     * is_distributor_business and is_premium, which the multipart updateBusiness does not send.
     */
    @POST("updatebusiness")
    Call<UpdateBusinessResponse> updateBusinessString(
            @Query("id") String id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("logo") String logo,
            @Query("logo_dark") String logo_dark,
            @Query("watermark") String watermark,
            @Query("watermark_dark") String watermark_dark,
            @Query("default_business") String default_business,
            @Query("is_distributor_business") String is_distributor_business,
            @Query("is_premium") String is_premium

    );

    /**
     * The multipart update with four file parts. Unlike updateBusinessString and updateBusiness1,
     * it sends no default_business, is_distributor_business or is_premium.
     */
    @Multipart
    @POST("updatebusiness")
    Call<UpdateBusinessResponse> updateBusiness(
            @Query("id") String id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Part MultipartBody.Part logo,
            @Part MultipartBody.Part logo_dark,
            @Part MultipartBody.Part watermark,
            @Part MultipartBody.Part watermark_dark

    );

    /**
     * No image fields. It still sends the default_business, is_distributor_business and is_premium
     * flags in the query string.
     */
    @POST("updatebusiness")
    Call<UpdateBusinessResponse> updateBusiness1(
            @Query("id") String id,
            @Query("name") String name,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("website") String website,
            @Query("address") String address,
            @Query("business_category") String business_category,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("logoBackgroundRemove") String logoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("logoDarkBackgroundRemove") String logoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("default_business") String default_business,
            @Query("is_distributor_business") String is_distributor_business,
            @Query("is_premium") String is_premium
    );

    /**
     * The Java parameters default_business_id and email are sent as default_business_political_id
     * and designation. Six BackgroundRemove flags go out, and no images.
     */
    @POST("addPoliticalBusiness")
    Call<AddBusinessResponse> addPoliticalBusiness(
            @Query("default_business_political_id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove);

    /**
     * Same query fields as addPoliticalBusiness plus six file parts: party logo, dark party logo,
     * watermark, dark watermark, left image and right image. Null parts are skipped.
     */
    @Multipart
    @POST("addPoliticalBusiness")
    Call<AddBusinessResponse> addPoliticalBusinessWatermark(
            @Query("default_business_political_id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove,
            @Part MultipartBody.Part party_logo,
            @Part MultipartBody.Part party_logo_dark,
            @Part MultipartBody.Part watermark,
            @Part MultipartBody.Part watermark_dark,
            @Part MultipartBody.Part left_image,
            @Part MultipartBody.Part right_image

    );


    /**
     * The six image references go out as query strings instead of files, with an empty body.
     */
    @POST("addPoliticalBusiness")
    Call<AddBusinessResponse> addPoliticalBusinessWatermarkString(
            @Query("default_business_political_id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove,
            @Query("party_logo") String party_logo,
            @Query("party_logo_dark") String party_logo_dark,
            @Query("watermark") String watermark,
            @Query("watermark_dark") String watermark_dark,
            @Query("left_image") String left_image,
            @Query("right_image") String right_image

    );

    /**
     * The Java default_business_id argument goes out as default_political_business_id.
     */
    @FormUrlEncoded
    @POST("getmyAllPoliticalBusinessList")
    Call<PoliticalBusinessItemResponse> getmyAllPoliticalBusinessList(
            @Field("token") String token, @Field("default_political_business_id") String default_business_id);

    /**
     * The party_id argument is sent under the field name id.
     */
    @FormUrlEncoded
    @POST("removePoliticalBusiness")
    Call<StatusMessage> removePoliticalBusiness(
            @Field("token") String token, @Field("id") String party_id);

    /**
     * business_id comes before token, as in markascurrentbusiness. The reply is
     * PoliticalBusinessResponse.
     */
    @FormUrlEncoded
    @POST("markCurrentBusinessForPolitic")
    Call<PoliticalBusinessResponse> markCurrentBusinessForPolitic(
            @Field("business_id") String business_id,@Field("token") String token, @Field("business_data") String business_data);

    /**
     * party_id comes first, and the reply is the business model BusinessItemResponse, not a
     * political one.
     */
    @FormUrlEncoded
    @POST("updatePoliticalbusinesscategory")
    Call<BusinessItemResponse> updatePoliticalbusinesscategory(@Field("party_id") String party_id, @Field("token") String token, @Field("business_id") String business_id);

    /**
     * The Java default_business_id is sent as the id query parameter. This multipart variant, like
     * updateBusiness, sends no default_business or is_premium.
     */
    @Multipart
    @POST("updatePoliticalbusiness")
    Call<PoliticalBusinessUpdateResponse> updatePoliticalBusinessWatermark(
            @Query("id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove,
            @Part MultipartBody.Part party_logo,
            @Part MultipartBody.Part party_logo_dark,
            @Part MultipartBody.Part watermark,
            @Part MultipartBody.Part watermark_dark,
            @Part MultipartBody.Part left_image,
            @Part MultipartBody.Part right_image

    );


    /**
     * String-reference update that adds default_business and is_premium to the six image
     * references.
     */
    @POST("updatePoliticalbusiness")
    Call<PoliticalBusinessUpdateResponse> updatePoliticalBusinessWatermarkString(
            @Query("id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove,
            @Query("party_logo") String party_logo,
            @Query("party_logo_dark") String party_logo_dark,
            @Query("watermark") String watermark,
            @Query("watermark_dark") String watermark_dark,
            @Query("left_image") String left_image,
            @Query("right_image") String right_image,
            @Query("default_business") String default_business,
            @Query("is_premium") String is_premium


    );

    /**
     * No image fields. It still carries default_business and is_premium.
     */
    @POST("updatePoliticalbusiness")
    Call<PoliticalBusinessUpdateResponse> updatePoliticalbusiness(
            @Query("id") String default_business_id,
            @Query("name") String name,
            @Query("designation") String email,
            @Query("mobile") String mobile,
            @Query("mobile_second") String mobile_second,
            @Query("party_id") String party_id,
            @Query("facebook") String facebook,
            @Query("twitter") String twitter,
            @Query("instagram") String instagram,
            @Query("linkedin") String linkedin,
            @Query("youtube") String youtube,
            @Query("token") String token,
            @Query("partyLogoBackgroundRemove") String partyLogoBackgroundRemove,
            @Query("watermarkBackgroundRemove") String watermarkBackgroundRemove,
            @Query("partyLogoDarkBackgroundRemove") String partyLogoDarkBackgroundRemove,
            @Query("watermarkDarkBackgroundRemove") String watermarkDarkBackgroundRemove,
            @Query("leftImageBackgroundRemove") String leftImageBackgroundRemove,
            @Query("rightImageBackgroundRemove") String rightImageBackgroundRemove,
            @Query("default_business") String default_business,
            @Query("is_premium") String is_premium


    );

    /**
     * icon, url and text are single strings, so any list of links has to be encoded by the caller
     * into those fields.
     */
    @FormUrlEncoded
    @POST("cards/updatecontactdetails")
    Call<ThemeItemResponse> updatecontactdetails(@Field("token") String token,
                                          @Field("card_id") String card_id,
                                          @Field("mobile") String mobile,
                                          @Field("whatsapp") String whatsapp,
                                          @Field("email") String email,
                                          @Field("website") String website,
                                          @Field("address") String address,
                                          @Field("address_url") String address_url,
                                          @Field("icon") String icon,
                                          @Field("url") String url,
                                          @Field("text") String text
                                          );

    /**
     * Text-only profile edit. editmyprofilewithimage sends the same four values as parts plus a
     * file.
     */
    @FormUrlEncoded
    @POST("editmyprofile")
    Call<ProfileResponse> editmyprofile(
            @Field("name") String name,
            @Field("email") String email,
            @Field("token") String token,
            @Field("designation") String designation
    );

    /**
     * Same four text values as editmyprofile, as RequestBody parts, plus one file part.
     */
    @Multipart
    @POST("editmyprofile")
    Call<ProfileResponse> editmyprofilewithimage(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("token") RequestBody token,
            @Part("designation") RequestBody designation,
            @Part MultipartBody.Part file
    );

    /**
     * Keeps four existing image references as old_ strings when no new image is sent.
     */
    @FormUrlEncoded
    @POST("cards/updateprofile")
    Call<CardItemResponse> updateprofileWithoutImage(@Field("token") String token,
                                               @Field("card_id") String card_id,
                                               @Field("slug") String slug,
                                               @Field("title") String title,
                                               @Field("sub_title") String sub_title,
                                               @Field("short_description") String short_description,
                                               @Field("old_profile") String old_profile,
                                               @Field("old_banner") String old_banner,
                                               @Field("old_business_image") String old_business_image,
                                               @Field("old_business_banner") String old_business_banner,
                                               @Field("business_name") String business_name);

    /**
     * Four optional file parts: profile, banner, business image and business banner. Each null one
     * is left out, so any subset can be replaced.
     */
    @Multipart
    @POST("cards/updateprofile")
    Call<CardItemResponse> updateprofile(@Part("token") RequestBody token,
                                            @Part("card_id") RequestBody card_id,
                                            @Part("slug") RequestBody slug,
                               @Part("title") RequestBody title,
                               @Part("sub_title") RequestBody sub_title,
                               @Part("short_description") RequestBody short_description,
                               @Part("old_profile") RequestBody old_profile,
                               @Part("old_banner") RequestBody old_banner,
                               @Part("old_business_image") RequestBody old_business_image,
                               @Part("old_business_banner") RequestBody old_business_banner,
                               @Part("business_name") RequestBody business_name,
                               @Part MultipartBody.Part profile,
                               @Part MultipartBody.Part banner,
                               @Part MultipartBody.Part business_image,
                               @Part MultipartBody.Part business_banner);

    /**
     * Sends business_id and business_data together with frame_type.
     */
    @FormUrlEncoded
    @POST("getAllFrames")
    Call<AllFrameListResponse> getAllFrames(@Field("token") String token, @Field("frame_type") String frame_type, @Field("business_id") String business_id, @Field("business_data") String business_data
    );

    /**
     * Despite the get name, this posts to updateFreePhotoLimit, and the reply is parsed into
     * RemainingLimit.
     */
    @FormUrlEncoded
    @POST("updateFreePhotoLimit")
    Call<RemainingLimit> getUpdatedLimit(@Field("token") String token);

    /**
     * Token only, with no default id field.
     */
    @FormUrlEncoded
    @POST("getmyallbusinesspremium")
    Call<BusinessItemResponse> getmyallbusinesspremium(
            @Field("token") String token
    );

    /**
     * business_type is sent as a text part next to the photo file.
     */
    @Multipart
    @POST("savephotos")
    Call<StatusMessage> savephotos(@Part("token") RequestBody token,
                                           @Part("business_id") RequestBody business_id,
                                           @Part("business_type") RequestBody business_type,
                                           @Part MultipartBody.Part photo);

    /**
     * All contact details are plain strings, contact_no included.
     */
    @FormUrlEncoded
    @POST("addDistributor")
    Call<StatusMessage> addDistributor( @Field("token") String token,
                                          @Field("name") String name,
                                          @Field("city") String city,
                                          @Field("current_work") String current_work,
                                          @Field("contact_no") String contact_no,
                                          @Field("email") String email
    );

    /**
     * Adds work_experience and skills to the fields addDistributor sends.
     */
    @FormUrlEncoded
    @POST("addContentCreater")
    Call<StatusMessage> addContentCreater( @Field("token") String token,
                                           @Field("name") String name,
                                           @Field("city") String city,
                                           @Field("work_experience") String work_experience,
                                           @Field("skills") String skills,
                                           @Field("current_work") String current_work,
                                           @Field("contact_no") String contact_no,
                                           @Field("email") String email
    );

    /**
     * hide_branding is sent as a string flag.
     */
    @FormUrlEncoded
    @POST("cards/savetheme")
    Call<ThemeItemResponse> savetheme(
            @Field("token") String token,
            @Field("card_id") String card_id,
            @Field("theme_name") String theme_name,
            @Field("card_bg_type") String card_bg_type,
            @Field("theme_color") String theme_color,
            @Field("hide_branding") String hide_branding
    );

    /**
     * Multipart, but the text values travel as Query parameters in the URL. Only theme_image is in
     * the body. old_theme_image keeps the previous reference.
     */
    @Multipart
    @POST("cards/savetheme")
    Call<ThemeItemResponse> savethemeWithImage(
            @Query("token") String token,
            @Query("card_id") String card_id,
            @Query("theme_name") String theme_name,
            @Query("card_bg_type") String card_bg_type,
            @Query("theme_color") String theme_color,
            @Query("hide_branding") String hide_branding,
            @Query("old_theme_image") String old_theme_image,
            @Part MultipartBody.Part theme_image
    );

    /**
     * The date comes first and is a plain string field.
     */
    @FormUrlEncoded
    @POST("getdays")
    Call<DaysPageResponse> getdays(
            @Field("date") String date,
            @Field("token") String token,
            @Field("country_id") String country_id
    );

    /**
     * The first of four getSubSectionImage bindings. The three-field variants differ only in the
     * reply model: business, festival or greetings. The fourth also sends user_language.
     */
    @FormUrlEncoded
    @POST("getSubSectionImage")
    Call<SectionTrendingBusinessResponse> getSubSectionImageBusiness(@Field("token") String token,
                                                                        @Field("type") String type,
                                                                        @Field("category_id") String category_id
    );

    /**
     * Same request as getSubSectionImageBusiness, parsed into SectionTrendingFestivalResponse.
     */
    @FormUrlEncoded
    @POST("getSubSectionImage")
    Call<SectionTrendingFestivalResponse> getSubSectionImageFestival(@Field("token") String token,
                                                         @Field("type") String type,
                                                         @Field("category_id") String category_id
    );

    /**
     * Same request, parsed into GreetingsResponse.
     */
    @FormUrlEncoded
    @POST("getSubSectionImage")
    Call<GreetingsResponse> getSubSectionImageGreetings(@Field("token") String token,
                                                                    @Field("type") String type,
                                                                    @Field("category_id") String category_id
    );

    /**
     * Adds user_language and parses into SectionListResponse, the model getSectionById also
     * returns.
     */
    @FormUrlEncoded
    @POST("getSubSectionImage")
    Call<SectionListResponse> getSubSectionImage(@Field("token") String token,
                                                    @Field("type") String type,
                                                    @Field("category_id") String category_id,
                                                    @Field("user_language") String user_language
    );

    /**
     * Token-only banner request.
     */
    @FormUrlEncoded
    @POST("getBanners")
    Call<BannerResponse> getBanners(@Field("token") String token);

    /**
     * Posts to logoCategory with user_language.
     */
    @FormUrlEncoded
    @POST("logoCategory")
    Call<LogoCategoryResponse> getlogoCategory(@Field("token") String token, @Field("user_language") String user_language);

    /**
     * Paged by a string offset within one category_id.
     */
    @FormUrlEncoded
    @POST("logoCategoryImages")
    Call<LogoCategoryItemResponse> logoCategoryImages(@Field("token") String token, @Field("offset") String offset,
                                                         @Field("category_id") String category_id,
                                                         @Field("user_language") String user_language);

    /**
     * Token-only political category list.
     */
    @FormUrlEncoded
    @POST("getPoliticalCategory")
    Call<PoliticalCategoryListResponse> getPoliticalCategory(@Field("token") String token
    );

    /**
     * The type field selects the sticker set server-side.
     */
    @FormUrlEncoded
    @POST("getSticker")
    Call<StickersResponse> getSticker(@Field("token") String token,
                                         @Field("type") String type
    );

    /**
     * The type field selects the graphic set server-side.
     */
    @FormUrlEncoded
    @POST("getGraphic")
    Call<GraphicsResponse> getGraphic(@Field("token") String token,
                                         @Field("type") String type);

    /**
     * The Java name differs from the path, which is getAppData.
     */
    @FormUrlEncoded
    @POST("getAppData")
    Call<HomePageResponse> getHomePageData(
            @Field("token") String token
    );

    /**
     * Filters by type and country_id.
     */
    @FormUrlEncoded
    @POST("getMusicList")
    Call<MusicResponse> getMusicList(
            @Field("token") String token,
            @Field("type") String type,
            @Field("country_id") String country_id
    );

    /**
     * Records a download and parses the reply into MusicResponse, the same model getMusicList
     * uses. It sends both business and business_id.
     */
    @FormUrlEncoded
    @POST("userDownloadPhoto")
    Call<MusicResponse> userDownloadPhoto(
            @Field("token") String token,
            @Field("type") String type,
            @Field("business_type") String business_type,
            @Field("category_id") String category_id,
            @Field("business") String business,
            @Field("business_id") String business_id);

    /**
     * Posts to getCustomCategoryPostData.
     */
    @FormUrlEncoded
    @POST("getCustomCategoryPostData")
    Call<CustomCategoryResponse> getCustomCategoryPosts(@Field("token") String token,
                                                           @Field("post_type") String post_type,
                                                           @Field("user_language") String user_language,
                                                           @Field("country_id") String country_id
    );


    /**
     * Token-only, parsed into ReferralResponse, as the withdraw and payment-detail calls are.
     */
    @FormUrlEncoded
    @POST("getReferralData")
    Call<ReferralResponse> getReferralData(@Field("token") String token);

    /**
     * Sends both default_business_id and default_political_business_id. A null one is omitted.
     */
    @FormUrlEncoded
    @POST("getBusinessAudio")
    Call<AudioListResponse> getBusinessAudio(@Field("token") String token, @Field("default_business_id") String defaultBusinessId, @Field("default_political_business_id") String default_political_business_id, @Field("country_id") String country_id
    );


    /**
     * catid comes before token, and the path is getLanguageWiseCustomPost. offset and
     * image_size_id are strings.
     */
    @FormUrlEncoded
    @POST("getLanguageWiseCustomPost")
    Call<CustomCategoryPostResponse> getLanguageCustomeCategoryPost(@Field("catid") String catid,
                                                                       @Field("token") String token,
                                                                       @Field("languageid") String languageid,
                                                                       @Field("offset") String offset,
                                                                       @Field("sub_category_id") String sub_category_id,
                                                                       @Field("image_size_id") String image_size_id,
                                                                       @Field("user_language") String user_language
    );

    /**
     * Parsed into LanguagesItemResponse, the model SetUserLanguage also returns.
     */
    @FormUrlEncoded
    @POST("getLanguageWithImage")
    Call<LanguagesItemResponse> getLanguageWithImage(@Field("token") String token, @Field("country_id") String country_id, @Field("user_language") String user_language);


    /**
     * The path starts with an upper-case S, and the language is a single string.
     */
    @FormUrlEncoded
    @POST("SetUserLanguage")
    Call<LanguagesItemResponse> SetUserLanguage(@Field("token") String token, @Field("language") String language);


    /**
     * Token-only history, parsed into WalletHistoryResponse.
     */
    @FormUrlEncoded
    @POST("withdrawHistory")
    Call<WalletHistoryResponse> withdrawHistory(
            @Field("token") String token
    );

    /**
     * Token-only request, answered with ReferralResponse.
     */
    @FormUrlEncoded
    @POST("withdrawRequest")
    Call<ReferralResponse> withdrawRequest(
            @Field("token") String token
    );


    /**
     * The upi_id is the only detail sent with the token.
     */
    @FormUrlEncoded
    @POST("updatePaymentDetail")
    Call<ReferralResponse> updatePaymentDetail(
            @Field("token") String token,
            @Field("upi_id") String upi_id
    );




    /**
     * page_ids is one string, so several ids must be joined by the caller before sending.
     */
    @FormUrlEncoded
    @POST("SocialLoginsFacebookPage")
    Call<SocialLinkedListResponse> SocialLoginsFacebookPage(
            @Field("token") String token,
            @Field("profile_id") String profile_id,
            @Field("page_ids") String page_ids
    );


    /**
     * Same shape as SocialLoginsFacebookPage on the LinkedIn path.
     */
    @FormUrlEncoded
    @POST("SocialLoginsLinkedInPage")
    Call<SocialLinkedListResponse> SocialLoginsLinkedInPage(
            @Field("token") String token,
            @Field("profile_id") String profile_id,
            @Field("page_ids") String page_ids
    );

    /**
     * profile_type together with profile_id picks the profile to remove.
     */
    @FormUrlEncoded
    @POST("RemoveSocialProfile")
    Call<SocialLinkedListResponse> RemoveSocialProfile(
            @Field("token") String token,
            @Field("profile_type") String profile_type,
            @Field("profile_id") String profile_id
    );

    /**
     * Removes one page by page_id and returns the linked-account model.
     */
    @FormUrlEncoded
    @POST("removeSocialPageFacebook")
    Call<SocialLinkedListResponse> removeSocialPageFacebook(
            @Field("token") String token,
            @Field("page_id") String page_id
    );

    /**
     * Same shape as removeSocialPageFacebook.
     */
    @FormUrlEncoded
    @POST("removeSocialPageLinkedIn")
    Call<SocialLinkedListResponse> removeSocialPageLinkedIn(
            @Field("token") String token,
            @Field("page_id") String page_id
    );

    /**
     * Schedule removal is parsed into SocialLinkedListResponse, not a schedule model.
     */
    @FormUrlEncoded
    @POST("removeSchedulePost")
    Call<SocialLinkedListResponse> removeSchedulePost(
            @Field("token") String token,
            @Field("id") String id
    );

    /**
     * Multipart with no file part: every value, including date, time and the per-platform targets,
     * is a RequestBody text part.
     */
    @Multipart
    @POST("reSchedulePost")
    Call<StatusMessage> reSchedulePost(@Part("token") RequestBody token,
                                         @Part("id") RequestBody id,
                                         @Part("date") RequestBody date,
                                         @Part("time") RequestBody time,
                                         @Part("media_type") RequestBody media_type,
                                            @Part("caption") RequestBody caption,
                                         @Part("hashtag") RequestBody hashtag,
                                            @Part("twitter") RequestBody twitter,
                                         @Part("linkedin") RequestBody linkedin,
                                         @Part("linkedin_page") RequestBody linkedin_page,
                                            @Part("facebook_page") RequestBody facebook_page,
                                         @Part("facebook") RequestBody facebook,
                                            @Part("instagram") RequestBody instagram
    );

    /**
     * The immediate-share counterpart of schedulePost. It has no date or time parts, and the media
     * file is the only unnamed part.
     */
    @Multipart
    @POST("sharePost")
    Call<StatusMessage> sharePost(@Part("token") RequestBody token,
                                       @Part("media_type") RequestBody media_type,
                                       @Part("caption") RequestBody caption,
                                       @Part("hashtag") RequestBody hashtag,
                                       @Part("twitter") RequestBody twitter,
                                       @Part("linkedin") RequestBody linkedin,
                                       @Part("linkedin_page") RequestBody linkedin_page,
                                       @Part("facebook_page") RequestBody facebook_page,
                                       @Part("facebook") RequestBody facebook,
                                       @Part("instagram") RequestBody instagram,
                                       @Part MultipartBody.Part media
    );

    /**
     * sharePost's parts plus date and time. The media part comes last.
     */
    @Multipart
    @POST("schedulePost")
    Call<StatusMessage> schedulePost(@Part("token") RequestBody token,
                                          @Part("date") RequestBody date,
                                          @Part("time") RequestBody time,
                                          @Part("media_type") RequestBody media_type,
                                          @Part("caption") RequestBody caption,
                                          @Part("hashtag") RequestBody hashtag,
                                          @Part("twitter") RequestBody twitter,
                                          @Part("linkedin") RequestBody linkedin,
                                          @Part("linkedin_page") RequestBody linkedin_page,
                                          @Part("facebook_page") RequestBody facebook_page,
                                          @Part("facebook") RequestBody facebook,
                                          @Part("instagram") RequestBody instagram,
                                          @Part MultipartBody.Part media
    );

    /**
     * Scheduled history is paged by a string offset.
     */
    @FormUrlEncoded
    @POST("getScheduledHistory")
    Call<ScheduleHistoryListResponse> getScheduledPostHistory(
            @Field("token") String token,
            @Field("offset") String offset
    );

    /**
     * Token only, with no paging.
     */
    @FormUrlEncoded
    @POST("getScheduledPost")
    Call<ScheduleListResponse> getScheduledPost(
            @Field("token") String token
    );

    /**
     * The VoiceApiRequest body is serialized by the converter, and the Content-Type header is
     * fixed to JSON. The String reply needs a converter able to produce String, and X-API-KEY is
     * supplied per call.
     */
    @Headers("Content-Type: application/json")
    @POST("signin")
    Call<String> signin(@Body VoiceApiRequest request, @Header("X-API-KEY") String apiKey);

    /**
     * Same body and header as signin on the voiceapi path.
     */
    @Headers("Content-Type: application/json")
    @POST("voiceapi")
    Call<String> voiceapi(@Body VoiceApiRequest request, @Header("X-API-KEY") String apiKey);

    //this is the social login api
    @FormUrlEncoded
    @POST("SocialLogins")
    Call<SocialListResponse> socialLogins(@Field("token") String token,
                                     @Field("type") String type,
                                     @Field("auth_token") String authToken,@Field("login_for") String login_for
    );

    //this is the social login api
    @FormUrlEncoded
    @POST("SocialLogins")
    Call<SocialListResponse> socialLoginsinstagram(@Field("token") String token,
                                                  @Field("type") String type,
                                                  @Field("auth_token") String authToken, @Field("login_for") String login_for, @Field("instagram_ids") String instagram_ids
    );

    /**
     * SocialLogins again, with the token sent under access_token_twitter and a secret key. The
     * response is the linked account, as socialLogins answers it.
     */
    @FormUrlEncoded
    @POST("SocialLogins")
    Call<SocialListResponse> socialLoginsTwitter(@Field("token") String token,
                                                  @Field("type") String type,
                                                  @Field("access_token_twitter") String authToken, @Field("access_token_secret_twitter") String access_token_secret_twitter, @Field("login_for") String login_for
    );

    /**
     * The type field selects the background set.
     */
    @FormUrlEncoded
    @POST("getBackground")
    Call<BackgroundResponse> getBackground(@Field("token") String token,
                                              @Field("type") String type
    );

    /**
     * Token-only request for credit plans, parsed into BgRemoverPlanList.
     */
    @FormUrlEncoded
    @POST("getBGRemoveCreditPlan")
    Call<BgRemoverPlanList> getBGRemoveCreditPlan(@Field("token") String token
    );

    /**
     * plan_id, payment_id and currency are all plain strings.
     */
    @FormUrlEncoded
    @POST("purchaseBGRemovePlan")
    Call<PurchaseBgRemoverPlanResponse> purchaseBGRemovePlan(@Field("token") String token,@Field("plan_id") String plan_id,@Field("payment_id") String payment_id,@Field("currency") String currency
    );

}

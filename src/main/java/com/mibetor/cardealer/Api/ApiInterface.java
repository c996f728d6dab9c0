/*
 * Declares the app's server calls for Retrofit. Each method returns an unstarted Call that the
 * caller runs with execute or enqueue, and the service's converter decodes the body into the named
 * model. Because each call supplies its path through @Url, a relative value is resolved against
 * the base URL, while an absolute one replaces it. Most calls send a RequestBody built by the
 * caller; the four form submissions send url-encoded fields instead, one per parameter. Several
 * models are shared: DefaultResponse for logout, notification status and favourite removal, and
 * ResetPasswordResponce for the password change and every form.
 */
package com.mibetor.cardealer.Api;

import com.google.gson.JsonElement;
import com.mibetor.cardealer.Models.AboutUsResponce;
import com.mibetor.cardealer.Models.AddToFavorite;
import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.Models.CarList;
import com.mibetor.cardealer.Models.DefaultResponse;
import com.mibetor.cardealer.Models.FavoriteCar;
import com.mibetor.cardealer.Models.ForgotPasswordResponce;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.Models.LoginResponce;
import com.mibetor.cardealer.Models.MycarlistModel;
import com.mibetor.cardealer.Models.PostCountResponce;
import com.mibetor.cardealer.Models.PushNotificationResponce;
import com.mibetor.cardealer.Models.ResetPasswordResponce;
import com.mibetor.cardealer.Models.SearchCar;
import com.mibetor.cardealer.Models.SignUpResponce;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The dealer site's endpoints. Every method takes its path (relative to the service's base URL,
 * possibly with "?lang=xx") as the first argument; RequestBody arguments are JSON.
 */
public interface ApiInterface {

    @POST
    Call<HomeResponce> callHomePage(@Url String url, @Body RequestBody body);

    @POST
    Call<CarList> getCarList(@Url String url, @Body RequestBody body);

    /**
     * Returns the raw ResponseBody rather than a model, so the caller parses the filter JSON
     * itself and must close the body after reading it.
     */
    @POST
    Call<ResponseBody> getFilterList(@Url String url, @Body RequestBody body);

    /**
     * Decodes into CarDetailResponce, whose related cars and review stamps feed
     * RelatedVehicleAdapter and ReviewStampsAdapter.
     */
    @POST
    Call<CarDetailResponce> getCarDetails(@Url String url, @Body RequestBody body);

    /**
     * A GET with per_page added to the query string; the parameter is left out when perPage is
     * null. The result is a bare JsonElement, so posts of any shape parse without a model class.
     */
    @GET
    Call<JsonElement> getBlogPosts(@Url String url, @Query("per_page") String perPage);

    /**
     * One model, AboutUsResponce, is used for whichever static page the url and body select.
     */
    @POST
    Call<AboutUsResponce> staticPage(@Url String url, @Body RequestBody body);

    @POST
    Call<LoginResponce> loginUser(@Url String url, @Body RequestBody body);

    @POST
    Call<SignUpResponce> createUserAccount(@Url String url, @Body RequestBody body);

    @POST
    Call<ForgotPasswordResponce> forgotUserPassword(@Url String url, @Body RequestBody body);

    @POST
    Call<ResetPasswordResponce> updateUserPassword(@Url String url, @Body RequestBody body);

    @POST
    Call<DefaultResponse> logoutUser(@Url String url, @Body RequestBody body);

    @POST
    Call<DefaultResponse> notificationStatus(@Url String url, @Body RequestBody body);

    /**
     * Decodes into SearchCar, whose Datum items SearchAdapter shows.
     */
    @POST
    Call<SearchCar> searchCar(@Url String url, @Body RequestBody body);

    /**
     * Adding decodes as AddToFavorite while removal decodes as DefaultResponse, so the two calls
     * report their result through different models.
     */
    @POST
    Call<AddToFavorite> addFavouriteCar(@Url String url, @Body RequestBody body);

    @POST
    Call<DefaultResponse> removeFromFavorite(@Url String url, @Body RequestBody body);

    @POST
    Call<FavoriteCar> getFavoriteCarList(@Url String url, @Body RequestBody body);

    /** Lists this device's notifications ("push_notifications") or deletes some ("delete_notifications"). */
    @POST
    Call<PushNotificationResponce> userNotificationList(@Url String url, @Body RequestBody body);

    @POST
    Call<PostCountResponce> getpostcount(@Url String url, @Body RequestBody body);

    @POST
    Call<MycarlistModel> getMyCarList(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Call<ResetPasswordResponce> requestMakeOffer(@Url String url, @Field("car_id") String carId, @Field("first_name") String firstName,
                                                 @Field("last_name") String lastName, @Field("email") String email, @Field("phone") String phone,
                                                 @Field("message") String message, @Field("offer_price") String offerPrice);

    /**
     * preferred_contact is sent as the plain text the caller passes.
     */
    @FormUrlEncoded
    @POST
    Call<ResetPasswordResponce> requestForMoreInfo(@Url String url, @Field("car_id") String carId, @Field("first_name") String firstName,
                                                   @Field("last_name") String lastName, @Field("email") String email, @Field("phone") String phone,
                                                   @Field("address") String address, @Field("state") String state, @Field("zip") String zip,
                                                   @Field("preferred_contact") String preferredContact);

    /**
     * Every value is sent as text, including numbers such as monthly_rent, annual_income and the
     * three date-of-birth parts, so formatting and checks must happen before the call. The many
     * String parameters are matched by position only, so swapping two at a call site still
     * compiles and sends the values under the wrong names.
     */
    @FormUrlEncoded
    @POST
    Call<ResetPasswordResponce> formsFinancialForm(@Url String url, @Field("car_id") String carId, @Field("first_name") String firstName,
                                                   @Field("middle_name") String middleName, @Field("last_name") String lastName, @Field("address") String address,
                                                   @Field("city") String city, @Field("state") String state, @Field("zip") String zip, @Field("email") String email,
                                                   @Field("daytime_phone") String daytimePhone, @Field("mobile_phone") String mobilePhone,
                                                   @Field("dob_month") String dobMonth, @Field("dob_day") String dobDay, @Field("dob_year") String dobYear,
                                                   @Field("ssn") String ssn, @Field("employer_name") String employerName, @Field("employer_phone") String employerPhone,
                                                   @Field("job_title") String jobTitle, @Field("living_arrangements") String livingArrangements,
                                                   @Field("monthly_rent") String monthlyRent, @Field("address_years") String addressYears,
                                                   @Field("address_months") String addressMonths, @Field("employment_years") String employmentYears,
                                                   @Field("employment_months") String employmentMonths, @Field("annual_income") String annualIncome,
                                                   @Field("other_income_amount") String otherIncomeAmount, @Field("other_income_source") String otherIncomeSource,
                                                   @Field("additional_info") String additionalInfo);

    /**
     * Takes the same 28 fields as formsFinancialForm, then a joint_ copy of each one except
     * car_id, plus joint_relationship and joint_agree. jointAgree is written with its toString, so
     * the form receives the text true or false.
     */
    @FormUrlEncoded
    @POST
    Call<ResetPasswordResponce> formsFinancialFormJoin(@Url String url, @Field("car_id") String carId, @Field("first_name") String firstName,
                                                       @Field("middle_name") String middleName, @Field("last_name") String lastName, @Field("address") String address,
                                                       @Field("city") String city, @Field("state") String state, @Field("zip") String zip, @Field("email") String email,
                                                       @Field("daytime_phone") String daytimePhone, @Field("mobile_phone") String mobilePhone,
                                                       @Field("dob_month") String dobMonth, @Field("dob_day") String dobDay, @Field("dob_year") String dobYear,
                                                       @Field("ssn") String ssn, @Field("employer_name") String employerName, @Field("employer_phone") String employerPhone,
                                                       @Field("job_title") String jobTitle, @Field("living_arrangements") String livingArrangements,
                                                       @Field("monthly_rent") String monthlyRent, @Field("address_years") String addressYears,
                                                       @Field("address_months") String addressMonths, @Field("employment_years") String employmentYears,
                                                       @Field("employment_months") String employmentMonths, @Field("annual_income") String annualIncome,
                                                       @Field("other_income_amount") String otherIncomeAmount, @Field("other_income_source") String otherIncomeSource,
                                                       @Field("additional_info") String additionalInfo,
                                                       @Field("joint_first_name") String jointFirstName, @Field("joint_middle_name") String jointMiddleName,
                                                       @Field("joint_last_name") String jointLastName, @Field("joint_relationship") String jointRelationship,
                                                       @Field("joint_address") String jointAddress, @Field("joint_city") String jointCity,
                                                       @Field("joint_state") String jointState, @Field("joint_zip") String jointZip,
                                                       @Field("joint_email") String jointEmail, @Field("joint_daytime_phone") String jointDaytimePhone,
                                                       @Field("joint_mobile_phone") String jointMobilePhone, @Field("joint_dob_month") String jointDobMonth,
                                                       @Field("joint_dob_day") String jointDobDay, @Field("joint_dob_year") String jointDobYear,
                                                       @Field("joint_ssn") String jointSsn, @Field("joint_employer_name") String jointEmployerName,
                                                       @Field("joint_employer_phone") String jointEmployerPhone, @Field("joint_job_title") String jointJobTitle,
                                                       @Field("joint_living_arrangements") String jointLivingArrangements,
                                                       @Field("joint_monthly_rent") String jointMonthlyRent, @Field("joint_address_years") String jointAddressYears,
                                                       @Field("joint_address_months") String jointAddressMonths,
                                                       @Field("joint_employment_years") String jointEmploymentYears,
                                                       @Field("joint_employment_months") String jointEmploymentMonths,
                                                       @Field("joint_annual_income") String jointAnnualIncome,
                                                       @Field("joint_other_income_amount") String jointOtherIncomeAmount,
                                                       @Field("joint_other_income_source") String jointOtherIncomeSource,
                                                       @Field("joint_additional_info") String jointAdditionalInfo, @Field("joint_agree") boolean jointAgree);
}

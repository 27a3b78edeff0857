/*
 * Declares the app's server calls as a Retrofit interface. Every method posts to the same absolute
 * address, and the calls differ only in the fields they send, beginning with method. Plain calls
 * send form-encoded fields, while the incident and complaint calls use multipart bodies so a file
 * can travel with text parts. RestCallback casts every successful body to ServerResponse, so
 * response types used with it must extend that class.
 */
package com.pk.gov.pitb.hamwatan.network;

import com.pk.gov.pitb.hamwatan.api.response.LoginResponse;
import com.pk.gov.pitb.hamwatan.api.response.RegisterComplaintResponse;
import com.pk.gov.pitb.hamwatan.api.response.ResponseForgotPassword;
import com.pk.gov.pitb.hamwatan.api.response.ResponseMyComplaint;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.api.response.ServicesSync;
import com.pk.gov.pitb.hamwatan.api.response.SignupResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<ServicesSync> getServices(
            @Field("method") String method,
            @Field("version_name") String versionName
    );

    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<ResponseForgotPassword> forgotPassword(
            @Field("method") String method,
            @Field("user_email") String userEmail
    );

    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<LoginResponse> login(
            @Field("method") String method,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * The int user id is sent as decimal text in the form body, so 42 becomes user_id=42.
     */
    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<ResponseMyComplaint> getMyComplaints(
            @Field("method") String method,
            @Field("user_id") int user_id
    );

    /**
     * Each argument becomes one form field under the name in its annotation. A null argument is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<SignupResponse> signup(
            @Field("method") String method,
            @Field("user_name") String userName,
            @Field("password") String password,
            @Field("user_full_name") String user_full_name,
            @Field("user_father_name") String user_father_name,
            @Field("user_cnic_no") String user_cnic_no,
            @Field("user_iqama_no") String user_iqama_no,
            @Field("user_address_pak") String user_address_pak,
            @Field("user_address_ksa") String user_address_ksa,
            @Field("user_email") String userEmail,
            @Field("user_mobile_no") String userMobileNo,
            @Field("date_of_entry") String date_of_entry,
            @Field("user_employer_name") String user_employer_name,
            @Field("user_profession") String user_profession,
            @Field("user_whatsapp_no") String user_whatsapp_no,
            @Field("passport_no") String passport_no
    );

    @FormUrlEncoded
    @POST(AppWebServices.API_GET_SERVICES)
    Call<ServerResponse> changePassword(
            @Field("method") String method,
            @Field("user_id") int userId,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword
    );

    /**
     * The six named text parts must already be RequestBody values, such as those from
     * NetworkUtility.toRequestBody. The last, unnamed part carries the evidence file with its own
     * headers.
     */
    @Multipart
    @POST(AppWebServices.API_GET_SERVICES)
    Call<ServerResponse> reportIncident(
            @Part("method") RequestBody method,
            @Part("user_id") RequestBody userId,
            @Part("report_incident_type") RequestBody report_incident_type,
            @Part("report_incident_location_id") RequestBody report_incident_location_id,
            @Part("report_incident_date") RequestBody report_incident_date,
            @Part("report_incident_detail") RequestBody report_incident_detail,
            @Part MultipartBody.Part incident_evidence
    );

    /**
     * Same multipart shape as reportIncident, but with eight named text parts followed by one file
     * part for the complaint evidence.
     */
    @Multipart
    @POST(AppWebServices.API_GET_SERVICES)
    Call<RegisterComplaintResponse> registerComplaint(
            @Part("method") RequestBody method,
            @Part("user_id") RequestBody userId,
            @Part("complaint_department_id") RequestBody complaint_department_id,
            @Part("complaint_category_id") RequestBody complaint_category_id,
            @Part("complaint_subcategory_id") RequestBody complaint_subcategory_id,
            @Part("complaint_location_id") RequestBody complaint_location_id,
            @Part("complaint_issue_id") RequestBody complaint_issue_id,
            @Part("complaint_question") RequestBody complaint_question,
            @Part MultipartBody.Part complaint_evidence
    );

}

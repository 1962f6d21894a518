/*
 * Declares three Retrofit POST calls, each sending a model as the JSON body to a path relative to
 * the client's base URL and returning a DataResponseModel.
 */
package com.main.stylish.fonts.rest;

import com.main.stylish.fonts.DataResponseModel;
import com.main.stylish.fonts.FeedbackModel;
import com.main.stylish.fonts.PurchaseSummaryModel;
import com.main.stylish.fonts.UserModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("stylish_fonts/add_purchase.php")
    Call<DataResponseModel> addPurchaseDetails(@Body PurchaseSummaryModel purchaseModel);

    @POST("stylish_fonts/add_user.php")
    Call<DataResponseModel> addUserDetails(@Body UserModel userModel);

    @POST("stylish_fonts/add_feedback.php")
    Call<DataResponseModel> addFeedback(@Body FeedbackModel feedbackModel);
}

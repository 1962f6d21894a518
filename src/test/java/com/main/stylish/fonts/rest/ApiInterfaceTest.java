/*
 * Builds an ApiInterface over Retrofit with Gson against a StandInServer on a free port, posts a
 * feedback, a user and a purchase model, and checks both the parsed status and the raw JSON the
 * server kept for each endpoint path. The server is stopped in finally so its port is released
 * even when an assertion fails.
 */
package com.main.stylish.fonts.rest;

import static org.junit.Assert.assertEquals;

import com.main.stylish.fonts.FeedbackModel;
import com.main.stylish.fonts.PurchaseSummaryModel;
import com.main.stylish.fonts.UserModel;
import com.main.stylish.fonts.server.StandInServer;

import org.junit.Test;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInterfaceTest {

    @Test
    public void postsTheModelsAsJsonAndReadsTheAnswer() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports for the base URL.
        StandInServer server = new StandInServer(0);
        try {
            ApiInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
            FeedbackModel feedback = new FeedbackModel();
            feedback.userDeviceId = "d1";
            feedback.userCountry = "IN";
            feedback.rating = "5";
            feedback.feedback = "Nice";
            UserModel user = new UserModel();
            user.userDeviceId = "d1";
            PurchaseSummaryModel purchase = new PurchaseSummaryModel();
            purchase.productId = "pro";
            // execute() runs each call synchronously on this thread, so no looper or wait is
            // needed before reading the bodies.
            assertEquals("success", api.addFeedback(feedback).execute().body().status);
            assertEquals("success", api.addUserDetails(user).execute().body().status);
            assertEquals("success", api.addPurchaseDetails(purchase).execute().body().status);
            Map<String, String> got = server.getReceived();
            // Gson leaves out null fields by default, so the user and purchase bodies hold only
            // the one field that was set; the expected strings also fix the order in which the
            // fields are written.
            assertEquals("{\"userDeviceId\":\"d1\",\"userCountry\":\"IN\",\"rating\":\"5\",\"feedback\":\"Nice\"}",
                    got.get("/stylish_fonts/add_feedback.php"));
            assertEquals("{\"userDeviceId\":\"d1\"}", got.get("/stylish_fonts/add_user.php"));
            assertEquals("{\"productId\":\"pro\"}", got.get("/stylish_fonts/add_purchase.php"));
        } finally {
            server.stop();
        }
    }
}

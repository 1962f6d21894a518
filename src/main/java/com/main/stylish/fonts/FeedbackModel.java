/*
 * Gson data holder for one piece of user feedback: device id, country, rating and text, each
 * serialized as a string.
 */
package com.main.stylish.fonts;

import com.google.gson.annotations.SerializedName;

public class FeedbackModel
{

    @SerializedName("userDeviceId")
    public String userDeviceId;

    @SerializedName("userCountry")
    public String userCountry;

    @SerializedName("rating")
    public String rating;

    @SerializedName("feedback")
    public String feedback;
}

/*
 * Carries a device id and a country, under the same names in Gson's JSON.
 */
package com.main.stylish.fonts;

import com.google.gson.annotations.SerializedName;

public class UserModel
{

    @SerializedName("userDeviceId")
    public String userDeviceId;

    @SerializedName("userCountry")
    public String userCountry;
}

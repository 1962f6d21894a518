/*
 * Gson maps the device id, product id and purchase token to and from JSON keys of the same names.
 */
package com.main.stylish.fonts;

import com.google.gson.annotations.SerializedName;

public class PurchaseSummaryModel
{

    @SerializedName("userDeviceId")
    public String userDeviceId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("purchaseToken")
    public String purchaseToken;
}

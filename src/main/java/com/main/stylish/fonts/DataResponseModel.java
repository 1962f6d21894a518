/*
 * Gson fills status and message from JSON keys of the same names.
 */
package com.main.stylish.fonts;

import com.google.gson.annotations.SerializedName;

public class DataResponseModel
{

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}

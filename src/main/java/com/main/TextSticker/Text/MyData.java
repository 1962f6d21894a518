/*
 * Holds three public static int arrays, each initially empty and reassignable.
 */
package com.main.TextSticker.Text;

public class MyData {

    public static  int[] myLogos = {};

    public static  int[] myTemplates = {};

    public static  int[] texturesData = {};
}

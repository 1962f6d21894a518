/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.main.stylish.fonts;

public class QuotesModel {
}

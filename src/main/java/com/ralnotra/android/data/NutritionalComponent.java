/*
 * Lists the nutrients that NutritionalData can look up either as an amount or as a percentage.
 */
package com.ralnotra.android.data;

public enum NutritionalComponent {
    
    CALORIE,
    CALORIE_KJ,
    FAT,
    SAT_FAT,
    CARBOHYDRATE,
    SUGAR,
    FIBER,
    SALT,
    PROTEIN;

}

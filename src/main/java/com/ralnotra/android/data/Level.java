/*
 * Holds one loyalty level as two ints and two strings, and turns the level type into a status
 * message, a color and an icon for the UI. All three lookups go through
 * UserProfileData.LoyaltyType.fromValue(levelType). Each handles SILVER and GOLD, and any other
 * value falls back to a default. The object passes between Android components as a Parcelable, so
 * the constructor that reads a Parcel and writeToParcel must stay in step.
 */
package com.ralnotra.android.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ralnotra.android.R;

import unnamed.BirthdayRules;

public class Level implements Parcelable {
	private int points;
	private int levelType;
	private String name;
	private String description;
	
	public Level(int points, int levelType, String name, String description) {
		this.points = points;
		this.levelType = levelType;
		this.name = name;
		this.description = description;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side, or
	 * adding a field to only one side, shifts every later value.
	 */
	private Level(Parcel parcel) {
		points = parcel.readInt();
		levelType = parcel.readInt();
		name = parcel.readString();
		description = parcel.readString();
	}

	@Override public int describeContents() { return 0; }
	
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(points);
		dest.writeInt(levelType);
		dest.writeString(name);
		dest.writeString(description);
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * The date the level row is dated with, as the server sent it.
	 */
	public String getDate() {
		return description;
	}
	
	/**
	 * Passes the raw description through BirthdayRules.format. The result is the extra format
	 * argument in the gold-upload message and in both keep messages.
	 */
	private String getFormattedDescription() {
		return BirthdayRules.format(description);
	}
	
	/**
	 * Chooses a branch by comparing points against levelType, then a message by loyalty type. For
	 * example, points 10 with levelType 5 takes the first branch, 5 with 10 the second, and equal
	 * values the third. In each branch only SILVER and GOLD set a message, so any other type
	 * returns the fixed default.
	 */
	public String getStatusMessage(Context context) {
		String statusMsg = "Sin nivel";
		
		if (points > levelType) {
			switch (UserProfileData.LoyaltyType.fromValue(levelType)) {
				case SILVER:
					// Unlike the other cases, this one uses getString alone, so no color or
					// description is substituted into it.
					statusMsg = context.getString(R.string.profile_my_mcdonalds_you_have_fallen_to_silver_level_android);
					break;
				case GOLD:
					statusMsg = String.format(context.getString(R.string.profile_my_mcdonalds_you_have_fallen_to_gold_level),
							ContextCompat.getColor(context, R.color.gold_level));
					break;
			}
		} else if (points < levelType) {
			switch (UserProfileData.LoyaltyType.fromValue(levelType)) {
				case SILVER:
					statusMsg = String.format(context.getString(R.string.profile_my_mcdonalds_you_have_uploaded_to_silver_level),
							ContextCompat.getColor(context, R.color.silver_level));
					break;
				case GOLD:
					statusMsg = String.format(context.getString(R.string.profile_my_mcdonalds_you_have_uploaded_to_gold_level),
							ContextCompat.getColor(context, R.color.gold_level),
							getFormattedDescription());
					break;
			}
		} else {
			switch (UserProfileData.LoyaltyType.fromValue(levelType)) {
				case SILVER:
					statusMsg = String.format(context.getString(R.string.profile_my_mcdonalds_keep_to_silver_level),
							ContextCompat.getColor(context, R.color.silver_level),
							getFormattedDescription());
					break;
				case GOLD:
					statusMsg = String.format(context.getString(R.string.profile_my_mcdonalds_keep_to_gold_level),
							ContextCompat.getColor(context, R.color.gold_level),
							getFormattedDescription());
					break;
			}
		}
		
		return statusMsg;
	}
	
	public int getLevelColor(Context context) {
		switch (UserProfileData.LoyaltyType.fromValue(levelType)) {
			case SILVER:
				return ContextCompat.getColor(context, R.color.silver_level);
			case GOLD:
				return ContextCompat.getColor(context, R.color.gold_level);
			default:
				return ContextCompat.getColor(context, R.color.white);
		}
	}
	
	@DrawableRes
	public int getLevelIcon() {
		switch (UserProfileData.LoyaltyType.fromValue(levelType)) {
			case SILVER:
				return R.drawable.btn_plata;
			case GOLD:
				return R.drawable.btn_oro;
			default:
				return R.drawable.btn_bronce;
		}
	}
	
	public static final Creator<Level> CREATOR = new Creator<Level>() {
		@Override
		public Level createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}
		
		@Override
		public Level[] newArray(int size) {
			return newTypedArray(size);
		}
		
		public Level readFromParcel(Parcel parcel) {
			return new Level(parcel);
		}
		
		public Level[] newTypedArray(int size) {
			return new Level[size];
		}
	};
}

/*
 * Carries a scan code and a redemption code between Android components as a Parcelable.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanBuyRedemptionData implements Parcelable {
	private String scanCode;
	private String redemptionCode;
	
	public ScanBuyRedemptionData() {}
	
	/**
	 * Reads the two strings in the order writeToParcel writes them. A default-constructed instance
	 * round-trips as two nulls, which Parcel's string methods allow.
	 */
	private ScanBuyRedemptionData(Parcel parcel) {
		scanCode = parcel.readString();
		redemptionCode = parcel.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(scanCode);
		dest.writeString(redemptionCode);
	}
	
	/**
	 * Android looks up this static field by name when unparceling; newArray backs typed array
	 * creation.
	 */
	public static final Creator<ScanBuyRedemptionData> CREATOR = new Creator<ScanBuyRedemptionData>() {
		@Override
		public ScanBuyRedemptionData createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}
		
		@Override
		public ScanBuyRedemptionData[] newArray(int size) {
			return newTypedArray(size);
		}
		
		public ScanBuyRedemptionData readFromParcel(Parcel parcel) {
			return new ScanBuyRedemptionData(parcel);
		}
		
		public ScanBuyRedemptionData[] newTypedArray(int size) {
			return new ScanBuyRedemptionData[size];
		}
	};
}

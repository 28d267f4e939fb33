/*
 * Provides a fixed lookup table of provinces keyed by short code, each with a display name, built
 * once when the class loads. getProvinces hands out that shared map, and the LinkedHashMap keeps
 * entries in the order they were put. toString returns the name, so a Province can be shown as
 * text directly. Instances can also pass between Android components as Parcelables, written and
 * read as name then code.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public class Province implements Parcelable {
    private String name;
    private String code;

    /**
     * Shared by every caller: getProvinces returns this map itself, not a copy, so a change made
     * through it is seen everywhere.
     */
    protected final static transient Map<String, Province> provinces;

    static {
        // LinkedHashMap keeps insertion order, so iteration follows the listing below, which is
        // sorted by name, and not the order of the codes.
        provinces = new LinkedHashMap<>();

        // Each key repeats the entry's code, so getProvinces().get("M") returns the Madrid entry
        // and an unknown code returns null.
        provinces.put("VI", new Province("VI", "Álava"));
        provinces.put("AB", new Province("AB", "Albacete"));
        provinces.put("A", new Province("A", "Alicante"));
        provinces.put("AL", new Province("AL", "Almería"));
        provinces.put("AN", new Province("AN", "Andorra"));
        provinces.put("O", new Province("O", "Asturias"));
        provinces.put("AV", new Province("AV", "Ávila"));
        provinces.put("BA", new Province("BA", "Badajoz"));
        provinces.put("B", new Province("B", "Barcelona"));
        provinces.put("BU", new Province("BU", "Burgos"));
        provinces.put("CC", new Province("CC", "Cáceres"));
        provinces.put("CA", new Province("CA", "Cádiz"));
        provinces.put("S", new Province("S", "Cantabria"));
        provinces.put("CS", new Province("CS", "Castellón"));
        provinces.put("CE", new Province("CE", "Ceuta"));
        provinces.put("CR", new Province("CR", "Ciudad Real"));
        provinces.put("CO", new Province("CO", "Córdoba"));
        provinces.put("CU", new Province("CU", "Cuenca"));
        provinces.put("GI", new Province("GI", "Gerona"));
        provinces.put("GB", new Province("GB", "Gibraltar"));
        provinces.put("GR", new Province("GR", "Granada"));
        provinces.put("GU", new Province("GU", "Guadalajara"));
        provinces.put("SS", new Province("SS", "Guipúzcoa"));
        provinces.put("H", new Province("H", "Huelva"));
        provinces.put("HU", new Province("HU", "Huesca"));
        provinces.put("PM", new Province("PM", "Islas Baleares"));
        provinces.put("J", new Province("J", "Jaén"));
        provinces.put("C", new Province("C", "La Coruña"));
        provinces.put("LO", new Province("LO", "La Rioja"));
        provinces.put("GC", new Province("GC", "Las Palmas"));
        provinces.put("LE", new Province("LE", "León"));
        provinces.put("L", new Province("L", "Lérida"));
        provinces.put("LU", new Province("LU", "Lugo"));
        provinces.put("M", new Province("M", "Madrid"));
        provinces.put("MA", new Province("MA", "Málaga"));
        provinces.put("ML", new Province("ML", "Melilla"));
        provinces.put("MU", new Province("MU", "Murcia"));
        provinces.put("NA", new Province("NA", "Navarra"));
        provinces.put("OR", new Province("OR", "Ourense"));
        provinces.put("P", new Province("P", "Palencia"));
        provinces.put("PO", new Province("PO", "Pontevedra"));
        provinces.put("SA", new Province("SA", "Salamanca"));
        provinces.put("TF", new Province("TF", "Santa Cruz de Tenerife"));
        provinces.put("SG", new Province("SG", "Segovia"));
        provinces.put("SE", new Province("SE", "Sevilla"));
        provinces.put("SO", new Province("SO", "Soria"));
        provinces.put("T", new Province("T", "Tarragona"));
        provinces.put("TE", new Province("TE", "Teruel"));
        provinces.put("TO", new Province("TO", "Toledo"));
        provinces.put("V", new Province("V", "Valencia"));
        provinces.put("VA", new Province("VA", "Valladolid"));
        provinces.put("BI", new Province("BI", "Vizcaya"));
        provinces.put("ZA", new Province("ZA", "Zamora"));
        provinces.put("Z", new Province("Z", "Zaragoza"));
    }

    public static Map<String, Province> getProvinces() {
        return provinces;
    }

    /**
     * An unparcelled Province is a new object, not the instance held in the static map.
     */
    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };

    /**
     * Takes code first and name second; being private, it is used only by the static table inside
     * this class.
     */
    private Province(String code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * Reads name before code, the reverse of the other constructor's argument order, to match
     * writeToParcel.
     */
    private Province(Parcel in) {
        name = in.readString();
        code = in.readString();
    }

    /**
     * Returns only the display name, for example "Madrid" for code "M".
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name is written before code, and the Parcel constructor depends on that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

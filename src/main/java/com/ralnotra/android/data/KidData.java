/*
 * Mutable record of a kid's details that can be carried in a Parcel. Setters and getters edit the
 * fields directly. The two Parcel methods must keep the same field order: int age, name, level,
 * tag, id, birth date, avatar, last name.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class KidData implements Parcelable {

    private int age;
    private String name;
    private int level;
    private String tag;
    private int id;
    private String birthDate;
    private int avatar;
    private String lastName;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public String getTag() {
		return tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * The hair of the kid's avatar, as the server sends it under "avatar".
     */
    public int getAvatarType() {
        return avatar;
    }

    /**
     * Writes the avatar field, which is the value that gets parceled; getAvatarType returns it
     * unchanged.
     */
    public void setAvatarType(int avatar) {
        this.avatar = avatar;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This order is the wire format, and the Parcel constructor reads in the same sequence.
		// Ints and strings alternate, so swapping any two entries shifts every later field or
		// reads it with the wrong type.
		out.writeInt(age);
        out.writeString(name);
		out.writeInt(level);
		out.writeString(tag);
		out.writeInt(id);
		out.writeString(birthDate);
		out.writeInt(avatar);
		out.writeString(lastName);
    }

	public KidData() {}

    /**
     * Rebuilds a kid from a Parcel written by writeToParcel. Any string written as null comes back
     * as null.
     */
    protected KidData(Parcel in) {
		age = in.readInt();
        name = in.readString();
        level = in.readInt();
		tag = in.readString();
		id = in.readInt();
		birthDate = in.readString();
		avatar = in.readInt();
		lastName = in.readString();
    }

    /**
     * Lets Parcel readers create KidData instances and arrays of them.
     */
    public static final Creator<KidData> CREATOR = new Creator<KidData>() {
        public KidData createFromParcel(Parcel source) {
            return new KidData(source);
        }

        public KidData[] newArray(int size) {
            return new KidData[size];
        }
    };
}

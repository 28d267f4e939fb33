/*
 * Holds one log entry (id, content, url, tags) that can travel between Android components as a
 * Parcel and can be rendered as a JSON object string through toString. The Parcel constructor and
 * writeToParcel must handle the four fields in the same order: id, content, url, then tags. The
 * public constructor leaves id null until setId is called.
 */
package com.elderex.log;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model representing a single log to post.
 */
public class LogItem implements Parcelable
{

    private String id;
    private String content;
    private String url;
    /**
     * Starts as an empty list so toJson has a list to iterate over; setTags replaces it with a
     * copy of the caller's list.
     */
    private List<String> tags = new ArrayList<>();

    public static final Parcelable.Creator<LogItem> CREATOR = new Creator<LogItem>()
    {

        @Override
        public LogItem createFromParcel(Parcel inputParcel)
        {
            return new LogItem(inputParcel);
        }

        @Override
        public LogItem[] newArray(int size)
        {
            return new LogItem[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    private LogItem(Parcel inputParcel)
    {
        this.id = inputParcel.readString();
        this.content = inputParcel.readString();
        this.url = inputParcel.readString();
        this.tags = inputParcel.createStringArrayList();
    }

    public LogItem(String content, String url)
    {
        this.content = content;
        this.url = url;

        this.tags = new ArrayList<>(this.tags);
    }

    /**
     * Builds {"id","url","content","tags":[...]}. LogsVault reads these same four keys back when
     * loading, so renaming one breaks loading of stored files. On a JSONException it prints the
     * stack trace and returns null.
     */
    private JSONObject toJson()
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put("id", this.id);
            jsonObject.put("url", this.url);
            jsonObject.put("content", this.content);

            JSONArray tagsArray = new JSONArray();

            for (int i = 0; i < this.tags.size(); i++)
            {
                tagsArray.put(this.tags.get(i));
            }

            jsonObject.put("tags", tagsArray);

        } catch (JSONException e)
        {
            e.printStackTrace();

            return null;
        }

        return jsonObject;
    }

    /**
     * LogsVault writes this JSON string as the body of the stored log file.
     */
    @Override
    public String toString()
    {
        return toJson().toString();
    }

    public String getId()
    {
        return id;
    }

    public String getContent()
    {
        return content;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Copies the list so that later changes made by the caller do not alter this item.
     */
    public void setTags(List<String> tags)
    {
        this.tags = new ArrayList<>(tags);
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outputParcel, int flags)
    {
        outputParcel.writeString(this.id);
        outputParcel.writeString(this.content);
        outputParcel.writeString(this.url);
        outputParcel.writeStringList(this.tags);
    }
}

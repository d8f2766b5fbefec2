/*
 * Models one notification with its category, text, links, a loose key-value data map and a read
 * flag. Display helpers turn the read flag into a background drawable, the date string into a
 * label, and the category code plus the map's dataSource entry into an icon drawable. The object
 * is Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order, and the nested category is parceled through its own
 * Parcelable implementation.
 */
package com.zenbetor.berau.hse.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.Helper;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DataNotification implements Parcelable {
    private Integer id;
    private String date;
    private DataNotificationCategory category;
    private String title;
    private String content;
    private String url;
    private String iconUrl;
    private String imageUrl;
    /**
     * Free-form payload; getIcon reads its dataSource entry, and every value must be a type
     * Parcel.writeValue can marshal or parceling fails.
     */
    private Map<String, Object> data;
    private Boolean isRead;

    public DataNotification() {
    }

    /**
     * isRead must be non-null here because the Boolean from getIsRead is unboxed for the test;
     * true picks bg_default_white_notification, false picks bg_white_blue_notification.
     */
    public Drawable getIsReadColor(Context context) {
        if (this.getIsRead()) {
            return ContextCompat.getDrawable(context, R.drawable.bg_default_white_notification);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_white_blue_notification);
        }
    }

    /**
     * Reparses date through Helper, reading it with the pattern yyyy-MM-dd'T'HH:mm:ss and writing
     * it as dd MMMM yyyy.
     */
    public String getDateLabel() {
        return Helper.convertStringToMyPattern(this.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy");
    }

    /**
     * A missing category, a missing code or any unlisted code falls back to ic_notification.
     */
    public Drawable getIcon(Context context) {
        if (this.getCategory() != null) {
            if (this.getCategory().getCode() != null) {
                switch (this.getCategory().getCode()) {
                    case "SID_NOTIFICATION":
                        return ContextCompat.getDrawable(context, R.drawable.ic_id_card);
                    case "BeTRACK_NOTIFICATION":
                        return ContextCompat.getDrawable(context, R.mipmap.map);
                    // For this code the data map must be non-null and its dataSource entry must be
                    // a String. For example, HAZARD gives ic_hazard_news, an unlisted value gives
                    // ic_notification, and no dataSource entry gives ic_begems, the same icon as
                    // BEGEMS_NOTIFICATION.
                    case "BEATS_NOTIFICATION":
                        if (this.getData().get("dataSource") != null) {
                            String dataSource = (String) this.getData().get("dataSource");
                            switch (dataSource) {
                                case "HAZARD":
                                    return ContextCompat.getDrawable(context, R.drawable.ic_hazard_news);
                                case "INSPEKSI":
                                    return ContextCompat.getDrawable(context, R.drawable.ic_inspection_news);
                                case "OBSERVASI":
                                    return ContextCompat.getDrawable(context, R.drawable.ic_obsareakritis_news);
                                default:
                                    return ContextCompat.getDrawable(context, R.drawable.ic_notification);
                            }
                        } else {
                            return ContextCompat.getDrawable(context, R.drawable.ic_begems);
                        }
                    case "BEGEMS_NOTIFICATION":
                        return ContextCompat.getDrawable(context, R.drawable.ic_begems);
                    case "COMMISSIONING_NOTIFICATION":
                        return ContextCompat.getDrawable(context, R.drawable.ic_commissioning_news);
                    default:
                        return ContextCompat.getDrawable(context, R.drawable.ic_notification);
                }
            } else {
                return ContextCompat.getDrawable(context, R.drawable.ic_notification);
            }
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_notification);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.date);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeString(this.imageUrl);
        // The map is written as a size followed by key/value pairs, with -1 marking a null map so
        // the reader can tell null from empty; a two-entry map writes 2, then key, value, key,
        // value.
        dest.writeInt(this.data == null ? -1 : this.data.size());
        if (this.data != null) {
            for (Map.Entry<String, Object> entry : this.data.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        }
        dest.writeValue(this.isRead);
    }

    protected DataNotification(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        // readParcelable finds DataNotificationCategory.CREATOR from the class name that
        // writeParcelable recorded; a null category comes back as null.
        this.category = in.readParcelable(DataNotificationCategory.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.iconUrl = in.readString();
        this.imageUrl = in.readString();
        int dataSize = in.readInt();
        // A size of -1 restores null and the loop then runs zero times; a size of 0 gives an empty
        // map.
        this.data = dataSize < 0 ? null : new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++) {
            String key = in.readString();
            Object value = in.readValue(Object.class.getClassLoader());
            this.data.put(key, value);
        }
        this.isRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataNotification> CREATOR = new Creator<DataNotification>() {
        @Override
        public DataNotification createFromParcel(Parcel source) {
            return new DataNotification(source);
        }

        @Override
        public DataNotification[] newArray(int size) {
            return new DataNotification[size];
        }
    };
}

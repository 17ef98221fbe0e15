/*
 * Describes one place (formatted address, coordinates, icon URL, two identifiers, name, formatted
 * number, opening hours and rating) and moves it across Android Parcels. Two nested Parcelable
 * types, Location and OpeningHours, hold the coordinate pair and the opening schedule. The outer
 * writeToParcel writes them inline with writeParcelable, and the Parcel constructor reads them
 * back using each nested class's own class loader. The no-arg constructor plus setters build an
 * instance field by field, which leaves unset references null and the rating at 0.0.
 */
package ua.draverio.purplevrsnewdesign.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GooglePlace implements Parcelable {

    private String mFormattedAddress;
    private Location mLocation;
    private String mIconUrl;
    private String mId;
    private String mName;
    private String mPlaceId;
    private String mFormattedNumber;
    private OpeningHours mOpeningHours;
    /**
     * A plain double with no range check; an unset rating stays 0.0 and comes back from a parcel
     * as 0.0.
     */
    private double mRating;

    public static final Creator<GooglePlace> CREATOR = new Creator<GooglePlace>() {
        @Override
        public GooglePlace createFromParcel(Parcel in) {
            return new GooglePlace(in);
        }

        @Override
        public GooglePlace[] newArray(int size) {
            return new GooglePlace[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them. Inserting or reordering a
     * field on only one side shifts every later value.
     */
    public GooglePlace(Parcel in) {
        mFormattedAddress = in.readString();
        // The nested class's loader lets the Parcel locate Location's CREATOR. A null written by
        // writeParcelable comes back as null here.
        mLocation = in.readParcelable(Location.class.getClassLoader());
        mIconUrl = in.readString();
        mId = in.readString();
        mName = in.readString();
        mPlaceId = in.readString();
        mFormattedNumber = in.readString();
        mOpeningHours = in.readParcelable(OpeningHours.class.getClassLoader());
        mRating = in.readDouble();
    }

    public GooglePlace() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFormattedAddress);
        // Forwards the caller's flags to the nested object's writeToParcel.
        dest.writeParcelable(mLocation, flags);
        dest.writeString(mIconUrl);
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mPlaceId);
        dest.writeString(mFormattedNumber);
        dest.writeParcelable(mOpeningHours, flags);
        dest.writeDouble(mRating);
    }

    public OpeningHours getOpeningHours() {
        return mOpeningHours;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        mOpeningHours = openingHours;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public void setPlaceId(String placeId) {
        mPlaceId = placeId;
    }

    public String getFormattedNumber() {
        return mFormattedNumber;
    }

    public void setFormattedNumber(String formattedNumber) {
        mFormattedNumber = formattedNumber;
    }

    public double getRating() {
        return mRating;
    }

    public void setRating(double rating) {
        mRating = rating;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getFormattedAddress() {
        return mFormattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        mFormattedAddress = formattedAddress;
    }

    /**
     * Latitude and longitude are kept as strings, so nothing here parses them or checks their
     * range; callers convert them when they need numbers.
     */
    public static class Location implements Parcelable {

        private String mLatitude;
        private String mLongitude;

        public Location() {
        }

        /**
         * Latitude is read first because writeToParcel writes it first.
         */
        protected Location(Parcel in) {
            mLatitude = in.readString();
            mLongitude = in.readString();
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        public String getLatitude() {
            return mLatitude;
        }

        public void setLatitude(String latitude) {
            mLatitude = latitude;
        }

        public String getLongitude() {
            return mLongitude;
        }

        public void setLongitude(String longitude) {
            mLongitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLatitude);
            dest.writeString(mLongitude);
        }

    }

    /**
     * Holds whether the place is open now, plus a list of per-day text lines.
     */
    public static class OpeningHours implements Parcelable {
        /**
         * isOpenNow returns false until setOpenNow(true) is called or a parcel carrying true is
         * read.
         */
        private boolean mOpenNow = false;
        private List<String> mWeekdayText;

        public OpeningHours() {
        }

        protected OpeningHours(Parcel in) {
            mOpenNow = in.readByte() != 0;
            // createStringArrayList builds a fresh ArrayList. A null list written by
            // writeStringList comes back as null, not as an empty list.
            mWeekdayText = in.createStringArrayList();
        }

        public static final Creator<OpeningHours> CREATOR = new Creator<OpeningHours>() {
            @Override
            public OpeningHours createFromParcel(Parcel in) {
                return new OpeningHours(in);
            }

            @Override
            public OpeningHours[] newArray(int size) {
                return new OpeningHours[size];
            }
        };

        public boolean isOpenNow() {
            return mOpenNow;
        }

        public void setOpenNow(boolean openNow) {
            mOpenNow = openNow;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
         * this object.
         */
        public List<String> getWeekdayText() {
            return mWeekdayText;
        }

        public void setWeekdayText(List<String> weekdayText) {
            mWeekdayText = weekdayText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stores the flag as one byte, 1 or 0, which the constructor reads back with nonzero
            // meaning true.
            dest.writeByte((byte) (mOpenNow ? 1 : 0));
            dest.writeStringList(mWeekdayText);
        }
    }
}

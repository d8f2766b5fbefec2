/*
 * JSON:API resource of type coachingPosition. It holds a department link, a name, a description,
 * an active flag and a list of topic links. It is both Serializable and Parcelable. When parceled,
 * the relationship objects and the owning Document are written as Serializable values along with
 * the resource id, so that getDepartment and getTopics can still resolve their links after the
 * object is rebuilt from the Parcel.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import moe.banana.jsonapi2.Document;
import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "coachingPosition")
public class DataCoachingPosition extends Resource implements Serializable, Parcelable {

    private HasOne<DataDepartment> department;

    private String name;

    private String description;

    private Boolean isActive;

    private HasMany<DataTopicPosition> topics;

    public DataDepartment getDepartment() {
        // Resolves the single department link against getDocument(). If the department field is
        // null, this call throws a NullPointerException.
        return department.get(getDocument());
    }

    public void setDepartment(HasOne<DataDepartment> department) {
        this.department = department;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public List<DataTopicPosition> getTopics()
    {
        // Resolves the topic links into a list of DataTopicPosition through the owning document.
        // If the topics field is null, this call throws.
        return topics.get(getDocument());
    }

    public void setTopics(HasMany<DataTopicPosition> topics) {
        this.topics = topics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must be matched by a read in the same position in
        // DataCoachingPosition(Parcel). The two relationships and the document go through
        // writeSerializable, so their runtime objects must be serializable.
        dest.writeSerializable(this.department);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        dest.writeSerializable(this.topics);
        // The id and the document are written last. Without the document, the relationship getters
        // would have nothing to resolve against after unparceling.
        dest.writeString(getId());
        dest.writeSerializable(getDocument());
    }

    public DataCoachingPosition() {
    }

    protected DataCoachingPosition(Parcel in) {
        // Unchecked cast: the stored object is only checked against the raw HasOne type, not
        // against its type argument.
        this.department = (HasOne<DataDepartment>) in.readSerializable();
        this.name = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.topics = (HasMany<DataTopicPosition>) in.readSerializable();
        // setId and setDocument restore the Resource state that the relationship getters depend
        // on. They must stay in the same order as the last two writes.
        setId(in.readString());
        setDocument((Document) in.readSerializable());
    }

    public static final Parcelable.Creator<DataCoachingPosition> CREATOR = new Parcelable.Creator<DataCoachingPosition>() {
        @Override
        public DataCoachingPosition createFromParcel(Parcel source) {
            return new DataCoachingPosition(source);
        }

        @Override
        public DataCoachingPosition[] newArray(int size) {
            return new DataCoachingPosition[size];
        }
    };
}

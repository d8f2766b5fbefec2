/*
 * Gathers sid data, a working permit, the three lists, a photo and a record list into one object.
 * It has no Jackson annotation and implements neither Parcelable nor Serializable.
 */
package com.zenbetor.berau.hse.data.entity.profile;

import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordProfile;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

import java.util.List;

import lombok.Data;

@Data
public class SidFinal {
    private DataSid dataSid;
    private DataWorkingPermit workingPermit;
    private DataSIDNew dataSIDNew;
    private DataPhoto dataPhoto;
    private List<BeRecordProfile> profileList;

}

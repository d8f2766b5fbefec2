/*
 * Holds two Boolean flags read from JSON, each null when its key is missing.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataUserDepHead {

    @SerializedName("id_dept_head")
    @Expose
    private Boolean idDeptHead;
    /**
     * Bound to the is_multiple key whatever the field is called. Gson reads the field directly, so
     * the getCanAddMultiple accessor name plays no part in parsing.
     */
    @SerializedName("is_multiple")
    @Expose
    private Boolean isCanAddMultiple;

    public Boolean getIdDeptHead() {
        return idDeptHead;
    }

    public void setIdDeptHead(Boolean idDeptHead) {
        this.idDeptHead = idDeptHead;
    }

    public Boolean getCanAddMultiple() {
        return isCanAddMultiple;
    }

    public void setCanAddMultiple(Boolean canAddMultiple) {
        isCanAddMultiple = canAddMultiple;
    }
}

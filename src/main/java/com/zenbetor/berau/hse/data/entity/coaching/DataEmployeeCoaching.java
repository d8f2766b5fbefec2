package com.zenbetor.berau.hse.data.entity.coaching;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.util.Helper;

/**
 * A coachee in the coaching monitoring list: an SID employee.
 */
public class DataEmployeeCoaching extends Employee {

    /**
     * The first working day (yyyy-MM-dd) as "dd MMMM yyyy", or "-" when there is none.
     */
    public String getFirstDayLabelDate() {
        if (getFirstDayDate() == null) {
            return "-";
        }
        return Helper.convertStringToMyPattern(getFirstDayDate(), "yyyy-MM-dd", "dd MMMM yyyy");
    }
}

/*
 * Bundles an employee, an Android Location and an active flag into one request value, with
 * value-based equals, hashCode and toString. equals and hashCode both read the fields through the
 * getters, and a null field matches only null. Two requests holding equal values for all three
 * fields are therefore equal and hash alike. The canEqual hook lets a subclass refuse equality
 * with plain instances.
 */
package com.zenbetor.berau.hse.data.entity.locationtracking;

import android.location.Location;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class  LocationTrackerRequest {
    public Employee employee;
    public Location location;
    public Boolean isActive;

    protected boolean canEqual(final Object other) {
        return other instanceof LocationTrackerRequest;
    }
    
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationTrackerRequest)) return false;
        final LocationTrackerRequest other = (LocationTrackerRequest) o;
        // Asking the other object's canEqual, rather than this one's, lets a subclass that
        // overrides canEqual reject a base instance, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$employee = this.getEmployee();
        final Object other$employee = other.getEmployee();
        if (this$employee == null ? other$employee != null : !this$employee.equals(other$employee)) return false;
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
        final Object this$isActive = this.getIsActive();
        final Object other$isActive = other.getIsActive();
        if (this$isActive == null ? other$isActive != null : !this$isActive.equals(other$isActive)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $employee = this.getEmployee();
        // Each field is folded in as result*59 plus its hash, using 43 for null. With all three
        // fields null, the result is ((1*59+43)*59+43)*59+43 = 357642. If isActive is instead
        // TRUE, which hashes to 1231, the result is 358830.
        result = result * PRIME + ($employee == null ? 43 : $employee.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $isActive = this.getIsActive();
        result = result * PRIME + ($isActive == null ? 43 : $isActive.hashCode());
        return result;
    }

    public void setEmployee(final Employee employee) {
        this.employee = employee;
    }

    public void setIsActive(final Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLocation(final Location location) {
        this.location = location;
    }

    public String toString() {
        return "LocationTrackerRequest(employee=" + this.getEmployee() + ", location=" + this.getLocation() + ", isActive=" + this.getIsActive() + ")";
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public Location getLocation() {
        return this.location;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }
}

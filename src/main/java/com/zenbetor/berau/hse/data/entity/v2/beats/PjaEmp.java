/*
 * Links an Employee to a Pja and also carries a PjaType. It adds no logic, so the three references
 * are stored and returned exactly as set.
 */
package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class PjaEmp extends BaseModel {

    private Employee employee;
    private Pja pja;
    private PjaType pjaType;

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setPja(Pja pja) {
        this.pja = pja;
    }

    public void setPjaType(PjaType pjaType) {
        this.pjaType = pjaType;
    }

    public Employee getEmployee(){return employee;}
    public Pja getPja(){return pja;}
    public PjaType getPjaType(){return pjaType;}
}

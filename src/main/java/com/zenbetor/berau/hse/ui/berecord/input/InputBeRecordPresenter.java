/*
 * Submits a BeRecordRegister through the DataManager and reports the result to the attached view.
 * It also builds the small Company, Employee and DataStatus objects that the activity puts into
 * the register.
 */
package com.zenbetor.berau.hse.ui.berecord.input;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordRegister;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import io.reactivex.Scheduler;

import java.math.BigInteger;

class InputBeRecordPresenter extends BasePresenter<InputBeRecordView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    InputBeRecordPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void createBeRecord(BeRecordRegister beRecordRegister) {
        // The work runs on the process scheduler and results arrive on the Android scheduler. The
        // subscription goes into the base class's disposable.
        super.disposable.add(
                manager.createBeRecord(beRecordRegister)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(register -> {
                            // A result calls showSuccess only when a view is still attached; a
                            // result that comes after detach is dropped.
                            if (isViewAttached()) {
                                getView().showSuccess();
                            } else if (isViewAttached()) {
                                getView().showFailed();
                            }
                        }, throwable -> {
                            // Errors go to the view only while it is attached.
                            if (isViewAttached()) getView().showError(throwable);
                        }));
    }


    Company createCompany(String dataId) {
        Company company = new Company();
        // The id text is parsed as a long and wrapped as a BigInteger, so "42" gives 42; text that
        // is not a number throws NumberFormatException.
        company.setId(BigInteger.valueOf(Long.parseLong(dataId)));
        return company;
    }

    /**
     * The employee id is used as given, and the company id is parsed the same way as in
     * createCompany.
     */
    Employee createEmployee(Integer employeeId, String companyId) {
        Employee employee = new Employee();
        employee.setId(employeeId);
        Company company = new Company();
        company.setId(BigInteger.valueOf(Long.parseLong(companyId)));
        employee.setCompany(company);
        return employee;
    }
    /**
     * Makes a status object that carries only the given id.
     */
    DataStatus createStatus(Integer dataId) {
        DataStatus status = new DataStatus();
        status.setId(dataId);
        return status;
    }
}

/*
 * Login outcome callbacks: success carries the signed-in user's data, and failure takes no
 * arguments. Errors arrive through the inherited showError.
 */
package com.zenbetor.berau.hse.ui.login;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataUser;

interface LoginView extends BaseView {
    void showLoginSuccess(DataUser user);
    void showLoginFailed();
}

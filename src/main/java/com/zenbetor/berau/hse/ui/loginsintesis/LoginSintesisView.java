/*
 * Callbacks the login presenter drives: a successful login arrives as ResponLoginSintesis, and
 * errors use the inherited showError.
 */
package com.zenbetor.berau.hse.ui.loginsintesis;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.loginSintesis.ResponLoginSintesis;

public interface LoginSintesisView extends BaseView{

  void onSuccessGetUserSintesis(ResponLoginSintesis sintesis);
}

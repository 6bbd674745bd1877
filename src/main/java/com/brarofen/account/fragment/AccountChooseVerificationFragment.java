/*
 * Shows one radio button for each verification way in a group that the arguments carry as JSON,
 * with the first one checked. The Next button is handed to a listener, which reads the checked id.
 * The group is parsed with Gson from the extras under the container's GROUP key when the view is
 * built, so the extras must hold it by then. Each button's id is its index in the group's array,
 * so the checked id picks that verification.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountVerification;
import com.brarofen.account.dto.AccountVerificationGroup;
import com.google.gson.Gson;

/**
 * Choose how to be verified: one button per way the server offers, the first one checked.
 */
public class AccountChooseVerificationFragment extends AccountBaseFragment {

  RadioGroup methodRadioGroup;
  /**
   * Parsed again each time the view is built; its size sets how many buttons there are.
   */
  AccountVerificationGroup verificationGroup;

  public static AccountChooseVerificationFragment newInstance(Bundle args) {
    AccountChooseVerificationFragment fragment = new AccountChooseVerificationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_choose_verification, container, false);
    verificationGroup = new Gson().fromJson(
        extras.getString(AccountVerificationFragmentContainer.GROUP),
        AccountVerificationGroup.class);
    methodRadioGroup = (RadioGroup) view.findViewById(R.id.account_choose_methods);
    // Counts to size() but indexes getVerifications(), so the two must agree on the length.
    for (int i = 0; i < verificationGroup.size(); i++) {
      AccountVerification verification = verificationGroup.getVerifications()[i];
      RadioButton button = new RadioButton(getActivity());
      // The checked id is the verification's index.
      button.setId(i);
      // Every method other than SMS gets the e-mail label, and the account is put into the chosen
      // string.
      boolean sms = verification.getMethod() == AccountVerification.AccountVerificationMethod.SMS;
      button.setText(getString(sms ? R.string.account_sdk_verification_by_tel
          : R.string.account_sdk_verification_by_email, verification.getAccount()));
      methodRadioGroup.addView(button);
    }
    // Id 0 is the first button, so with a non-empty group Next always has a way checked.
    methodRadioGroup.check(0);
    view.findViewById(R.id.account_choose_next)
        .setOnClickListener(new ChooseVerificationNextClickListener(this));
    return view;
  }
}

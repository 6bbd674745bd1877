/*
 * Lets a signed-in user set a nickname and an avatar, taken with the camera, picked from the
 * gallery, or copied from a bound platform. When the view is made, the nickname is filled in from
 * AccountSession and a UserInfoRequest tagged REFRESH_TAG goes out. handleSuccess tells that read
 * apart by its tag and loads the returned avatar; every other success goes to the base class.
 * Camera and gallery results come back through onActivityResult, which passes a file to
 * uploadAvatar. Uploads report to an AvatarUploadCallback, not to actionCallback.
 */
package com.brarofen.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarofen.account.AccountSession;
import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.BindCallback;
import com.brarofen.account.task.UserInfoRequest;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.account.ui.AvatarUploader;
import com.brarofen.account.ui.DialogHelper;
import com.brarofen.base.utils.ThreadPool;

import java.io.File;
import java.util.Collections;

/**
 * Complete the profile: the nickname, and the avatar from the camera, the gallery or a bound
 * platform.
 */
public class AccountModifyProfileFragment extends AccountBaseFragment {

  /**
   * These request codes are matched in onActivityResult to tell the camera result from the gallery
   * result.
   */
  static final int REQUEST_CAMERA = 1;
  static final int REQUEST_GALLERY = 2;
  /**
   * Marks the profile read in handleSuccess; a success with any other tag goes to the base class.
   */
  private static final String REFRESH_TAG = "refresh_profile";

  View avatarView;
  EditText nicknameInput;
  Platform currentPlatform;
  /**
   * Created along with the fragment, so one instance serves every bind.
   */
  final BindCallback bindCallback = new ProfileBindCallback(this);
  /**
   * Told once an avatar is uploaded, where the host set one.
   */
  FinishCallback finishCallback;
  /**
   * A single listener does the nickname save, both for its own click and for saveProfile.
   */
  private final NicknameSaveClickListener nicknameSaver = new NicknameSaveClickListener(this);
  /**
   * Only takePhoto sets this, and the camera result uploads it.
   */
  private File photoFile;

  public static AccountModifyProfileFragment newInstance(Bundle args) {
    AccountModifyProfileFragment fragment = new AccountModifyProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_modify_profile, container, false);
    avatarView = view.findViewById(R.id.account_profile_avatar);
    nicknameInput = (EditText) view.findViewById(R.id.account_profile_nickname);
    avatarView.setOnClickListener(new AvatarClickListener(this));
    view.findViewById(R.id.account_profile_save)
        .setOnClickListener(new ModifyProfileSaveClickListener(this));
    nicknameInput.setText(AccountSession.getNickname());
    refreshProfile();
    return view;
  }

  void saveProfile() {
    // Passes the nickname field as the clicked view.
    nicknameSaver.onClick(nicknameInput);
  }

  /**
   * Reads the profile again; its avatar is then shown.
   */
  void refreshProfile() {
    ThreadPool.execute(new UserInfoRequest(AccountSession.getAuthToken(), REFRESH_TAG,
        actionCallback, accountApi));
  }

  void takePhoto() {
    String dir = AccountUtils.getAppDir(Environment.getExternalStorageDirectory().getPath());
    // Without an app directory the camera has nowhere to write, so no capture is started.
    if (dir == null) {
      return;
    }
    // The file name never changes, so each photo replaces the last one.
    photoFile = new File(dir, "avatar.jpg");
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
    startActivityForResult(intent, REQUEST_CAMERA);
  }

  void chooseFromGallery() {
    startActivityForResult(
        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        REQUEST_GALLERY);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed pick uploads nothing.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // A camera result needs photoFile, which only takePhoto sets.
    if (requestCode == REQUEST_CAMERA && photoFile != null) {
      uploadAvatar(photoFile, null);
    } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
      // The content URI is turned into a file path; an empty path skips the upload.
      String path = AccountUtils.getFilePathFromUri(data.getData(),
          getActivity().getContentResolver());
      if (!TextUtils.isEmpty(path)) {
        uploadAvatar(new File(path), null);
      }
    }
  }

  /**
   * The avatar of the platform bound to the account, named in lower case.
   */
  void usePlatformAvatar(String platform) {
    uploadAvatar(null, platform);
  }

  /**
   * Uploads the picture, or with none asks the server to take the platform's.
   */
  private void uploadAvatar(File file, String platform) {
    showProgress(getString(R.string.account_sdk_avatar_uploading));
    // The callers here pass exactly one of the two. A file sends the picture; a platform sends the
    // map {platform: name} with a null file.
    ThreadPool.execute(new AvatarUploader(file, platform == null ? null
        : Collections.singletonMap("platform", platform), new AvatarUploadCallback(this)));
  }

  void showBindFailure(String title, WandouResponse response) {
    // Nothing is shown once the fragment has left its activity.
    if (getActivity() != null) {
      DialogHelper.createConfirmDialog(getActivity(), errorMessage(response), title,
          new ModifyProfileDismissDialogListener(this)).show();
    }
  }

  /**
   * A read profile shows its avatar; a saved nickname ends the page.
   */
  @Override
  void handleSuccess(AccountBean bean, String tag) {
    // Every tag except REFRESH_TAG is passed to the base class. A refresh that has no bean or no
    // avatar does nothing.
    if (!REFRESH_TAG.equals(tag)) {
      super.handleSuccess(bean, tag);
    } else if (bean != null && !TextUtils.isEmpty(bean.getAvatar())) {
      new AvatarLoadTask(bean.getAvatar(), this).execute();
    }
  }

  @Override
  void handleError(WandouResponse response) {
    showError(response, new ModifyProfileDismissDialogListener(this));
  }
}

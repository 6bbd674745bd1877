/*
 * The one callback that AppTaskManager and AppInstaller use to report task changes; the info names
 * the package.
 */
package com.brarofen.nirvana.installer.listener;

import com.brarofen.nirvana.installer.install.InstallTaskInfo;

/**
 * Told of each change of an app's install task. Calls may come on any thread.
 */
public interface InstallEventListener {

  void onEvent(InstallTaskInfo info);
}

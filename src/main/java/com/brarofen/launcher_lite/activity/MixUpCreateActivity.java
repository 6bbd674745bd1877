/*
 * Declares an activity with no behavior beyond its base activity.
 */
package com.brarofen.launcher_lite.activity;

import com.brarofen.nirvana.activity.NirvanaActivity;

public class MixUpCreateActivity extends NirvanaActivity {
}

/*
 * Maps t to 1+(t-1)^5, so t=0.5 gives 0.96875: fast start, gentle finish.
 */
package com.brarofen.launcher_lite.view;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator
  implements Interpolator
{
  public float getInterpolation(float t)
  {
    t -= 1.0F;
    return 1.0F + t * (t * t * t * t);
  }
}

/*
 * Resource IDs for raw files under type byte 0x0f, with entries 0x0000 through 0x0009 numbered in
 * alphabetical name order. The class is final with a private constructor, so it only supplies
 * constants.
 */
package com.quataren.xinyong.hnxy;

public final class R$raw {
  public static final int beep = 0x7f0f0000;

  public static final int detect_face_in = 0x7f0f0001;

  public static final int face_good = 0x7f0f0002;

  public static final int liveness_eye = 0x7f0f0003;

  public static final int liveness_head_down = 0x7f0f0004;

  public static final int liveness_head_left = 0x7f0f0005;

  /**
   * liveness_head_left_right sorts between head_left and head_right, so the three IDs run 0x05,
   * 0x06, 0x07 by name, not grouped by direction.
   */
  public static final int liveness_head_left_right = 0x7f0f0006;

  public static final int liveness_head_right = 0x7f0f0007;

  public static final int liveness_head_up = 0x7f0f0008;

  public static final int liveness_mouth = 0x7f0f0009;

  private R$raw() {
  }
}

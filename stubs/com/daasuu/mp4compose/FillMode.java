/*
 * Stand-in for Mp4Composer (com.daasuu.mp4compose), which no registry serves: how a video is
 * fitted into the output size.
 */
package com.daasuu.mp4compose;

public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP
}

/*
 * Lists the three media kinds an item can be: image, video or audio.
 */
package com.selsavel.cut

enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
}

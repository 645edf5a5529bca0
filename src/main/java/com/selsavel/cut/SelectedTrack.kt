/*
 * Lists the selectable track kinds, with NONE standing for no track.
 */
package com.selsavel.cut

enum class SelectedTrack { NONE, MAIN_VIDEO, OVERLAY, AUDIO, TEXT }

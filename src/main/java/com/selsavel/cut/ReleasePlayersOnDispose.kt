/*
 * Releases the main and overlay players when the owning effect is disposed, and skips either one
 * if it is null.
 */
package com.selsavel.cut

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class ReleasePlayersOnDispose(
    private val exoPlayer: MutableState<ExoPlayer?>,
    private val overlayPlayer: MutableState<ExoPlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.value?.release()
        overlayPlayer.value?.release()
    }
}

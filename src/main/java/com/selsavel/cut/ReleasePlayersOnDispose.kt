package com.selsavel.cut

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class ReleasePlayersOnDispose(
    private val exoPlayerDelegate: MutableState<ExoPlayer?>,
    private val overlayPlayerDelegate: MutableState<ExoPlayer?>,
) : DisposableEffectResult {
    /**
     * Releases whichever players exist when the effect is disposed; a null player is skipped.
     */
    override fun dispose() {
        exoPlayerDelegate.value?.release()
        overlayPlayerDelegate.value?.release()
    }
}

// Stand-in for media3's PlayerView (androidx.media3:media3-ui): the view the layouts
// texture_player / texture_player_fit inflate; it holds the player it shows. Drawing the
// frames is the renderer's work, which this stand-in leaves out.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
}

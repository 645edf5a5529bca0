// Stand-in for Compose's Android-only Bitmap.asImageBitmap() (androidx.compose.ui:ui-graphics on
// Android): the bitmap's pixels, copied into the desktop ImageBitmap that Image draws.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.awt.image.BufferedImage

fun Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        .apply { setRGB(0, 0, width, height, pixels, 0, width) }
        .toComposeImageBitmap()
}

// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult and its launcher:
// launch asks the contract's system side at once and hands the answer to onResult.
package androidx.activity.compose

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(private val launch: (I) -> Unit) {
    fun launch(input: I) = launch.invoke(input)
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val current = rememberUpdatedState(contract to onResult)
    return remember { ManagedActivityResultLauncher { input -> current.value.let { (c, r) -> r(c.answer(context, input)) } } }
}

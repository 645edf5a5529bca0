package com.selsavel.cut

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

// The start (the manifest's launcher). Its content is the compiled root chain: theme → dark
// Box/Surface → CutAppModern. No composable lambda may be written in this file.
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(`ComposableSingletons$MainActivityKt`.`getLambda$1169098596$app`() as @Composable () -> Unit)
    }
}

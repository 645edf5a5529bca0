package com.selsavel.cut

import androidx.compose.runtime.Composable

// PLACEHOLDER (owner: screens helper) — the app's root composable, home screen first.
@Composable
fun CutAppModern() {
}

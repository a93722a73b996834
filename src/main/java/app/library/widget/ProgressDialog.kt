/*
 * Shows a composable dialog in two layers: showDialog supplies a default Modifier, wraps the
 * caller's content in a DialogContentLambda and hands everything to showDialogCore. showDialogCore
 * keeps two boolean states across compositions and starts an EffectLambda over them, keyed on
 * shouldShow. It also builds one ActionLambda over the same states. It then emits an Android
 * Dialog whose body, LayoutItem2, receives the config, the dismiss callback, that action, both
 * states and the wrapped content. Each function widens its changed flags from composer comparisons
 * before deciding whether to run, and registers a restart lambda built from its original
 * arguments.
 */
package app.library.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.DialogProperties
import app.compose.ComposeMemo

/**
 * Each argument owns a bit slot in changedParams, checked with masks 6, 48, 384 and 3072 in
 * argument order. A slot the caller left at 0 is filled from a composer comparison: 4, 32, 256 or
 * 2048 when that call returns true, and 2, 16, 128 or 1024 otherwise.
 */
fun showDialogCore(
  shouldShow: Boolean,
  onDismissRequest: () -> Unit,
  config: DialogConfig,
  content1: ComposableLambdaImpl,
  composerParams: Composer,
  changedParams: Int
) {
  val composer = composerParams.I1iIIilLII1ii(236050166)
  var changed = changedParams
  if (changed and 6 == 0) {
    changed = changed or if (composer.ILIi1L11I1l(shouldShow)) 4 else 2
  }
  if (changed and 48 == 0) {
    changed = changed or if (composer.MelneTro1l1ll(onDismissRequest)) 32 else 16
  }
  if (changed and 384 == 0) {
    changed = changed or if (composer.I11iLlLIiIi1l(config)) 256 else 128
  }
  if (changed and 3072 == 0) {
    changed = changed or if (composer.MelneTro1l1ll(content1)) 2048 else 1024
  }
  // With every slot at its false value, changed is 1170, and (1170 and 1171) xor 1170 is 0, so the
  // body is skipped unless IIILLlIi1IilI() returns false. If shouldShow's slot reads 4 instead,
  // changed is 1172, which masks to 1168, and xor 1170 gives 2, so the body runs.
  if (changed and 1171 xor 1170 != 0 || !composer.IIILLlIi1IilI()) {
    composer.IliiL1LliI1i(1545599897)
    var stableAnimationState = composer.iL1IlIiI()
    val composerEmpty = Composer.Companion.i1lLLiILI
    // A new mutableStateOf(false) is created and stored through Il1iIlL1L only when the value read
    // back equals Composer.Companion.i1lLLiILI; otherwise the stored state object is reused.
    if (stableAnimationState == composerEmpty) {
      val newState = SnapshotStateKt.mutableStateOf(false)
      composer.Il1iIlL1L(newState)
      stableAnimationState = newState
    }
    val animationState = stableAnimationState as MutableState<*>
    // Same create-once pattern, but the stored value is read through
    // ComposeMemo.nextRememberedValue.
    var stableIsDismissedState = ComposeMemo.nextRememberedValue(composer, false, 1545602137)
    if (stableIsDismissedState == composerEmpty) {
      val newMemoState = SnapshotStateKt.mutableStateOf(false)
      composer.Il1iIlL1L(newMemoState)
      stableIsDismissedState = newMemoState
    }
    val isDismissedState = stableIsDismissedState as MutableState<*>
    composer.II1LlIll1lL(false)
    val displayVisible = shouldShow
    composer.IliiL1LliI1i(1545604796)
    // True only when shouldShow's slot holds 4, meaning its comparison reported a change;
    // EffectLambda is then rebuilt with the new value even if one is already stored.
    val changedDisplay = changed and 14 == 4
    var newEffect = composer.iL1IlIiI()
    if (changedDisplay || newEffect == composerEmpty) {
      newEffect = EffectLambda(
        shouldShow,
        isDismissedState,
        animationState,
        null)
      composer.Il1iIlL1L(newEffect)
    }
    val displayEffect = newEffect as Function2<*, *, *>
    composer.II1LlIll1lL(false)
    // LaunchedEffect restarts its block whenever shouldShow differs from the previous key.
    EffectsKt.LaunchedEffect(composer, displayVisible, displayEffect)
    composer.IliiL1LliI1i(1545609307)
    var removeDialogAction = composer.iL1IlIiI()
    // Built only when nothing is stored: ActionLambda captures just the two state objects, which
    // are themselves created once.
    if (removeDialogAction == composerEmpty) {
      removeDialogAction = ActionLambda(isDismissedState, animationState, 1)
      composer.Il1iIlL1L(removeDialogAction)
    }
    val newRemoveAction = removeDialogAction as Function0<*>
    composer.II1LlIll1lL(false)
    val changedConfig = config.secureFlagPolicy
    // Dialog is emitted whenever the body runs, whatever shouldShow is; shouldShow reaches only
    // the effect key and EffectLambda. The properties turn off dismissal by back press and by
    // outside tap, keep the platform default width, pass config.secureFlagPolicy and set
    // decorFitsSystemWindows to false. The final flags shift onDismissRequest's slot down by 3, so
    // 32 becomes 4, and add 384 for the content slot.
    AndroidDialog_androidKt.Dialog(
        onDismissRequest,
        DialogProperties(
            false,
            false,
            changedConfig,
            true,
            false),
        ComposableLambdaKt.rememberComposableLambda(
            228112959,
            LayoutItem2(
                config,
                onDismissRequest,
                newRemoveAction,
                animationState,
                isDismissedState,
                content1),
            composer),
        composer,
        (changed shr 3 and 14) or 384)
  } else {
    composer.Ill1L1lILi1()
  }
  val scopeUpdate: RecomposeScopeImpl? = composer.iiiI1llli()
  // The restart block receives changedParams as the caller gave it, not the widened changed, so a
  // rerun repeats its comparisons.
  if (scopeUpdate != null) {
    scopeUpdate.block =
        DialogRestartLambda(
            shouldShow,
            onDismissRequest,
            config,
            content1,
            changedParams)
  }
}

/**
 * Uses the same slot scheme shifted by one: modifierParams (mask 6), then shouldShow 48, config
 * 384, onDismiss 3072 and content 24576. Bit 1 of paramsMask marks modifierParams as not supplied,
 * which forces its slot to 6 and puts Modifier in its place.
 */
fun showDialog(
  modifierParams: Modifier,
  shouldShow: Boolean,
  config: DialogConfig,
  onDismiss: () -> Unit,
  content: ComposableLambdaImpl,
  composerParams: Composer,
  changedParams: Int,
  paramsMask: Int
) {
  val composer = composerParams.I1iIIilLII1ii(64241549)
  val changed = paramsMask and 1
  var changed1 = changedParams
  var changed2 = modifierParams
  if (changed != 0) {
    changed1 = changed1 or 6
  } else if (changed1 and 6 == 0) {
    changed1 = changed1 or if (composer.I11iLlLIiIi1l(modifierParams)) 4 else 2
  }
  if (changed1 and 48 == 0) {
    changed1 = changed1 or if (composer.ILIi1L11I1l(shouldShow)) 32 else 16
  }
  if (changed1 and 384 == 0) {
    changed1 = changed1 or if (composer.I11iLlLIiIi1l(config)) 256 else 128
  }
  if (changed1 and 3072 == 0) {
    changed1 = changed1 or if (composer.MelneTro1l1ll(onDismiss)) 2048 else 1024
  }
  if (changed1 and 24576 == 0) {
    changed1 = changed1 or if (composer.MelneTro1l1ll(content)) 16384 else 8192
  }
  // 9363 is 9362 plus bit 1, so the body is skipped only when all five slots hold their false
  // values and IIILLlIi1IilI() returns true.
  if (changed1 and 9363 xor 9362 != 0 || !composer.IIILLlIi1IilI()) {
    if (changed != 0) {
      changed2 = Modifier
    }
    // The flags are remapped to showDialogCore's argument order. shouldShow's 32 shifted right by
    // 3 gives 4, and onDismiss's 1024 shifted right by 6 gives 16. config stays under mask 896,
    // and 3072 marks the content slot. For example, 32, 256 and 1024 give 4+16+256+3072 = 3348.
    showDialogCore(
        shouldShow,
        onDismiss,
        config,
        ComposableLambdaKt.rememberComposableLambda(
            930708896,
            DialogContentLambda(
                config,
                changed2,
                content),
            composer),
        composer,
        (changed1 shr 3 and 14) or 3072 or (changed1 shr 6 and 112) or (changed1 and 896))
  } else {
    composer.Ill1L1lILi1()
  }
  val scopeUpdate: RecomposeScopeImpl? = composer.iiiI1llli()
  // changed2 is already Modifier when bit 1 of paramsMask was set and the body ran; the caller's
  // changedParams and paramsMask go along unchanged.
  scopeUpdate?.block = ProgressDialogRestartLambda(
      changed2,
      shouldShow,
      config,
      onDismiss,
      content,
      changedParams,
      paramsMask)
}

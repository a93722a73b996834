/*
 * A single Function1 whose behaviour is chosen by caseIndex: each case casts the captured target
 * and the argument p1 to the types that case expects, runs one short body, and returns its result,
 * or Unit for side-effect cases. If target or p1 has the wrong type for the chosen case, the cast
 * throws ClassCastException. The cases set graphics-layer transforms, forward load-more requests
 * to view models, match event payloads by id, remove progress or collection data from
 * ProgressStore, and build or format serialization descriptors. Any caseIndex not matched
 * explicitly, including any value above 28, falls through to the DragAnimation transform.
 */
package text.style

import acmevent.EventRecord
import ads.AdsHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import animation.AnimationValuesHolder
import background.BackgroundTasks
import builtin.BuiltinSerializers
import app.category.screen.CategoryViewModel
import categoryintent.CategoryLoadMore
import app.collection.CollectionViewModel
import collectiondata.CollectionData
import com.facebook.appevents.iLIIL1IiL1i
import com.ironsource.nh
import com.ironsource.sdk.controller.v
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.ProgressDetail
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.acm.db.ILill1111LIIi_2
import coroutine.CoroutineLaunch
import descriptor.DescriptorBuilder
import descriptor.DescriptorImpl
import descriptor.Kinds
import descriptorfactory.DescriptorFactory
import drag.DragAnimation
import drag.DragItem
import effect.DisposeDispatcher
import home.banner.HeadState
import app.hints.HintManager
import itemlist.ItemsState
import jigsaw.DeleteJigsawTask
import app.jigsaw.JigsawLevel
import kotlin.jvm.internal.iiIIILl11i_2
import kotlin.jvm.internal.iiill11iILl_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import listing.ListingViewModel
import listingintent.ListingLoadMore
import loadmore.LoadMoreLayoutState
import play.PlayState
import app.ui.action.PlayUiState
import polymorphic.PolymorphicTypeSerializer
import app.jigsaw.progress.ProgressViewModel
import progressintent.ProgressLoadMore
import serializers.ObjectTypeSerializer
import serializers.StringTypeSerializer
import serializers.TripleTypeSerializer
import store.DeleteCollectionTask
import store.DeleteProgressTask
import store.ProgressStore
import transform.DragHolder
import zoom.ZoomState
import java.io.IOException

/**
 * Shared one-argument function: [caseIndex] selects which body runs against the captured [target].
 */
class LambdaDispatcher(
    val target: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument function as case 20, which ignores p1 and returns whatever the wrapped
     * function returns.
     */
    constructor(function: Function0<*>) : this(function, 20)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The exception is only cast to check its type; the only effect is marking the
                // LoadState as failed.
                val e = p1 as IOException
                (target as LoadState).failed = true
                return Unit
            }
            1 -> {
                val it = p1 as Int
                // Looks up the piece at position it and returns that piece's own index field. For
                // example, it = 2 returns the index stored in the third PieceItem. A position
                // outside the list throws instead of returning a value.
                return ((target as PersistentList<*>)[it] as PieceItem).index
            }
            2 -> {
                val scope = p1 as GraphicsLayerScope
                val zoom = target as ZoomState
                scope.scaleX = zoom.scale
                scope.scaleY = zoom.scale
                // Origin (0, 0) pins the scale pivot to the layer's top-left corner, so scaling
                // from the zoom state grows the content right and down instead of around its
                // centre.
                scope.transformOrigin = TransformOrigin(0f, 0f)
                return Unit
            }
            3 -> {
                val scope = p1 as GraphicsLayerScope
                val animationState = target as InfiniteTransition.TransitionAnimationState<*, *>
                // The same animated value drives both axes, so the scale is always uniform.
                scope.scaleX = (animationState.I1IIilIii1l.value as Number).toFloat()
                scope.scaleY = (animationState.I1IIilIii1l.value as Number).toFloat()
                return Unit
            }
            4 -> {
                p1 as Density
                // Density is accepted but unused; the offset keeps x at 0 and takes y from the
                // header state's current offsetY.
                return IntOffset(0, (target as HeadState).offsetY.intValue)
            }
            5 -> {
                val pending = target as ProgressDetail
                // Clears the record's own progress before its map entry and stored files are
                // removed.
                pending.attr.clearProgress()
                val progressMap = ProgressStore.progressMap
                // The removal is locked on the map itself, so other code that locks the same map
                // does not see it mid-update.
                synchronized(progressMap) {
                    progressMap.remove(pending.uuid)
                }
                // Only when the deleted record is the current one is the current detail cleared
                // and the store flagged dirty, which leaves other records' sessions untouched.
                if (pending.uuid == ProgressStore.currentDetail?.uuid) {
                    ProgressStore.currentDetail = null
                    ProgressStore.dirty = true
                }
                // Deletion of the stored progress is launched on the store's own scope, and a
                // separate background task then deletes the jigsaw data keyed by the same uuid;
                // neither waits for the other.
                CoroutineLaunch.launch(ProgressStore.scope, null, null, DeleteProgressTask(pending, null), 3)
                BackgroundTasks.run(DeleteJigsawTask(pending.uuid, null))
                return Unit
            }
            6 -> {
                p1 as LoadMoreLayoutState
                (target as ProgressViewModel).onIntent(ProgressLoadMore)
                return Unit
            }
            7 -> {
                val event = p1 as ProgressDetail
                // A predicate: true when the given detail has the same uuid as the deleted event's
                // detail, used to pick the matching entry.
                return event.uuid == (target as JigsawDeletedEvent).detail.uuid
            }
            8 -> {
                val index = p1 as Int
                val descriptor = target as DescriptorImpl
                // Produces "name: rendering" for one element. For index 0 with element name "id",
                // the result is "id: " followed by what iLlll1lIIL returns for that element's
                // descriptor.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].iLlll1lIIL()
            }
            9 -> {
                // Unlike case 5, this removal does not touch the current progress detail or the
                // dirty flag.
                val pending = target as CollectionData
                val collectionMap = ProgressStore.collectionMap
                synchronized(collectionMap) {
                    collectionMap.remove(pending.id)
                }
                CoroutineLaunch.launch(ProgressStore.scope, null, null, DeleteCollectionTask(pending, null), 3)
                return Unit
            }
            10 -> {
                p1 as LoadMoreLayoutState
                (target as CollectionViewModel).onIntent(ProgressLoadMore)
                return Unit
            }
            11 -> {
                val event = p1 as CollectionData
                // True when the collection's id equals the id carried by the deletion event.
                return event.id == (target as CollectionDeletedEvent).data.id
            }
            12 -> {
                val event = p1 as CollectionData
                // Same id match as case 11, but against a change event's data.
                return event.id == (target as CollectionChangeEvent).data.id
            }
            13 -> {
                val scope = p1 as GraphicsLayerScope
                val holder = target as AnimationValuesHolder
                // Rotation, uniform scale and translation are all read from the holder's animated
                // values, so the layer follows whichever of them is animating.
                scope.rotationZ = (holder.rotation.value as Number).toFloat()
                val scale = holder.scale
                scope.scaleX = (scale.value as Number).toFloat()
                scope.scaleY = (scale.value as Number).toFloat()
                val offset = holder.offset
                // Both translation components are taken from the same packed Offset value through
                // the two Offset helpers.
                scope.translationX = Offset.iilLiILi((offset.value as Offset).packedValue)
                scope.translationY = Offset.II1IlLi1iL((offset.value as Offset).packedValue)
                scope.transformOrigin = TransformOrigin(0f, 0f)
                return Unit
            }
            14 -> {
                val s = p1 as PlayUiState
                // The hint count is read at the moment the state is copied, so the success state
                // carries the count as it stands then.
                val hintCount = HintManager.count()
                return s.copy(
                    playState = PlayState.Success,
                    level = target as JigsawLevel,
                    hintCount = hintCount
                )
            }
            15 -> {
                p1 as LoadMoreLayoutState
                (target as CategoryViewModel).dispatch(CategoryLoadMore)
                return Unit
            }
            16 -> {
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.serializer(iiill11iILl_2.i1lLLiILI)
                builder.element("type", StringTypeSerializer.descriptor)
                val holder = target as PolymorphicTypeSerializer
                // The "value" element is contextual with no child descriptors. For a base class
                // named Shape, its serial name is "kotlinx.serialization.Polymorphic<Shape>".
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + ">",
                        Kinds.CONTEXTUAL,
                        arrayOf<SerialDescriptor>()
                    )
                )
                // Annotations are copied from the serializer onto the descriptor being built.
                builder.annotations = holder.annotationList
                return Unit
            }
            17 -> {
                // Delegates straight to the static helper on v, passing the captured receiver and
                // the argument.
                return v.IIILLlIi1IilI(target as v, p1 as nh)
            }
            18 -> {
                val entry = p1 as EventRecord
                // Delegates to the static helper, passing the captured database object and the
                // event record.
                return iLIIL1IiL1i.Il1LL1lLLIl(target as ILill1111LIIi_2, entry)
            }
            19 -> {
                val receiver = p1 as ItemsState
                // Returns a copy of the state whose items are replaced by the list held in the
                // target's field. The cast to List<Nothing> is unchecked, so element types are not
                // verified here.
                return receiver.copy(items = (target as iiIIILl11i_2).ILIlLiLl1I as List<Nothing>)
            }
            20 -> {
                return (target as Function0<*>).invoke()
            }
            21 -> {
                p1 as Bundle
                val holder = target as AdsHolder
                holder.visible = true
                // The safe call skips the view update when no ad layout is attached; the visible
                // flag is set either way.
                holder.adLayout?.visibility = View.VISIBLE
                return Unit
            }
            22 -> {
                p1 as LoadMoreLayoutState
                (target as ListingViewModel).onIntent(ListingLoadMore)
                return Unit
            }
            23 -> {
                val scope = p1 as GraphicsLayerScope
                val state = target as DragHolder
                val start = state.start
                scope.translationX = Offset.iilLiILi((start.value as Offset).packedValue)
                // Translation comes from the start offset, while the two components of the end
                // offset below are used as the x and y scale factors, not as a position.
                scope.translationY = Offset.II1IlLi1iL((start.value as Offset).packedValue)
                val end = state.end
                scope.scaleX = Offset.iilLiILi((end.value as Offset).packedValue)
                scope.scaleY = Offset.II1IlLi1iL((end.value as Offset).packedValue)
                scope.transformOrigin = TransformOrigin(0f, 0f)
                return Unit
            }
            24 -> {
                p1 as DisposableEffectScope
                // The effect scope is only type-checked; the returned DisposeDispatcher is built
                // for the drag item with case 1.
                return DisposeDispatcher(target as DragItem, 1)
            }
            25 -> {
                p1 as Context
                // Ignores the context and always hands back the same captured FrameLayout, so
                // repeated calls return one view instance.
                return target as FrameLayout
            }
            26 -> {
                val builder = p1 as DescriptorBuilder
                // Object descriptors get no elements, only the serializer's annotations.
                builder.annotations = (target as ObjectTypeSerializer).annotationList
                return Unit
            }
            27 -> {
                val index = p1 as Int
                val desc = target as PluginGeneratedSerialDescriptor
                // Same "name: rendering" format as case 8, reading names and element descriptors
                // through the plugin-generated descriptor's own accessors.
                return desc.iilLiILi[index] + ": " + desc.IlLL11iiiIlLL(index).iLlll1lIIL()
            }
            28 -> {
                val builder = p1 as DescriptorBuilder
                val holder = target as TripleTypeSerializer
                // Elements are added in the order first, second, third, which fixes their indices
                // at 0, 1 and 2.
                builder.element("first", holder.firstSerializer.descriptor)
                builder.element("second", holder.secondSerializer.descriptor)
                builder.element("third", holder.thirdSerializer.descriptor)
                return Unit
            }
            else -> {
                val scope = p1 as GraphicsLayerScope
                val holder = target as DragAnimation
                // Same transform as case 13, but driven by a DragAnimation's animated rotation,
                // scale and offset.
                scope.rotationZ = (holder.rotation.value as Number).toFloat()
                val scale = holder.scale
                scope.scaleX = (scale.value as Number).toFloat()
                scope.scaleY = (scale.value as Number).toFloat()
                val offset = holder.offset
                scope.translationX = Offset.iilLiILi((offset.value as Offset).packedValue)
                scope.translationY = Offset.II1IlLi1iL((offset.value as Offset).packedValue)
                scope.transformOrigin = TransformOrigin(0f, 0f)
                return Unit
            }
        }
    }
}

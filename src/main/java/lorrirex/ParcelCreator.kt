/*
 * Rebuilds objects from a Parcel for one of seventeen types, with the flag given at construction
 * picking the type in both createFromParcel and newArray, so each instance serves exactly one
 * type. Flags 0 to 15 each map to a listed type, and any other value, negatives included, falls to
 * DrmInitData. Some cases hand the parcel to the type's own constructor, while the rest read
 * fields inline, so the read order here must match the order in which each type was written.
 */
package lorrirex

import android.os.Parcel
import android.os.Parcelable

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.DailyDetail
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.data.model.MessageDetail
import com.renleria.puzzle.data.model.ProgressDetail

import detailtype.DetailType

/**
 * Создаёт экземпляры `Parcelable` классов и массивы из `Parcel` объекта; класс выбирается по [flag].
 */
class ParcelCreator(public val flag: Int) : Parcelable.Creator<Any> {
    /**
     * Fields are read strictly in sequence from the parcel's current position. Reading one field
     * too many or too few shifts every later read, so each branch must consume exactly what the
     * writer produced.
     */
    override fun createFromParcel(source: Parcel): Any? =
        when (flag) {
            0 -> StreamKey(source)
            // Cases 1 to 7 share one layout: a string id, a JigsawBean read through its CREATOR, a
            // long serverTime, a string icon, a JigsawAttr read through its CREATOR, the
            // DetailType name as a string, and an int band. DetailType.valueOf with !! throws
            // NullPointerException on a null name and IllegalArgumentException on an unknown one,
            // so a bad parcel fails here instead of yielding a partial object.
            1 -> source.readString().let { id ->
                BannerDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            // Same layout as the other detail cases, followed by a collection string and an int
            // for pack, where any nonzero value reads as true; for example 0 gives false, and 1 or
            // 5 give true.
            2 -> source.readString().let { id ->
                CollectionDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt(),
                    collection = source.readString(),
                    pack = source.readInt() != 0
                )
            } as Any
            3 -> source.readString().let { id ->
                DailyDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            4 -> source.readString().let { id ->
                DeepLinkDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            5 -> source.readString().let { id ->
                LibraryDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            6 -> source.readString().let { id ->
                MessageDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            7 -> source.readString().let { id ->
                ProgressDetail(
                    id = id,
                    jigsaw = JigsawBean.CREATOR.createFromParcel(source),
                    serverTime = source.readLong(),
                    icon = source.readString(),
                    jigsawAttr = JigsawAttr.CREATOR.createFromParcel(source),
                    type = DetailType.valueOf(source.readString()!!),
                    band = source.readInt()
                )
            } as Any
            8 -> EventMessage(source)
            // Values are read in the written order of the named arguments, since Kotlin evaluates
            // arguments left to right; reordering these arguments would change which parcel value
            // lands in which field.
            9 -> CollectionBean(
                cId = source.readLong(),
                collection = source.readString(),
                subCollection = source.readString(),
                extra = source.readString(),
                cat = source.readString(),
                theme = source.readString(),
                status = source.readInt()
            )
            // Each nullable field is preceded by an int flag: 0 means null and no value follows,
            // otherwise the value is read next. For example the ints 1, 42 give gid = 42, while a
            // lone 0 gives gid = null and leaves the next int as cid's flag. serverMaxId uses the
            // same flag but reads a long.
            10 -> JigsawBean(
                id = source.readLong(),
                name = source.readString(),
                category = source.readString(),
                icon = source.readString(),
                gid = if (source.readInt() == 0) null else source.readInt(),
                cid = if (source.readInt() == 0) null else source.readInt(),
                extra = source.readString(),
                serverMaxId = if (source.readInt() == 0) null else source.readLong()
            )
            // pack is stored as an int, and any nonzero value reads as true.
            11 -> CollectionAttr(
                collection = source.readString(),
                cid = source.readLong(),
                pack = source.readInt() != 0,
                details = source.readString()
            )
            // gray, video and special are each stored as an int and decoded with != 0, while the
            // other numbers are read as stored.
            12 -> JigsawAttr(
                jid = source.readString(),
                serverID = source.readLong(),
                time = source.readLong(),
                hueCount = source.readInt(),
                gray = source.readInt() != 0,
                segCount = source.readInt(),
                video = source.readInt() != 0,
                special = source.readInt() != 0
            )
            13 -> WrappedParcelable(source)
            // Reads a string and passes it to zzay.zza; a zzax thrown there is rethrown wrapped in
            // RuntimeException, with the original kept as its cause.
            14 -> source.readString().let { id ->
                try {
                    zzay.zza(id)
                } catch (e: zzax) {
                    throw RuntimeException(e)
                }
            } as Any
            // Requirements is rebuilt from a single int read from the parcel.
            15 -> Requirements(source.readInt())
            else -> DrmInitData(source)
        }

    /**
     * Allocates a null-filled array whose element type follows the same flag mapping as
     * createFromParcel, so the array matches the type this creator produces; any unlisted flag
     * again falls to DrmInitData.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (flag) {
            0 -> arrayOfNulls<StreamKey>(size)
            1 -> arrayOfNulls<BannerDetail>(size)
            2 -> arrayOfNulls<CollectionDetail>(size)
            3 -> arrayOfNulls<DailyDetail>(size)
            4 -> arrayOfNulls<DeepLinkDetail>(size)
            5 -> arrayOfNulls<LibraryDetail>(size)
            6 -> arrayOfNulls<MessageDetail>(size)
            7 -> arrayOfNulls<ProgressDetail>(size)
            8 -> arrayOfNulls<EventMessage>(size)
            9 -> arrayOfNulls<CollectionBean>(size)
            10 -> arrayOfNulls<JigsawBean>(size)
            11 -> arrayOfNulls<CollectionAttr>(size)
            12 -> arrayOfNulls<JigsawAttr>(size)
            13 -> arrayOfNulls<WrappedParcelable>(size)
            14 -> arrayOfNulls<zzay>(size)
            15 -> arrayOfNulls<Requirements>(size)
            else -> arrayOfNulls<DrmInitData>(size)
        }
}

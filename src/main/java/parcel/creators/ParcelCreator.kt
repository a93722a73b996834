/*
 * Builds any of thirty Parcelable types from a Parcel, choosing the type by the kind fixed at
 * construction. createFromParcel and newArray switch on the same table: kinds 0 to 28 each name
 * one type, and every other value, negatives included, falls to BinaryFrame. The two methods must
 * therefore stay in step whenever a kind is added or moved. Most kinds hand the parcel to the
 * type's own Parcel constructor. Some kinds read values here, and for those the read order has to
 * match the order in which the values were written.
 */
package parcel.creators

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import bundles.BundleBuilder

import coil.memory.MemoryCache

import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.material.badge.BadgeState

import holders.ValueHolder

import java.util.Locale

import resultreceiver.IResultReceiver
import resultreceiver.ResultReceiverProxy

/**
 * kind must equal the value used for the class whose CREATOR this is; any other value reads the
 * parcel with another type's layout.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        // One int is read and mapped to its ErrorCode constant through toErrorCode.
        0 -> ErrorCode.toErrorCode(source.readInt())

        // After the defaults are set, seventeen values are read in a fixed order: ints, one string
        // and Serializable values. The nullable Int, Boolean and Locale fields come from
        // readSerializable, so a null written for them reads back as null. A value of another
        // class fails the cast with ClassCastException.
        1 -> BadgeState.State(0).apply {
            I1IIilIii1l = 255
            II1LlI1i = -2
            i1i1I11iii1 = -2
            iL1IlIiI = true
            ILIlLiLl1I = source.readInt()
            iIlIi1LIli = source.readSerializable() as Int?
            I1iIIilLII1ii = source.readSerializable() as Int?
            I1IIilIii1l = source.readInt()
            II1LlI1i = source.readInt()
            i1i1I11iii1 = source.readInt()
            Il1LL1lLLIl = source.readString()
            il1I1IlL11 = source.readInt()
            IlILI1li = source.readSerializable() as Int?
            IiIIL11IIlL1l = source.readSerializable() as Int?
            MelneTro1l1ll = source.readSerializable() as Int?
            I1ilLlllLLLL = source.readSerializable() as Int?
            iIiLLLL1IlL = source.readSerializable() as Int?
            iiIliILiIL = source.readSerializable() as Int?
            IIL11iiiI1 = source.readSerializable() as Int?
            iL1IlIiI = source.readSerializable() as Boolean?
            Il1iIlL1L = source.readSerializable() as Locale?
        }

        2 -> VorbisComment(source)

        // The reads follow the parcel order, string then int, not the constructor's argument
        // order. A null string throws NullPointerException at !!.
        3 -> {
            val url = source.readString()!!
            AppInfoTable(source.readInt(), url)
        }

        4 -> AppGroupCreationContent(source)

        5 -> CameraEffectArguments(source)

        6 -> CameraEffectTextures(source)

        7 -> GameRequestContent(source)

        // The Parcel constructor runs first, then effectId, arguments and textures are read here.
        // Arguments and textures are rebuilt as fresh objects from builders: the contents of the
        // read value are copied in. When the parcel holds null the builder stays empty, so both
        // properties still end up non-null.
        8 -> ShareCameraEffectContent(source).apply {
            this.effectId = source.readString()
            val argumentsBuilder = ValueHolder(10)
            val readArguments =
                source.readParcelable<CameraEffectArguments>(CameraEffectArguments::class.java.classLoader)
            if (readArguments != null) {
                (argumentsBuilder.value as Bundle).putAll(readArguments.params)
            }
            this.arguments = CameraEffectArguments(argumentsBuilder)
            val texturesBuilder = BundleBuilder()
            val readTextures =
                source.readParcelable<CameraEffectTextures>(CameraEffectTextures::class.java.classLoader)
            if (readTextures != null) {
                texturesBuilder.bundle.putAll(readTextures.textures)
            }
            this.textures = CameraEffectTextures(texturesBuilder)
        }

        9 -> ShareHashtag(source)

        10 -> ShareLinkContent(source)

        11 -> ShareMediaContent(source)

        12 -> ShareMessengerURLActionButton(source)

        13 -> SharePhoto(source)

        14 -> SharePhotoContent(source)

        15 -> ShareStoryContent(source)

        16 -> ShareVideo(source)

        17 -> ShareVideoContent(source)

        18 -> PictureFrame(source)

        // Kind 19 is the FLAC VorbisComment, a different class from the vorbis-package
        // VorbisComment of kind 2.
        19 -> com.google.android.exoplayer2.metadata.flac.VorbisComment(source)

        20 -> PrivateCommand(source)

        21 -> SpliceInsertCommand(source)

        // Nothing is read from the parcel for this kind.
        22 -> SpliceNullCommand()

        23 -> SpliceScheduleCommand(source)

        // Two longs, read in the order they were written.
        24 -> TimeSignalCommand(
            source.readLong(),
            source.readLong()
        )

        // The layout is the key string, a count, then that many key/value string pairs; for a
        // count of 2, four more strings follow it. LinkedHashMap keeps the pairs in parcel order,
        // and a later duplicate key overwrites the earlier value. A null string throws
        // NullPointerException at !!, and a negative count makes the LinkedHashMap constructor
        // throw IllegalArgumentException.
        25 -> {
            val key = source.readString()!!
            val size = source.readInt()
            val extras = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                val extraKey = source.readString()!!
                val extraValue = source.readString()!!
                extras[extraKey] = extraValue
            }
            MemoryCache.Key(key, extras)
        }

        // A null binder leaves mReceiver null. A binder from this process yields its local
        // IResultReceiver through queryLocalInterface, and that is used directly. Any other binder
        // is wrapped in a ResultReceiverProxy whose remote is the binder itself, which this@run
        // refers to.
        26 -> ResultReceiver().apply {
            mReceiver = source.readStrongBinder()?.run {
                val iInterface = queryLocalInterface(IResultReceiver.DESCRIPTOR)

                if (iInterface != null && iInterface is IResultReceiver) {
                    iInterface
                } else {
                    ResultReceiverProxy().apply {
                        remote = this@run
                    }
                }
            }
        }

        // The strong binder goes to zzd as read, null included.
        27 -> zzd(source.readStrongBinder())

        28 -> ApicFrame(source)

        else -> BinaryFrame(source)
    }

    /**
     * Returns an all-null array whose element type matches what createFromParcel yields for the
     * same kind. For example, kind 25 with size 3 gives three null MemoryCache.Key slots.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ErrorCode>(size)

        1 -> arrayOfNulls<BadgeState.State>(size)

        2 -> arrayOfNulls<VorbisComment>(size)

        3 -> arrayOfNulls<AppInfoTable>(size)

        4 -> arrayOfNulls<AppGroupCreationContent>(size)

        5 -> arrayOfNulls<CameraEffectArguments>(size)

        6 -> arrayOfNulls<CameraEffectTextures>(size)

        7 -> arrayOfNulls<GameRequestContent>(size)

        8 -> arrayOfNulls<ShareCameraEffectContent>(size)

        9 -> arrayOfNulls<ShareHashtag>(size)

        10 -> arrayOfNulls<ShareLinkContent>(size)

        11 -> arrayOfNulls<ShareMediaContent>(size)

        12 -> arrayOfNulls<ShareMessengerURLActionButton>(size)

        13 -> arrayOfNulls<SharePhoto>(size)

        14 -> arrayOfNulls<SharePhotoContent>(size)

        15 -> arrayOfNulls<ShareStoryContent>(size)

        16 -> arrayOfNulls<ShareVideo>(size)

        17 -> arrayOfNulls<ShareVideoContent>(size)

        18 -> arrayOfNulls<PictureFrame>(size)

        19 -> arrayOfNulls<com.google.android.exoplayer2.metadata.flac.VorbisComment>(size)

        20 -> arrayOfNulls<PrivateCommand>(size)

        21 -> arrayOfNulls<SpliceInsertCommand>(size)

        22 -> arrayOfNulls<SpliceNullCommand>(size)

        23 -> arrayOfNulls<SpliceScheduleCommand>(size)

        24 -> arrayOfNulls<TimeSignalCommand>(size)

        25 -> arrayOfNulls<MemoryCache.Key>(size)

        26 -> arrayOfNulls<ResultReceiver>(size)

        27 -> arrayOfNulls<zzd>(size)

        28 -> arrayOfNulls<ApicFrame>(size)

        else -> arrayOfNulls<BinaryFrame>(size)
    }
}

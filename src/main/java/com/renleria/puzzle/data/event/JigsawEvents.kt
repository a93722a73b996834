package com.renleria.puzzle.data.event

import collectiondata.CollectionData
import com.renleria.puzzle.data.model.JigsawDetail

/** A picture's progress was saved. */
class JigsawChangeEvent(val detail: JigsawDetail)

/** A picture and its progress were deleted. */
class JigsawDeletedEvent(val detail: JigsawDetail)

/** A collection was stored or changed. */
class CollectionChangeEvent(val data: CollectionData)

/** A stored collection was deleted. */
class CollectionDeletedEvent(val data: CollectionData)

/*
 * Passes its file, start and display name unchanged to FileTreeWalkBase.
 */
package io.walk

import filesystem.FileTreeWalkBase
import java.io.File

class FileWalker(file: File, start: File? = null, displayName: String? = null) :
    FileTreeWalkBase(file, start, displayName) {
}

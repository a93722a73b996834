/*
 * Adds no members; gives directory iterators a DirectoryWalkState supertype built from the root.
 */
package io.walk

import java.io.File

abstract class DirectoryIteratorBase(rootDir: File) : DirectoryWalkState(rootDir)

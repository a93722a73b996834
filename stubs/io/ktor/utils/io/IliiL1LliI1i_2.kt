// Stand-in for Ktor's byte read channel (io.ktor.utils.io, obfuscated name): the bytes still to read.
package io.ktor.utils.io

class IliiL1LliI1i_2(internal val bytes: ByteArray)

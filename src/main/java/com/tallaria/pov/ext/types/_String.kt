package com.tallaria.pov.ext.types

/**
 * The decimal code of each character, one after another: "ab" gives "9798".
 */
fun String.joinToUnicode(): String = asIterable().joinToString(separator = "") { it.code.toString() }

/*
 * Case checks on a FileFilter; isByUser matches any ByUserId, whatever its id.
 */
package com.tallaria.pov.presentation.gallery.model

fun FileFilter.isAll(): Boolean = this is FileFilter.All

fun FileFilter.isOwn(): Boolean = this is FileFilter.Own

fun FileFilter.isByUser(): Boolean = this is FileFilter.ByUserId
